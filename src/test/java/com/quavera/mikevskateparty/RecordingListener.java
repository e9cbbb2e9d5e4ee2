/*
 * Stands in as both banner and interstitial listener, so a test sees one ordered list of every
 * callback name. Tests compare that list with expected names, so both the order and the count of
 * calls matter. The printed detail only feeds the test log.
 */
package com.quavera.mikevskateparty;

import android.view.View;

import com.amazon.device.ads.AdLayout;
import com.google.ads.mediation.customevent.CustomEventBannerListener;
import com.google.ads.mediation.customevent.CustomEventInterstitialListener;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

/** Plays mediation's listener: keeps each call by method name, and prints it. */
public class RecordingListener implements CustomEventBannerListener, CustomEventInterstitialListener {
    /**
     * Holds one name per call in arrival order, so a repeated call appears again.
     */
    public final List<String> calls = new ArrayList<>();
    /** The banner view of the last onReceivedAd, or null. */
    public View view;

    private void record(String call, String detail) {
        calls.add(call);
        System.out.println(call + detail);
    }

    @Override
    public void onReceivedAd(View view) {
        this.view = view;
        // A banner view is read as an AdView or an AdLayout, and any other view class throws
        // ClassCastException at this cast.
        Object size = view instanceof AdView ? ((AdView) view).getAdSize()
                : ((AdLayout) view).getAdSize();
        // The detail reads like " com.amazon.device.ads.AdLayout 320x50".
        record("onReceivedAd", " " + view.getClass().getName() + " " + size);
    }

    @Override
    public void onReceivedAd() {
        record("onReceivedAd", "");
    }

    @Override
    public void onFailedToReceiveAd() {
        record("onFailedToReceiveAd", "");
    }

    @Override
    public void onLeaveApplication() {
        record("onLeaveApplication", "");
    }

    @Override
    public void onDismissScreen() {
        record("onDismissScreen", "");
    }
}
