/*
 * Loads and shows an Amazon interstitial for a custom-event interstitial slot.
 * requestInterstitialAd parses the app key, price floor and testing flag from the JSON server
 * parameter and applies them to the global AdRegistration. It then creates a new InterstitialAd
 * whose listener forwards load success, failure and dismissal to the mediation listener, and
 * starts the load. showInterstitial displays the ad from the latest request, and destroy only
 * drops the reference.
 */
package com.amazon.ads.MediationAdapter;

import android.app.Activity;
import android.util.Log;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdProperties;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.AdTargetingOptions;
import com.amazon.device.ads.DefaultAdListener;
import com.amazon.device.ads.InterstitialAd;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventInterstitial;
import com.google.ads.mediation.customevent.CustomEventInterstitialListener;

import org.json.JSONException;
import org.json.JSONObject;

public class AmazonAdInterstitialAdapter implements CustomEventInterstitial{

	InterstitialAd interstitialAd;
	String LOG_TAG = "CustomInterstitial";

	@Override
	public void destroy() {
		Log.d("CustomInterstitial", "AmazonAdInterstitialAdapter destroy");
		if (interstitialAd != null) {
			interstitialAd = null;
		}		
	}

		
	@Override
	public void requestInterstitialAd(final CustomEventInterstitialListener listener,
			Activity activity, String label, String serverParameter,
			MediationAdRequest request, Object extras) {
		
		String appKey = "";
		String ecpm = "";
		boolean isTestingEnabled = false;

		// If "key" or "ecpm" is missing, the later reads are skipped, leaving testing and logging
		// off; malformed JSON also leaves the key empty.
		try {
			JSONObject jsonObject = new JSONObject(serverParameter);
			appKey = jsonObject.getString("key");
			ecpm = jsonObject.getString("ecpm");
			isTestingEnabled = jsonObject.getBoolean("isTestingEnabled");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		AdRegistration.setAppKey(appKey);
		
		AdRegistration.enableTesting(isTestingEnabled);
        AdRegistration.enableLogging(isTestingEnabled);

		Log.d("CustomInterstitial", "custom amazon key " + appKey+" ecpm : " +ecpm+" sparam: " +serverParameter);
		// A fresh ad is built on every request, replacing any earlier one held by this adapter.
		interstitialAd = new InterstitialAd(activity);
		interstitialAd.setListener(new DefaultAdListener() {
		    @Override
		    public void onAdFailedToLoad(final Ad ad, final AdError error) {
		        Log.w(LOG_TAG,"Amazon Ad failed to load. Code: " + error.getCode() + ", Message: " + error.getMessage());
		        Log.d("CustomInterstitial", "custom amazon failed ");
		        listener.onFailedToReceiveAd();
		    }

		    @Override
		    public void onAdLoaded(final Ad ad, final AdProperties adProperties) {
		        Log.i(LOG_TAG,adProperties.getAdType().toString()+" ad loaded successfully.");
		        Log.d("CustomInterstitial", "custom amazon received ");
		        listener.onReceivedAd();
		    }

		    // Expand and collapse are only logged; the mediation listener hears load, failure and
		    // dismissal.
		    @Override
		    public void onAdExpanded(final Ad ad) {
		    	Log.d(LOG_TAG,"Default Amazon ad listener called - Ad Will Expand.");
		    }

		    @Override
		    public void onAdCollapsed(final Ad ad) {
		    	Log.d(LOG_TAG,"Default Amazon ad listener called - Ad Collapsed.");
		    }

		    @Override
	        public void onAdDismissed(final Ad ad) {
	            Log.i(LOG_TAG,"Amazon Ad has been dismissed by the user.");
	            // Dismissal by the user maps to the mediation listener's dismissed screen.
	            listener.onDismissScreen();
	        }
		});
		
		if (interstitialAd.isLoading()) {
            Log.i(LOG_TAG,"An Amazon existing ad is loading");
            return;
        }

        AdTargetingOptions adOptions = new AdTargetingOptions();
        // The "ec" option is set only for a non-empty price other than exactly "0".
        if (ecpm != null && !ecpm.equals("") && !ecpm.equals("0")) {
        	adOptions.setAdvancedOption("ec", ecpm); 
        }
        interstitialAd.loadAd(adOptions);
		
	}

	@Override
	public void showInterstitial() {
		Log.i(LOG_TAG,"Amazon Interstitial showing");
		// Shows the instance created by the most recent request.
		interstitialAd.showAd();
	}

}
