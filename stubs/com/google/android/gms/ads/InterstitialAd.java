// Stand-in for the Google Mobile Ads SDK, which no registry here serves.
package com.google.android.gms.ads;

import android.content.Context;

/** A full-screen ad, shown once loaded; here the user closes it at once. */
public final class InterstitialAd {
    private final AdLoader loader = new AdLoader();

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        loader.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        loader.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loader.load(request);
    }

    public boolean isLoaded() {
        return loader.loaded;
    }

    public void show() {
        if (!loader.loaded || loader.listener == null) {
            return;
        }
        loader.listener.onAdOpened();
        loader.listener.onAdClosed();
    }
}
