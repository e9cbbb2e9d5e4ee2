/*
 * Checks the banner custom event that builds an Amazon AdLayout from a JSON parameter holding the
 * app key, the ecpm and isTestingEnabled. The tests read these values back from AdRegistration's
 * process-wide flags, from the layout's size and pixel width, and from its targeting options.
 * request() captures adapter.adLayout before idling, so a test can compare the layouts of
 * successive requests. AdRegistration keeps its static values between tests, so each test that
 * checks them first sets them through its own request.
 */
package com.amazon.ads.MediationAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdRegistration;
import com.google.ads.AdSize;
import com.google.ads.mediation.MediationAdRequest;
import com.quavera.mikevskateparty.RecordingListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AmazonAdBannerAdapterTest {
    /**
     * isTestingEnabled true is expected to switch on both testing and logging in AdRegistration.
     */
    private static final String PARAMETER = "{\"key\":\"k1\",\"ecpm\":\"1.5\",\"isTestingEnabled\":true}";

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * The field is not final because several tests assign a fresh adapter. One adapter keeps its
     * layout until destroy.
     */
    private AmazonAdBannerAdapter adapter = new AmazonAdBannerAdapter();
    private final RecordingListener listener = new RecordingListener();

    /**
     * The listener is a parameter so one test can send a second request to a different listener.
     */
    private AdLayout request(RecordingListener to, String parameter, AdSize size) {
        adapter.requestBannerAd(to, activity, "label", parameter, size, new MediationAdRequest(), null);
        // The layout is read before idling, so it is the one this request used even if a later
        // answer changes things.
        AdLayout layout = adapter.adLayout;
        shadowOf(Looper.getMainLooper()).idle();
        return layout;
    }

    @Test
    public void registersLoadsAndForwardsExpandAndCollapse() {
        AdLayout layout = request(listener, PARAMETER, AdSize.BANNER);

        assertEquals("k1", AdRegistration.getAppKey());
        assertTrue(AdRegistration.isTestingEnabled());
        assertTrue(AdRegistration.isLoggingEnabled());
        assertSame(com.amazon.device.ads.AdSize.SIZE_320x50, layout.getAdSize());
        // At the default density the layout width equals the dp width, 320 × 1 = 320.
        assertEquals(320, layout.getLayoutParams().width);
        assertEquals("1.5", layout.getTargetingOptions().getAdvancedOption("ec"));
        assertEquals(Collections.singletonList("onReceivedAd"), listener.calls);
        assertSame(layout, listener.view);

        // A tap on a loaded layout expands and then collapses it, and the test expects those two
        // events as onLeaveApplication followed by onDismissScreen.
        layout.performClick();
        assertEquals(Arrays.asList("onReceivedAd", "onLeaveApplication", "onDismissScreen"),
                listener.calls);
        adapter.destroy();
    }

    @Test
    public void eachRequestedSizeMapsToItsAmazonSizeAndWidth() {
        // The width follows the requested size, not the Amazon size. IAB_BANNER maps to
        // SIZE_600x90 yet gets width 468, and 250x250 falls back to SIZE_320x50 yet gets width
        // 250.
        AdSize[] requested = {AdSize.BANNER, AdSize.IAB_LEADERBOARD, AdSize.IAB_MRECT,
                AdSize.IAB_BANNER, new AdSize(250, 250)};
        com.amazon.device.ads.AdSize[] expected = {com.amazon.device.ads.AdSize.SIZE_320x50,
                com.amazon.device.ads.AdSize.SIZE_728x90, com.amazon.device.ads.AdSize.SIZE_300x250,
                com.amazon.device.ads.AdSize.SIZE_600x90, com.amazon.device.ads.AdSize.SIZE_320x50};
        int[] widths = {320, 728, 300, 468, 250};
        for (int i = 0; i < requested.length; i++) {
            adapter = new AmazonAdBannerAdapter();
            AdLayout layout = request(listener, PARAMETER, requested[i]);
            assertSame(requested[i].toString(), expected[i], layout.getAdSize());
            assertEquals(requested[i].toString(), widths[i], layout.getLayoutParams().width);
        }
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void theWidthIsScaledByTheScaledDensity() {
        // At xhdpi the scaled density is 2, so the 320 dp banner is 320 × 2 = 640 pixels wide.
        assertEquals(640, request(listener, PARAMETER, AdSize.BANNER).getLayoutParams().width);
    }

    @Test
    public void theLayoutIsBuiltOnceAndKeptUntilDestroy() {
        // The second request, for IAB_MRECT, reuses the first layout, which keeps 320x50. Only
        // after destroy is a new layout built.
        AdLayout first = request(listener, PARAMETER, AdSize.BANNER);
        assertSame(first, request(listener, PARAMETER, AdSize.IAB_MRECT));
        assertSame(com.amazon.device.ads.AdSize.SIZE_320x50, first.getAdSize());

        adapter.destroy();
        assertNotSame(first, request(listener, PARAMETER, AdSize.BANNER));
    }

    @Test
    public void aRequestDuringALoadStartsNoOtherAndItsListenerGetsTheResult() {
        RecordingListener newest = new RecordingListener();
        // This is a direct call with no idling, so the first load is still pending when the second
        // request arrives. The second request is expected to start no load of its own. The one
        // posted answer goes to the listener set when it runs, which is the newest.
        adapter.requestBannerAd(listener, activity, "label", PARAMETER, AdSize.BANNER,
                new MediationAdRequest(), null);
        assertTrue(adapter.adLayout.isLoading());
        request(newest, PARAMETER, AdSize.BANNER);

        assertFalse(adapter.adLayout.isLoading());
        assertEquals(Collections.emptyList(), listener.calls);
        assertEquals(Collections.singletonList("onReceivedAd"), newest.calls);
    }

    @Test
    public void ecIsSetOnlyForAnEcpmOtherThanEmptyOrZero() {
        // Both "0" and "" should leave the "ec" option unset. A new adapter in each pass makes the
        // layout's options come from this load alone.
        for (String ecpm : new String[] {"0", ""}) {
            adapter = new AmazonAdBannerAdapter();
            AdLayout layout = request(listener,
                    "{\"key\":\"k1\",\"ecpm\":\"" + ecpm + "\",\"isTestingEnabled\":true}", AdSize.BANNER);
            assertNull(ecpm, layout.getTargetingOptions().getAdvancedOption("ec"));
        }
    }

    @Test
    public void testingAndLoggingAreOffWithoutIsTestingEnabled() {
        // The second parameter has no isTestingEnabled, so it is expected to turn off the flags
        // the first request turned on and to replace the key.
        request(listener, PARAMETER, AdSize.BANNER);
        request(listener, "{\"key\":\"k2\",\"ecpm\":\"1\"}", AdSize.BANNER);

        assertEquals("k2", AdRegistration.getAppKey());
        assertFalse(AdRegistration.isTestingEnabled());
        assertFalse(AdRegistration.isLoggingEnabled());
    }

    @Test
    public void anEmptyKeyFails() {
        // The load fails when the registered app key is empty.
        request(listener, "{\"key\":\"\",\"ecpm\":\"1\",\"isTestingEnabled\":false}", AdSize.BANNER);
        assertEquals(Collections.singletonList("onFailedToReceiveAd"), listener.calls);
    }
}
