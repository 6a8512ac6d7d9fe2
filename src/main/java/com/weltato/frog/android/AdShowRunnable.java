package com.weltato.frog.android;

/**
 * Acts only when ads are off; a visible setting needs nothing, since the banner starts visible.
 */
final class AdShowRunnable implements Runnable {

    final AdLayoutRunnable owner;

    AdShowRunnable(AdLayoutRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Keep the banner hidden if ads were switched off before it loaded
        if (!owner.listener.activity.adsVisible) {
            owner.listener.activity
                    .setAdsVisible(owner.listener.activity.adsVisible);
        }
    }
}
