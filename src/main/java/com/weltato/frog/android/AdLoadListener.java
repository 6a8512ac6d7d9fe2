/*
 * Ad listener for FrogActivity: a closed ad triggers loading the next interstitial, and a loaded
 * ad defers AdLayoutRunnable until just before the banner's next draw.
 */
package com.weltato.frog.android;

import android.view.View;

import com.google.android.gms.ads.AdListener;

final class AdLoadListener extends AdListener {

    final FrogActivity activity;

    AdLoadListener(FrogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
    }

    @Override
    public final void onAdClosed() {
        if (activity.adManager != null) {
            activity.adManager.loadInterstitial();
        }
        super.onAdClosed();
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();

        View view = activity.adManager.getBannerView();
        Runnable runnable = new AdLayoutRunnable(this);

        // The pre-draw listener removes itself after one run, so each load runs AdLayoutRunnable
        // once.
        RunOnPreDrawListener listener = new RunOnPreDrawListener(activity, runnable, view);
        view.getViewTreeObserver().addOnPreDrawListener(listener);
    }
}
