// Stand-in for the Google Mobile Ads SDK, which no registry here serves.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A banner view. A tap on a loaded one opens the ad, which leaves the app for the browser. */
public class AdView extends View {
    private final AdLoader loader = new AdLoader();
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
        adSize = size;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdUnitId(String adUnitId) {
        loader.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return loader.adUnitId;
    }

    public void setAdListener(AdListener listener) {
        loader.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loader.load(request);
    }

    /** The request of the last load, or null before one or after destroy. */
    public AdRequest getAdRequest() {
        return loader.request;
    }

    /** Releases the loaded ad, its request and its listener. */
    public void destroy() {
        loader.listener = null;
        loader.request = null;
        loader.loaded = false;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        if (!loader.loaded || loader.listener == null) {
            return false;
        }
        loader.listener.onAdOpened();
        loader.listener.onAdLeftApplication();
        return true;
    }
}
