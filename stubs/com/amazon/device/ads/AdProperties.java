// Stand-in for the Amazon Mobile Ads SDK, which no registry here serves.
package com.amazon.device.ads;

/** What a loaded ad is. */
public final class AdProperties {
    public enum AdType {
        IMAGE_BANNER, INTERSTITIAL
    }

    private final AdType adType;

    AdProperties(AdType adType) {
        this.adType = adType;
    }

    public AdType getAdType() {
        return adType;
    }
}
