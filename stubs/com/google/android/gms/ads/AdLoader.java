// Stand-in for the Google Mobile Ads SDK, which no registry here serves.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * The load that AdView and InterstitialAd share. It answers later on the main looper, to the
 * listener set at that time: none once it was cleared.
 */
final class AdLoader {
    AdListener listener;
    String adUnitId;
    AdRequest request;
    boolean loaded;

    void load(AdRequest adRequest) {
        request = adRequest;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (adUnitId == null || adUnitId.isEmpty()) {
                listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
            } else {
                loaded = true;
                listener.onAdLoaded();
            }
        });
    }
}
