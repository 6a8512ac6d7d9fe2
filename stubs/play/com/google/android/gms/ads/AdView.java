// Stand-in for Google Mobile Ads (not served by any registry here): a banner view that takes its
// size and unit id once and reports each load as loaded. It shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    static final String TAG = "Ads";

    private AdSize adSize;
    private String adUnitId;
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
        if (adSize != null) throw new IllegalStateException("The ad size can only be set once on AdView.");
        adSize = size;
    }

    public void setAdUnitId(String unitId) {
        if (adUnitId != null) throw new IllegalStateException("The ad unit ID can only be set once on AdView.");
        adUnitId = unitId;
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    /**
     * Unlike Google's AdView, which loads over the network and reports later, this calls
     * onAdLoaded at once, on the calling thread, never failing.
     */
    public void loadAd(AdRequest request) {
        if (adSize == null || adUnitId == null) throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        Log.i(TAG, "banner " + adUnitId + " " + adSize + " loaded: " + request);
        if (listener != null) listener.onAdLoaded();
    }

    public void pause() {
        Log.i(TAG, "banner paused");
    }

    public void resume() {
        Log.i(TAG, "banner resumed");
    }

    public void destroy() {
        Log.i(TAG, "banner destroyed");
    }
}
