/*
 * Runs from the banner's pre-draw hook and posts AdShowRunnable to the activity's UI thread.
 */
package com.weltato.frog.android;

final class AdLayoutRunnable implements Runnable {

    final AdLoadListener listener;

    AdLayoutRunnable(AdLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.activity.runOnUiThread(new AdShowRunnable(this));
    }
}
