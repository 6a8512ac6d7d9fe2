// Stand-in for Google Analytics (not served by any registry here): logs each hit it is sent.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public final class Tracker {
    private final String trackingId;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void send(Map<String, String> hit) {
        // This only logs the hit, where the real tracker sends it.
        Log.i("Analytics", trackingId + " event category=" + hit.get(HitBuilders.CATEGORY) + " action=" + hit.get(HitBuilders.ACTION));
    }
}
