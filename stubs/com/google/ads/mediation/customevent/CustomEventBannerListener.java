// Stand-in for the Google Mobile Ads SDK (legacy mediation API), which no registry here serves.
package com.google.ads.mediation.customevent;

import android.view.View;

/** Mediation's side of a banner custom event. */
public interface CustomEventBannerListener {
    void onReceivedAd(View view);

    void onFailedToReceiveAd();

    void onLeaveApplication();

    void onDismissScreen();
}
