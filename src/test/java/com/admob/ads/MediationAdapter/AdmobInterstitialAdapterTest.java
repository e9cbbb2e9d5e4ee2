/*
 * Checks the interstitial custom event that loads through the Google SDK. A test requests, idles
 * so the posted load answers, and then shows the ad. Requesting and idling are kept apart so a
 * test can act while the load is still pending.
 */
package com.admob.ads.MediationAdapter;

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
public class AdmobInterstitialAdapterTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final AdmobInterstitialAdapter adapter = new AdmobInterstitialAdapter();
    private final RecordingListener listener = new RecordingListener();

    private void request(String parameter) {
        adapter.requestInterstitialAd(listener, activity, "label", parameter,
                new MediationAdRequest(), null);
    }

    /**
     * Runs the posted load answer. Keeping this out of request() lets two tests show or destroy
     * before the answer arrives.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadsShowsAndReportsTheClose() {
        request("{\"id\":\"unit-1\",\"ecpm\":\"1.5\"}");
        idle();
        // Showing a loaded ad is expected to report onDismissScreen right after onReceivedAd.
        adapter.showInterstitial();

        assertEquals(Arrays.asList("onReceivedAd", "onDismissScreen"), listener.calls);
        adapter.destroy();
    }

    @Test
    public void showingBeforeTheLoadDoesNothing() {
        request("{\"id\":\"unit-1\",\"ecpm\":\"1.5\"}");
        // A show before the load answers reports nothing, and the later answer still arrives as
        // onReceivedAd.
        adapter.showInterstitial();
        assertEquals(Collections.emptyList(), listener.calls);

        idle();
        assertEquals(Collections.singletonList("onReceivedAd"), listener.calls);
    }

    @Test
    public void anEmptyIdFails() {
        request("{\"id\":\"\",\"ecpm\":\"1.5\"}");
        idle();
        assertEquals(Collections.singletonList("onFailedToReceiveAd"), listener.calls);
    }

    @Test
    public void noCallFollowsDestroy() {
        request("{\"id\":\"unit-1\",\"ecpm\":\"1.5\"}");
        // Destroy comes before the pending answer and before the show, so neither may reach the
        // listener.
        adapter.destroy();
        idle();
        adapter.showInterstitial();
        assertEquals(Collections.emptyList(), listener.calls);
    }
}
