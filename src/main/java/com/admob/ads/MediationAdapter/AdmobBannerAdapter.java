/*
 * Bridges a custom-event banner slot to a Google AdView. requestBannerAd reads the ad unit id and
 * an optional price floor from a JSON server parameter, maps the requested size to a size name,
 * builds an AdRequest and starts the load. The adapter registers itself as the AdView's listener,
 * so load, failure and leave-application events arrive here and are passed on to the mediation
 * listener saved by the request. destroy detaches and destroys the view and clears all three
 * fields, so a late callback finds a null listener and is dropped.
 */
package com.admob.ads.MediationAdapter;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.ads.AdSize;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventBanner;
import com.google.ads.mediation.customevent.CustomEventBannerListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.mediation.admob.AdMobExtras;
import com.quavera.adnetworkmediation.RRAdNetworkMediation;

import org.json.JSONException;
import org.json.JSONObject;

public class AdmobBannerAdapter extends AdListener implements CustomEventBanner {

	/**
	 * Created by each request and handed to the mediation listener once loaded; null before the
	 * first request and after destroy.
	 */
	private AdView adView = null;
	private RelativeLayout layout = null;
	private CustomEventBannerListener bannerListener = null;
	private String LOG_TAG = "CustomAds";

	@Override
	public void destroy() {
		Log.d("CustomAds", "Custom Admob destroy is called");

		if (layout != null) {
			layout.removeAllViews();
		}
		// Order matters: the listener is removed before destroy, so the view being torn down no
		// longer calls back into this adapter.
		if (this.adView != null) {
			this.adView.setAdListener(null);
			this.adView.destroy();
		}
		this.adView = null;
		this.layout = null;
		this.bannerListener = null;
	}

	@Override
	public void requestBannerAd(CustomEventBannerListener listener,
			Activity activity, String label, String serverParameter,
			AdSize size, MediationAdRequest request, Object extras) {

		this.bannerListener = listener;

		String appKey = "";
		String ecpm = "";

		// If the JSON is malformed or "id" is missing, both values stay empty; if only "ecpm" is
		// missing, the id is kept and the price stays empty, so no extras are added below.
		try {
			JSONObject jsonObject = new JSONObject(serverParameter);
			appKey = jsonObject.getString("id");
			ecpm = jsonObject.getString("ecpm");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		this.adView = new AdView(activity);
		String adSizeName = "banner";
		// Each branch needs an exact width and height match with a legacy AdSize constant, checked
		// in this order; the first match names the size, and any other size falls back to
		// "banner".
		if (size.getWidth() == AdSize.BANNER.getWidth()
				&& size.getHeight() == AdSize.BANNER.getHeight()) {
			adSizeName = "banner";
		} else if (size.getWidth() == AdSize.IAB_MRECT.getWidth()
				&& size.getHeight() == AdSize.IAB_MRECT.getHeight()) {
			adSizeName = "medium";
		} else if (size.getWidth() == AdSize.IAB_BANNER.getWidth()
				&& size.getHeight() == AdSize.IAB_BANNER.getHeight()) {
			adSizeName = "full";
		} else if (size.getWidth() == AdSize.IAB_LEADERBOARD.getWidth()
				&& size.getHeight() == AdSize.IAB_LEADERBOARD.getHeight()) {
			adSizeName = "leaderboard";
		} else if (size.getWidth() == AdSize.SMART_BANNER.getWidth()
				&& size.getHeight() == AdSize.SMART_BANNER.getHeight()) {
			adSizeName = "smart";
		} else {
			adSizeName = "banner";
		}

		this.adView.setAdSize(AmazonAdSize.getGoogleAdSize(adSizeName));
		this.adView.setAdUnitId(appKey);
		this.adView.setAdListener(this);
		this.adView.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		this.adView.setX(0);
		this.adView.setY(0);

		layout = new RelativeLayout(activity);
		layout.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		AdRequest.Builder builder = new AdRequest.Builder();

		// Every device id registered on the shared mediation singleton is marked as a test device
		// for this request.
		for (String t : RRAdNetworkMediation.instance()._testDevices) {
			builder.addTestDevice(t);
		}

		// The price goes into the "rusd" extra only when non-empty and not exactly "0": "1.25" is
		// sent, "" or "0" sends nothing, and "0.00" is still sent because only the exact string is
		// excluded.
		if (ecpm != null && !ecpm.equals("") && !ecpm.equals("0")) {
			Bundle params = new Bundle();
			params.putString("rusd", ecpm);
			builder.addNetworkExtras(new AdMobExtras(params));
		}

		AdRequest adReq = builder.build();

		Log.d(this.LOG_TAG, " Custom Admob appKey " + appKey +" ecpm : " +ecpm+" sparam: " +serverParameter);

		this.adView.loadAd(adReq);
	}

	@Override
	public void onAdClosed() {
	}

	/**
	 * Called when an ad request failed.
	 */
	@Override
	public void onAdFailedToLoad(int error) {
		Log.d(LOG_TAG, " Custom Admob failed ");
		if (this.bannerListener != null) {
			this.bannerListener.onFailedToReceiveAd();
		}
	}

	/**
	 * Called when an ad leaves the application.
	 */
	@Override
	public void onAdLeftApplication() {
		if (this.bannerListener != null) {
			this.bannerListener.onLeaveApplication();
		}
	}

	/**
	 * Called when an ad is loaded.
	 */
	@Override
	public void onAdLoaded() {

		Log.d(LOG_TAG, " Custom Admob loaded ");
		if (this.bannerListener != null) {
			// The loaded AdView itself is what the mediation listener receives, which is why it is
			// kept until destroy.
			this.bannerListener.onReceivedAd(this.adView);
		}
	}

	@Override
	public void onAdOpened() {
	}

}
