// Stand-in for the Google Mobile Ads SDK, which no registry here serves.
package com.google.android.gms.ads.mediation.admob;

import android.os.Bundle;

/** Extras that a request sends to the AdMob network. */
public final class AdMobExtras {
    private final Bundle extras;

    public AdMobExtras(Bundle extras) {
        this.extras = extras;
    }

    public Bundle getExtras() {
        return extras;
    }
}
