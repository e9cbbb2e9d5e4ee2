// Stand-in for the Google Mobile Ads SDK, which no registry here serves.
package com.google.android.gms.ads;

import com.google.android.gms.ads.mediation.admob.AdMobExtras;

import java.util.LinkedHashSet;
import java.util.Set;

/** What an ad is asked for with: the test devices and the network extras. */
public final class AdRequest {
    /** The error code of a load whose request is invalid, such as one without an ad unit id. */
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    private final Set<String> testDevices;
    private final AdMobExtras networkExtras;

    private AdRequest(Builder builder) {
        testDevices = new LinkedHashSet<>(builder.testDevices);
        networkExtras = builder.networkExtras;
    }

    public Set<String> getTestDevices() {
        return testDevices;
    }

    /** The extras added by the builder, or null when none were. */
    public AdMobExtras getNetworkExtras() {
        return networkExtras;
    }

    public static final class Builder {
        private final Set<String> testDevices = new LinkedHashSet<>();
        private AdMobExtras networkExtras;

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public Builder addNetworkExtras(AdMobExtras extras) {
            networkExtras = extras;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
