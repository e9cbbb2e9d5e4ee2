// Stand-in for the Google Mobile Ads SDK (legacy mediation API), which no registry here serves.
package com.google.ads.mediation.customevent;

import android.app.Activity;

import com.google.ads.AdSize;
import com.google.ads.mediation.MediationAdRequest;

/** A banner custom event, created by mediation from its class name. */
public interface CustomEventBanner {
    void requestBannerAd(CustomEventBannerListener listener, Activity activity, String label,
            String serverParameter, AdSize size, MediationAdRequest request, Object extras);

    void destroy();
}
