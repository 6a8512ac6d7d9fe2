// Stand-in for Google Mobile Ads (not served by any registry here): a full-screen ad that is
// loaded, then opened and closed at once when shown. It shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String unitId) {
        if (adUnitId != null) throw new IllegalStateException("The ad unit ID can only be set once on InterstitialAd.");
        adUnitId = unitId;
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public void loadAd(AdRequest request) {
        // Loading always succeeds at once and calls onAdLoaded before returning, while the real
        // SDK loads over the network asynchronously.
        loaded = true;
        Log.i(AdView.TAG, "interstitial " + adUnitId + " loaded: " + request);
        if (listener != null) listener.onAdLoaded();
    }

    public void show() {
        if (!loaded) {
            Log.i(AdView.TAG, "interstitial not loaded, nothing shown");
            return;
        }
        loaded = false;
        Log.i(AdView.TAG, "interstitial shown and closed");
        if (listener != null) {
            listener.onAdOpened();
            listener.onAdClosed();
        }
    }
}
