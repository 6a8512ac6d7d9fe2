/*
 * Click handler for the rate dialog. The negative button just cancels; the positive one cancels,
 * records "isRated" as true and opens the store listing through a view intent; other buttons, such
 * as neutral, are ignored.
 */
package com.weltato.frog.android;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.weltato.prefs.Settings;

final class RateDialogListener implements DialogInterface.OnClickListener {

    final FrogActivity activity;

    RateDialogListener(FrogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (i) {
            case DialogInterface.BUTTON_NEGATIVE:
                dialogInterface.cancel();
                break;

            case DialogInterface.BUTTON_POSITIVE:
                dialogInterface.cancel();
                Settings.getInstance().setBoolean("isRated", true);
                // Saving comes before startActivity, so the flag is written before the store
                // opens.
                Settings.getInstance().save();

                activity.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=com.example.frog")));
                break;

            default:
                break;
        }
    }
}
