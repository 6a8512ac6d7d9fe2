/*
 * Handles the close-app dialog's buttons. The positive button dismisses the dialog, disposes the
 * game, asks libGDX to exit and then kills the process. The negative button only dismisses it, and
 * any other button is ignored.
 */
package com.weltato.frog.android;

import android.content.DialogInterface;

import com.badlogic.gdx.Gdx;

final class CloseAppClickListener implements android.content.DialogInterface.OnClickListener {

    final FrogActivity activity;

    CloseAppClickListener(FrogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (which) {

            case DialogInterface.BUTTON_POSITIVE:
                dialog.dismiss();
                activity.game.dispose();
                Gdx.app.exit();
                android.os.Process.killProcess(android.os.Process.myPid());
                break;

            case DialogInterface.BUTTON_NEGATIVE:
                dialog.dismiss();
                break;
        }
    }
}
