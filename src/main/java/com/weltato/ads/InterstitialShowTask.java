/*
 * Runnable posted by AdManager's Handler, so the interstitial's show() runs on that handler's
 * thread.
 */
package com.weltato.ads;

import com.google.android.gms.ads.InterstitialAd;

final class InterstitialShowTask implements Runnable {

    final AdManager manager;
    final InterstitialAd adToShow;

    InterstitialShowTask(AdManager manager, InterstitialAd adToShow) {
        this.manager = manager;
        this.adToShow = adToShow;
    }

    @Override
    public final void run() {
        adToShow.show();
    }
}
