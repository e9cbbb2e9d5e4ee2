// Stand-in for the Google Mobile Ads SDK (legacy mediation API), which no registry here serves.
package com.google.ads.mediation.customevent;

import android.app.Activity;

import com.google.ads.mediation.MediationAdRequest;

/** An interstitial custom event, created by mediation from its class name. */
public interface CustomEventInterstitial {
    void requestInterstitialAd(CustomEventInterstitialListener listener, Activity activity,
            String label, String serverParameter, MediationAdRequest request, Object extras);

    void showInterstitial();

    void destroy();
}
