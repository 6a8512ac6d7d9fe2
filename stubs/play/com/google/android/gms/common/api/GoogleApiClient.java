// Stand-in for Google Play services (not served by any registry here): the client of one signed
// in Google account, as the Games calls take it.
package com.google.android.gms.common.api;

public final class GoogleApiClient {
    private final String accountName;

    /**
     * The real class is abstract and built through its Builder.
     */
    public GoogleApiClient(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountName() {
        return accountName;
    }
}
