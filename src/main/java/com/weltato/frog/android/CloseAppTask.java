/*
 * Builds and shows a close-app confirmation dialog with a localized message and yes and no
 * buttons, both handled by the activity's defaultDialogListener. The dialog can be closed only
 * through its buttons, not with back or an outside touch. It is then styled with the activity's
 * typeface at size 20.
 */
package com.weltato.frog.android;

import android.app.AlertDialog;
import android.content.res.Resources;

import com.weltato.frog.R;

final class CloseAppTask implements Runnable {

    final FrogActivity activity;

    CloseAppTask(FrogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        final Resources resources = activity.getResources();
        AlertDialog alertDialog = new AlertDialog.Builder(activity).setCancelable(false).setMessage(resources.getString(R.string.dialog_close_app_msg))
                .setPositiveButton(resources.getString(R.string.dialog_close_app_yes), activity.defaultDialogListener)
                .setNegativeButton(resources.getString(R.string.dialog_close_app_no), activity.defaultDialogListener).show();
        // Builder's setCancelable(false) blocks the back key; this also stops a touch outside the
        // dialog from closing it.
        alertDialog.setCanceledOnTouchOutside(false);
        FrogActivity.styleDialog(alertDialog, activity.typeface, 20);
    }
}
