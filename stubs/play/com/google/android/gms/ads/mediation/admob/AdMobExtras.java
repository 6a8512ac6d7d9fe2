// Stand-in for Google Mobile Ads (not served by any registry here): extra settings sent with a
// request.
package com.google.android.gms.ads.mediation.admob;

import android.os.Bundle;

public final class AdMobExtras {
    private final Bundle extras;

    public AdMobExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public String toString() {
        return extras.toString();
    }
}
