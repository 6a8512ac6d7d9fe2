/*
 * Shows GameHelper's sign-in failure dialog with fixed arguments; FrogActivity posts it to the UI
 * thread unless finishing.
 */
package com.weltato.frog.android;

import com.google.example.games.basegameutils.GameHelper;

final class ShowFailureDialogRunnable implements Runnable {

    final FrogActivity activity;

    ShowFailureDialogRunnable(FrogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        GameHelper.showFailureDialog(activity, 10002, 1);
    }
}
