// Stand-in for Google Mobile Ads (not served by any registry here): what an ad load asks for.
package com.google.android.gms.ads;

import com.google.android.gms.ads.mediation.admob.AdMobExtras;

import java.util.ArrayList;
import java.util.List;

public final class AdRequest {
    final List<String> testDevices;
    final List<AdMobExtras> extras;

    AdRequest(Builder builder) {
        testDevices = new ArrayList<>(builder.testDevices);
        extras = new ArrayList<>(builder.extras);
    }

    @Override
    public String toString() {
        return "AdRequest(testDevices=" + testDevices + ", extras=" + extras + ")";
    }

    public static final class Builder {
        private final List<String> testDevices = new ArrayList<>();
        private final List<AdMobExtras> extras = new ArrayList<>();

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public Builder addNetworkExtras(AdMobExtras networkExtras) {
            extras.add(networkExtras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
