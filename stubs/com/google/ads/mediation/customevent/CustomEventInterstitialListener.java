// Stand-in for the Google Mobile Ads SDK (legacy mediation API), which no registry here serves.
package com.google.ads.mediation.customevent;

/** Mediation's side of an interstitial custom event. */
public interface CustomEventInterstitialListener {
    void onReceivedAd();

    void onFailedToReceiveAd();

    void onLeaveApplication();

    void onDismissScreen();
}
