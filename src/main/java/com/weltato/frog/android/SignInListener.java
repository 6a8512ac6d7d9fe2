/*
 * Receives sign-in results from GameHelper: a failure shows the failure dialog through the
 * activity, and success needs no action here.
 */
package com.weltato.frog.android;

import com.google.example.games.basegameutils.GameHelper;

final class SignInListener implements GameHelper.GameHelperListener {

    final FrogActivity activity;

    SignInListener(FrogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSignInFailed() {
        activity.showSignInFailure();
    }

    @Override
    public final void onSignInSucceeded() {
    }
}
