// Stand-in for Play Games' GameHelper sample helper (not served by any registry here): sign-in
// uses the device's Google account from AccountManager and tells the listener how it went.
package com.google.example.games.basegameutils;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

public final class GameHelper {
    static final String TAG = "GameHelper";
    static final String ACCOUNT_TYPE = "com.google";

    public interface GameHelperListener {
        void onSignInFailed();

        void onSignInSucceeded();
    }

    private final Activity activity;
    private GameHelperListener listener;
    private GoogleApiClient client;

    /**
     * clientsToUse is ignored.
     */
    public GameHelper(Activity activity, int clientsToUse) {
        this.activity = activity;
    }

    public void setConnectOnStart(boolean connectOnStart) {
    }

    public void setMaxAutoSignInAttempts(int attempts) {
    }

    public void setup(GameHelperListener gameHelperListener) {
        listener = gameHelperListener;
    }

    /**
     * Does nothing, so no automatic sign-in happens as in the real helper; only
     * beginUserInitiatedSignIn signs in.
     */
    public void onStart(Activity act) {
    }

    public void onStop() {
        // isSignedIn stays false after a stop until the user signs in again.
        client = null;
    }

    public boolean isSignedIn() {
        return client != null;
    }

    public GoogleApiClient getApiClient() {
        return client;
    }

    /**
     * Signs in with the first Google account on the device, or fails when there is none.
     */
    public void beginUserInitiatedSignIn() {
        Account[] accounts = AccountManager.get(activity).getAccountsByType(ACCOUNT_TYPE);
        if (accounts.length > 0) {
            client = new GoogleApiClient(accounts[0].name);
            Log.i(TAG, "signed in as " + accounts[0].name);
            if (listener != null) listener.onSignInSucceeded();
        } else {
            Log.i(TAG, "sign-in failed: no Google account on the device");
            if (listener != null) listener.onSignInFailed();
        }
    }

    public static void showFailureDialog(Activity activity, int actResp, int errorCode) {
        Log.i(TAG, "showFailureDialog " + actResp + " " + errorCode);
        // The message is fixed whatever the codes are.
        new AlertDialog.Builder(activity).setMessage("Failed to sign in. Please check your network connection and try again.")
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
