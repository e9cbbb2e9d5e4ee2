// Stand-in for the Amazon Mobile Ads SDK, which no registry here serves.
package com.amazon.device.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * The load that AdLayout and InterstitialAd share. It is loading until it answers later on the
 * main looper, to the listener set at that time; it fails when no app key is registered.
 */
final class AdLoader {
    private final Ad ad;
    private final AdProperties properties;
    DefaultAdListener listener;
    AdTargetingOptions options;
    boolean loading;
    boolean loaded;

    AdLoader(Ad ad, AdProperties.AdType adType) {
        this.ad = ad;
        this.properties = new AdProperties(adType);
    }

    void load(AdTargetingOptions targetingOptions) {
        options = targetingOptions;
        loading = true;
        final String appKey = AdRegistration.getAppKey();
        new Handler(Looper.getMainLooper()).post(() -> {
            loading = false;
            if (listener == null) {
                return;
            }
            if (appKey == null || appKey.isEmpty()) {
                listener.onAdFailedToLoad(ad,
                        new AdError(AdError.ErrorCode.REQUEST_ERROR, "No app key is registered"));
            } else {
                loaded = true;
                listener.onAdLoaded(ad, properties);
            }
        });
    }
}
