/*
 * Loads and shows a Google interstitial for a custom-event interstitial slot.
 * requestInterstitialAd parses the ad unit id and optional price floor from the JSON server
 * parameter, builds the request with test devices and extras, and registers this object as the
 * ad's listener. The load result and the closing and leaving events are then forwarded to the
 * saved mediation listener. showInterstitial displays only once the ad reports it is loaded, and
 * destroy detaches the listener and drops both references.
 */
package com.admob.ads.MediationAdapter;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventInterstitial;
import com.google.ads.mediation.customevent.CustomEventInterstitialListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.mediation.admob.AdMobExtras;
import com.quavera.adnetworkmediation.RRAdNetworkMediation;

import org.json.JSONException;
import org.json.JSONObject;

public class AdmobInterstitialAdapter extends AdListener implements CustomEventInterstitial {

	InterstitialAd interstitial;
	CustomEventInterstitialListener interstitialListener;
	
	@Override
	public void destroy() {
		Log.d("CustomInterstitial", "AdmobInterstital Custom destroy");
		// Detaching first means callbacks from a load still in flight no longer reach this
		// adapter.
		if (this.interstitial != null) {
			this.interstitial.setAdListener(null);
		}
		this.interstitial = null;
		this.interstitialListener = null;
	}

	@Override
	public void onAdClosed() {
		// A closed interstitial is reported to mediation as a dismissed screen.
		if (this.interstitialListener != null) {
			this.interstitialListener.onDismissScreen();
		}

	}

	/**
	 * Called when an ad request failed.
	 */
	@Override
	public void onAdFailedToLoad(int error) {

		Log.d("CustomInterstitial", "custom admob failed ");
		if (this.interstitialListener != null) {
			this.interstitialListener.onFailedToReceiveAd();
		}

	}

	/**
	 * Called when an ad leaves the application.
	 */
	@Override
	public void onAdLeftApplication() {
		if (this.interstitialListener != null) {
			this.interstitialListener.onLeaveApplication();
		}
	}

	/**
	 * Called when an ad is loaded.
	 */
	@Override
	public void onAdLoaded() {

		Log.d("CustomInterstitial", "custom admob received ");
		if (this.interstitialListener != null) {
			this.interstitialListener.onReceivedAd();
		}

	}
	
	@Override
	public void onAdOpened() {
	}

	@Override
	public void requestInterstitialAd(CustomEventInterstitialListener listener,
			Activity activity, String label, String serverParameter,
			MediationAdRequest request, Object extras) {
		
		this.interstitialListener = listener;

		String appKey = "";
		String ecpm = "";

		// A parse failure leaves both strings empty, so the ad unit id is empty and no price extra
		// is added.
		try {
			JSONObject jsonObject = new JSONObject(serverParameter);
			appKey = jsonObject.getString("id");
			ecpm = jsonObject.getString("ecpm");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		this.interstitial = new InterstitialAd(activity);
		this.interstitial.setAdUnitId(appKey);
		this.interstitial.setAdListener(this);
		
		AdRequest.Builder builder = new AdRequest.Builder();
		
		for (String t : RRAdNetworkMediation.instance()._testDevices) {
			builder.addTestDevice(t);
		}

		// "rusd" is set only for a non-empty price other than exactly "0".
		if (ecpm != null && !ecpm.equals("") && !ecpm.equals("0")) {
			Bundle params = new Bundle();

			params.putString("rusd", ecpm);
			builder.addNetworkExtras(new AdMobExtras(params));
		}

		AdRequest adReq = builder.build();

		Log.d("CustomInterstitial", "custom admob ad unit " + appKey
                    + " ecpm : " + ecpm + " sparam: " + serverParameter);
		
		this.interstitial.loadAd(adReq);

	}

	@Override
	public void showInterstitial() {
		// Calls made before a load completes, or after destroy, do nothing rather than showing.
		if (this.interstitial != null && this.interstitial.isLoaded()) {
			this.interstitial.show();
		}
	}

}
