/*
 * Builds and shows a rate-the-app dialog whose now and later buttons both go to the activity's
 * rateDialogListener. The back key cannot cancel it. Strings come from the Resources passed in,
 * and the dialog is styled with the activity's typeface at size 20.
 */
package com.weltato.frog.android;

import android.app.AlertDialog;
import android.content.res.Resources;

import com.weltato.frog.R;

final class RateDialogTask implements Runnable {

    final FrogActivity activity;
    final Resources resources;

    RateDialogTask(FrogActivity activity, Resources resources) {
        this.activity = activity;
        this.resources = resources;
    }

    @Override
    public final void run() {
        AlertDialog rateAlert = new AlertDialog.Builder(activity).setCancelable(false).setMessage(resources.getString(R.string.dialog_rate_msg))
                .setPositiveButton((resources.getString(R.string.dialog_rate_now)), activity.rateDialogListener)
                .setNegativeButton(resources.getString(R.string.dialog_rate_later), activity.rateDialogListener).show();
        FrogActivity.styleDialog(rateAlert, activity.typeface, 20);
    }
}
