/*
 * Wraps one banner AdView and one InterstitialAd, both created for the same Activity, and offers
 * calls to configure, load and run them through their lifecycle. The loaders use whatever ad unit
 * IDs and banner size the setters have already stored on the views. One listener is shared by both
 * ads. Showing the interstitial is not done directly: it is posted through a Handler, so it runs
 * on the thread that built the manager.
 */
package com.weltato.ads;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.mediation.admob.AdMobExtras;
import com.weltato.frog.MainGame;

public final class AdManager {

    private final MainGame game;
    private final AdView bannerView;
    private final InterstitialAd interstitial;
    private final Handler handler;

    /**
     * Rejects a null game or activity before any ad object is created. Handler() with no arguments
     * binds to the calling thread's Looper, so the constructor must run on a thread that has one.
     */
    public AdManager(Activity activity, MainGame game) {
        if (game == null) throw new IllegalArgumentException("game cannot be null");
        if (activity == null) throw new IllegalArgumentException("context cannot be null");

        this.game = game;
        bannerView = new AdView(activity);
        interstitial = new InterstitialAd(activity);
        handler = new Handler();
    }

    /**
     * Lifecycle calls go only to the banner; the interstitial has no matching call here.
     */
    public final void resume() {
        bannerView.resume();
    }

    public final void pause() {
        bannerView.pause();
    }

    public final void destroy() { bannerView.destroy();}

    public final void showInterstitial() {
        // Posting instead of calling show() directly lets callers on other threads trigger
        // display; show() then runs later on the handler's thread.
        handler.post(new InterstitialShowTask(this, interstitial));
    }

    public final void loadBanner() {
        // Banner requests carry the network extras from buildAdRequest, while interstitial
        // requests are built without them.
        AdRequest adRequest = buildAdRequest();
        bannerView.loadAd(adRequest);
    }

    public final void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        interstitial.loadAd(adRequest);
    }

    private AdRequest buildAdRequest() {
        AdRequest.Builder builder = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID");

        // Colour strings go to the AdMob network adapter as extras, keyed for background, text and
        // URL.
        Bundle bundle = new Bundle();
        bundle.putString("color_bg", "282627");
        bundle.putString("color_text", "46c8ff");
        bundle.putString("color_url", "ffb822");
        AdMobExtras extras = new AdMobExtras(bundle);

        builder.addNetworkExtras(extras);

        return builder.build();
    }

    public final AdView getBannerView() {
        return bannerView;
    }

    public final void setAdSize(AdSize adSize) {
        bannerView.setAdSize(adSize);
    }

    public final void setBannerAdUnitId(String adUnitId) {
        bannerView.setAdUnitId(adUnitId);
    }

    public final void setInterstitialAdUnitId(String adUnitId) {
        interstitial.setAdUnitId(adUnitId);
    }

    public final void setAdListener(AdListener listener) {
        // AdListener callbacks carry no ad argument, so a single shared listener cannot tell
        // banner events from interstitial events.
        bannerView.setAdListener(listener);
        interstitial.setAdListener(listener);
    }
}
