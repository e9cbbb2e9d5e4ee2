// Stand-in for the Amazon Mobile Ads SDK, which no registry here serves.
package com.amazon.device.ads;

import android.app.Activity;

/** A full-screen ad, shown once loaded; here the user dismisses it at once. */
public final class InterstitialAd implements Ad {
    private final AdLoader loader = new AdLoader(this, AdProperties.AdType.INTERSTITIAL);

    public InterstitialAd(Activity activity) {
    }

    public void setListener(DefaultAdListener listener) {
        loader.listener = listener;
    }

    public boolean isLoading() {
        return loader.loading;
    }

    public void loadAd(AdTargetingOptions options) {
        loader.load(options);
    }

    /** Shows a loaded ad; nothing before one is. */
    public void showAd() {
        if (loader.loaded && loader.listener != null) {
            loader.listener.onAdDismissed(this);
        }
    }
}
