/*
 * Checks the Amazon interstitial custom event. request() idles, so the load has answered before
 * each test goes on, and a shown ad is expected to report its dismissal.
 */
package com.amazon.ads.MediationAdapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.ads.mediation.MediationAdRequest;
import com.quavera.mikevskateparty.RecordingListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AmazonAdInterstitialAdapterTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final AmazonAdInterstitialAdapter adapter = new AmazonAdInterstitialAdapter();
    private final RecordingListener listener = new RecordingListener();

    private void request(String parameter) {
        adapter.requestInterstitialAd(listener, activity, "label", parameter,
                new MediationAdRequest(), null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadsShowsAndReportsTheDismissal() {
        request("{\"key\":\"k1\",\"ecpm\":\"1.5\",\"isTestingEnabled\":false}");
        // showAd on a loaded ad calls onAdDismissed, which the test expects to arrive as
        // onDismissScreen.
        adapter.showInterstitial();

        assertEquals(Arrays.asList("onReceivedAd", "onDismissScreen"), listener.calls);
        adapter.destroy();
    }

    @Test
    public void anEmptyKeyFails() {
        // An empty key is registered, so the load fails.
        request("{\"key\":\"\",\"ecpm\":\"1.5\",\"isTestingEnabled\":false}");
        assertEquals(Collections.singletonList("onFailedToReceiveAd"), listener.calls);
    }
}
