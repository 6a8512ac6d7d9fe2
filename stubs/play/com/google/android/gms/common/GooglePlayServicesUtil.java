// Stand-in for Google Play services (not served by any registry here): Play services count as
// available when the device has their package installed.
package com.google.android.gms.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

public final class GooglePlayServicesUtil {
    static final String PACKAGE = "com.google.android.gms";

    private GooglePlayServicesUtil() {
    }

    public static int isGooglePlayServicesAvailable(Context context) {
        int result;
        try {
            // Only checks that the package is installed, skipping the real version and signature
            // checks.
            context.getPackageManager().getPackageInfo(PACKAGE, 0);
            result = ConnectionResult.SUCCESS;
        } catch (PackageManager.NameNotFoundException e) {
            result = ConnectionResult.SERVICE_MISSING;
        }
        Log.i("PlayServices", "isGooglePlayServicesAvailable: " + result);
        return result;
    }
}
