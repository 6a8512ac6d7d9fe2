/*
 * Sends one Analytics event built from a "category:action" string; it does nothing when there is
 * no tracker, or when the message is null or has no colon.
 */
package com.weltato.frog.android;

import com.google.android.gms.analytics.HitBuilders;

final class AnalyticsEventRunnable implements Runnable {

    final FrogActivity activity;
    final String message;

    AnalyticsEventRunnable(FrogActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void run() {
        if (activity.tracker != null) {
            if (message != null && message.contains(":")) {
                // "category:action"
                String[] pair = message.split(":");

                activity.tracker.send(new HitBuilders.EventBuilder()
                        .setCategory(pair[0])
                        .setAction(pair[1])
                        .build()
                );
            }
        }
    }
}
