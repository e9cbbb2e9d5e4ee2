// Stand-in for the Amazon Mobile Ads SDK, which no registry here serves.
package com.amazon.device.ads;

import android.app.Activity;
import android.view.View;

/**
 * A banner view. A tap on a loaded one expands the ad, and the user, here at once, collapses it.
 */
public class AdLayout extends View implements Ad {
    private final AdLoader loader = new AdLoader(this, AdProperties.AdType.IMAGE_BANNER);
    private final AdSize adSize;

    public AdLayout(Activity activity, AdSize adSize) {
        super(activity);
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setListener(DefaultAdListener listener) {
        loader.listener = listener;
    }

    public boolean isLoading() {
        return loader.loading;
    }

    public void loadAd(AdTargetingOptions options) {
        loader.load(options);
    }

    /** The options of the last load, or null before one. */
    public AdTargetingOptions getTargetingOptions() {
        return loader.options;
    }

    /** Frees the ad: no callback follows. */
    public void destroy() {
        loader.listener = null;
        loader.loaded = false;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        if (!loader.loaded || loader.listener == null) {
            return false;
        }
        loader.listener.onAdExpanded(this);
        loader.listener.onAdCollapsed(this);
        return true;
    }
}
