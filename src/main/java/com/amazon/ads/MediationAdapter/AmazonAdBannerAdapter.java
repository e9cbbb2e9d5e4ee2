/*
 * Serves Amazon banner ads into a custom-event banner slot. requestBannerAd reads the app key,
 * price floor and a testing flag from the JSON server parameter and sets them on the global
 * AdRegistration. It then obtains the AdLayout from getAdLayout, which builds it once per adapter
 * with a size chosen from the requested AdSize and a pixel width from the screen density. A new
 * listener is attached on every request and forwards load, failure, expand and collapse events to
 * the mediation listener, and the load is skipped while the cached layout is still loading.
 * destroy releases the layout so the next request builds a fresh one.
 */
package com.amazon.ads.MediationAdapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdProperties;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.AdTargetingOptions;
import com.amazon.device.ads.DefaultAdListener;
import com.google.ads.AdSize;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventBanner;
import com.google.ads.mediation.customevent.CustomEventBannerListener;

import org.json.JSONException;
import org.json.JSONObject;

public class AmazonAdBannerAdapter implements CustomEventBanner {

    /**
     * Cached across requests; null until the first request and again after destroy.
     */
    AdLayout adLayout;
    String LOG_TAG  = "CustomAds";
    
	
    /**
     * The size and width chosen on the first call stick: later calls return the cached layout and
     * ignore their size argument.
     */
    private AdLayout getAdLayout(Activity activity, AdSize size) {
        if(adLayout == null)
        {
        	WindowManager mWindowManager = (WindowManager) activity
                    .getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics metrics = new DisplayMetrics();
            Display mDisplay = mWindowManager.getDefaultDisplay();
            mDisplay.getMetrics(metrics);
            
            Log.d(this.LOG_TAG, " adSize "+ size +" metrics: " +metrics.xdpi + " factor: " +(metrics.xdpi/DisplayMetrics.DENSITY_DEFAULT)+" scale: " +metrics.scaledDensity);
            
            int widthToLoad;
            com.amazon.device.ads.AdSize amazonSizeToLoad = com.amazon.device.ads.AdSize.SIZE_320x50;

            // Requested sizes are matched exactly against legacy AdSize constants in this order;
            // the first match picks the Amazon size, and anything unmatched loads 320x50 at the
            // requested width.
            if (size.getWidth() == AdSize.BANNER.getWidth()
					&& size.getHeight() == AdSize.BANNER.getHeight()) {
            	
            	widthToLoad = size.getWidth();
            	amazonSizeToLoad = com.amazon.device.ads.AdSize.SIZE_320x50;
				
			} else if (size.getWidth() == AdSize.IAB_LEADERBOARD.getWidth()
					&& size.getHeight() == AdSize.IAB_LEADERBOARD.getHeight()) {
				widthToLoad = size.getWidth();
				amazonSizeToLoad = com.amazon.device.ads.AdSize.SIZE_728x90;
			
			} else if (size.getWidth() == AdSize.IAB_MRECT.getWidth()
					&& size.getHeight() == AdSize.IAB_MRECT.getHeight()) {
				widthToLoad = size.getWidth();
				amazonSizeToLoad = com.amazon.device.ads.AdSize.SIZE_300x250;

			} else if (size.getWidth() == AdSize.IAB_BANNER.getWidth()
					&& size.getHeight() == AdSize.IAB_BANNER.getHeight()) {
				// Taking the width from the constant gives the same value as the request, since
				// this branch runs only on an exact match.
				widthToLoad = AdSize.IAB_BANNER.getWidth();
				amazonSizeToLoad = com.amazon.device.ads.AdSize.SIZE_600x90;
			
			} else {
				widthToLoad = size.getWidth();
				amazonSizeToLoad = com.amazon.device.ads.AdSize.SIZE_320x50;
			}

            this.adLayout = new AdLayout(activity, amazonSizeToLoad);
            // Width is in pixels: 320 at density 2.0 gives 640. A zero density counts
            // as 1 so it cannot collapse the width to zero.
            float scale = metrics.density;
            if (scale == 0) {
				scale = 1.0f;
			}
            
            // Only the width is fixed; the height wraps the ad content.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    (int) (widthToLoad * scale),
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            this.adLayout.setLayoutParams(lp);

        }

        return adLayout;
    }

	
	@Override
	public void destroy() {
		if (this.adLayout != null) {
			this.adLayout.destroy();
			this.adLayout = null;
		}

	}
	
	@Override
	public void requestBannerAd(final CustomEventBannerListener listener,Activity activity, String label,
                                String serverParameter, AdSize size,
                                MediationAdRequest request,
                                Object extras) {

		String appKey = "";
		String ecpm = "";
		// Stays false unless parsing reaches "isTestingEnabled"; a missing "key" or "ecpm" throws
		// first and skips that read.
		boolean isTestEnabled = false;
		try {
			JSONObject jsonObject = new JSONObject(serverParameter);
			appKey = jsonObject.getString("key");
			ecpm = jsonObject.getString("ecpm");
			isTestEnabled = jsonObject.getBoolean("isTestingEnabled");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		

	    
		Log.d(this.LOG_TAG, " Amazon appKey " + appKey +" ecpm : " +ecpm+" sparam: " +serverParameter + " isTesting Enabled : " + isTestEnabled);

		// These are global static settings shared with the Amazon interstitial adapter, so each
		// request overwrites the key and the testing and logging switches for both.
		AdRegistration.setAppKey(appKey);
		AdRegistration.enableTesting(isTestEnabled);
	    AdRegistration.enableLogging(isTestEnabled);
	    
	    
	    
        
        final AdLayout adLayout = getAdLayout(activity,size);
        adLayout.setBackgroundColor(Color.BLACK);
        // Replacing the listener on each request means only the most recent mediation listener
        // hears events from the shared layout.
        adLayout.setListener(new DefaultAdListener() {
              public void onAdLoaded(final Ad ad,final AdProperties adProperties) {
                Log.i(LOG_TAG,adProperties.getAdType().toString()+" Amazon ad loaded successfully.");
                	listener.onReceivedAd(adLayout);
            	  
              }
              public void onAdFailedToLoad(final Ad ad, final AdError error) {
                Log.w(LOG_TAG,"Amazon Ad failed to load. Code: " + error.getCode() + ", Message: " + error.getMessage());
                listener.onFailedToReceiveAd();
              }
              
              // An expanded ad is reported as leaving the application, and a collapse as a
              // dismissed screen.
              public void onAdExpanded(final Ad ad)
              {
                  Log.i(LOG_TAG,"Ad expanded.");
                  listener.onLeaveApplication();
              }
              public void onAdCollapsed(final Ad ad){
                  Log.i(LOG_TAG,"Ad collapsed.");
                  listener.onDismissScreen();
              }
        });

        // When the cached layout is still loading, no second load starts; that pending load
        // reports through the listener just set.
        if (adLayout.isLoading()) {
            Log.i(LOG_TAG,"An existing ad is loading");
            return;
        }

        AdTargetingOptions adOptions = new AdTargetingOptions();
        // A price is passed as the "ec" advanced option only when non-empty and not exactly "0".
        if (ecpm != null && !ecpm.equals("") && !ecpm.equals("0")) {

        	adOptions.setAdvancedOption("ec", ecpm);
        	Log.i(LOG_TAG,"ecpm: " +ecpm);
        	
        }
        adLayout.loadAd(adOptions);

	}

}
