/*
 * Checks the banner custom event that loads a Google AdView. Each test passes a JSON server
 * parameter and a legacy mediation size, idles the main looper so the posted load can answer, and
 * then reads what the RecordingListener received and what the AdView was built with. The load
 * answers through a Handler post, so the listener hears nothing until the looper is idled. One
 * test relies on this to show that a destroy made before idling silences every callback. The
 * test-device list lives in a process-wide singleton, so the test that fills it also empties it.
 */
package com.admob.ads.MediationAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.ads.AdSize;
import com.google.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.AdView;
import com.quavera.adnetworkmediation.RRAdNetworkMediation;
import com.quavera.mikevskateparty.RecordingListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AdmobBannerAdapterTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final AdmobBannerAdapter adapter = new AdmobBannerAdapter();
    private final RecordingListener listener = new RecordingListener();

    /**
     * Idling runs the load's posted answer on the main looper, so each call made through this
     * helper has already reached the listener when it returns.
     */
    private void request(String parameter, AdSize size) {
        adapter.requestBannerAd(listener, activity, "label", parameter, size,
                new MediationAdRequest(), null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadsTheAdUnitAndForwardsATap() {
        // The test expects the id to become the ad unit id, and the ecpm "1.5" to come back
        // unchanged as the "rusd" string in the request's network extras.
        request("{\"id\":\"unit-1\",\"ecpm\":\"1.5\"}", AdSize.BANNER);

        assertEquals(Collections.singletonList("onReceivedAd"), listener.calls);
        AdView view = (AdView) listener.view;
        assertEquals("unit-1", view.getAdUnitId());
        assertSame(com.google.android.gms.ads.AdSize.BANNER, view.getAdSize());
        assertEquals("1.5", view.getAdRequest().getNetworkExtras().getExtras().getString("rusd"));

        // A tap on the loaded view is expected to reach the listener as onLeaveApplication, and
        // destroy is expected to drop the view's request.
        view.performClick();
        assertEquals(Arrays.asList("onReceivedAd", "onLeaveApplication"), listener.calls);
        adapter.destroy();
        assertNull(view.getAdRequest());
    }

    @Test
    public void eachRequestedSizeMapsToItsGoogleSize() {
        // Sizes are compared by identity. The unmatched 250x250 is expected to fall back to
        // BANNER, like the 320x50 request. The adapter is reused in every pass, and listener.view
        // holds the latest view.
        AdSize[] requested = {AdSize.BANNER, AdSize.IAB_MRECT, AdSize.IAB_BANNER,
                AdSize.IAB_LEADERBOARD, AdSize.SMART_BANNER, new AdSize(250, 250)};
        com.google.android.gms.ads.AdSize[] expected = {
                com.google.android.gms.ads.AdSize.BANNER,
                com.google.android.gms.ads.AdSize.MEDIUM_RECTANGLE,
                com.google.android.gms.ads.AdSize.FULL_BANNER,
                com.google.android.gms.ads.AdSize.LEADERBOARD,
                com.google.android.gms.ads.AdSize.SMART_BANNER,
                com.google.android.gms.ads.AdSize.BANNER};
        for (int i = 0; i < requested.length; i++) {
            request("{\"id\":\"unit-1\",\"ecpm\":\"1\"}", requested[i]);
            // A failing pass is labelled with the requested size's text, such as "250x250".
            assertSame(requested[i].toString(), expected[i], ((AdView) listener.view).getAdSize());
        }
    }

    @Test
    public void rusdIsSentOnlyForAnEcpmOtherThanEmptyOrZero() {
        // The parameters cover ecpm "0", an empty ecpm and no ecpm. In each case the id "u" still
        // loads, but the request carries no network extras.
        for (String parameter : new String[] {"{\"id\":\"u\",\"ecpm\":\"0\"}",
                "{\"id\":\"u\",\"ecpm\":\"\"}", "{\"id\":\"u\"}"}) {
            request(parameter, AdSize.BANNER);
            AdView view = (AdView) listener.view;
            assertEquals(parameter, "u", view.getAdUnitId());
            assertNull(parameter, view.getAdRequest().getNetworkExtras());
        }
        assertEquals(Collections.nCopies(3, "onReceivedAd"), listener.calls);
    }

    @Test
    public void anEmptyIdFails() {
        // The load reports failure for an empty ad unit id, so only onFailedToReceiveAd is
        // expected.
        request("{\"id\":\"\",\"ecpm\":\"1\"}", AdSize.BANNER);
        assertEquals(Collections.singletonList("onFailedToReceiveAd"), listener.calls);
    }

    @Test
    public void theTestDevicesReachTheRequest() {
        // The finally block clears the shared list even if the request throws, so later tests
        // start with no test devices.
        RRAdNetworkMediation.instance()._testDevices.add("device-1");
        try {
            request("{\"id\":\"unit-1\",\"ecpm\":\"1\"}", AdSize.BANNER);
        } finally {
            RRAdNetworkMediation.instance()._testDevices.clear();
        }
        assertTrue(((AdView) listener.view).getAdRequest().getTestDevices().contains("device-1"));
    }

    @Test
    public void noCallFollowsDestroy() {
        // This test calls the adapter directly, without the idling helper, so destroy runs while
        // the load's answer is still posted. The empty list then shows that the answer found no
        // listener.
        adapter.requestBannerAd(listener, activity, "label", "{\"id\":\"unit-1\",\"ecpm\":\"1\"}",
                AdSize.BANNER, new MediationAdRequest(), null);
        adapter.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.emptyList(), listener.calls);
    }
}
