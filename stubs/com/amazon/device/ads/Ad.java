// Stand-in for the Amazon Mobile Ads SDK, which no registry here serves.
package com.amazon.device.ads;

/** An ad that reports to a DefaultAdListener: an AdLayout or an InterstitialAd. */
public interface Ad {
}
