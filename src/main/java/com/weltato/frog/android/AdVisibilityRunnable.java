/*
 * Sets the banner's visibility on the UI thread as requested through FrogActivity.setAdsVisible.
 * Hiding uses INVISIBLE rather than GONE, so the banner keeps its space in the layout.
 */
package com.weltato.frog.android;

import android.view.View;

final class AdVisibilityRunnable implements Runnable {

    final FrogActivity activity;
    final boolean visible;

    AdVisibilityRunnable(FrogActivity activity, boolean visible) {
        this.activity = activity;
        this.visible = visible;
    }

    @Override
    public final void run() {
        if (visible) {
            activity.adManager.getBannerView()
                    .setVisibility(View.VISIBLE);
        } else {
            activity.adManager.getBannerView()
                    .setVisibility(View.INVISIBLE);
        }
    }
}
