// Stand-in for Google Mobile Ads (not served by any registry here): the banner size the project
// asks for.
package com.google.android.gms.ads;

public final class AdSize {
    /**
     * Holds a name only, no dimensions.
     */
    public static final AdSize SMART_BANNER = new AdSize("SMART_BANNER");

    private final String name;

    private AdSize(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
