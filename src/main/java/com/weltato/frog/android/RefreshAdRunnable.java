/*
 * Loads a banner through the activity's ad manager; FrogActivity.refreshAd posts it to the UI
 * thread.
 */
package com.weltato.frog.android;

final class RefreshAdRunnable implements Runnable {

    final FrogActivity activity;

    RefreshAdRunnable(FrogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.adManager.loadBanner();
    }
}
