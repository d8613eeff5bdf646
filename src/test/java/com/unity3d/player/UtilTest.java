/*
 * Checks how Util.Init applies remote switch JSON, run under Robolectric against StubServer on a
 * local port; start() points Util.serverURL and the http proxy at that server. Each case goes
 * through init, which clears Util.isInit, sets the switch body served, empties the request log,
 * calls Init and waits for isInit. The asserts then read Util's static fields and the logged
 * paths.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;

import server.StubServer;

/** Remote switches (Util.Init), against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class UtilTest {
    private String base;
    /**
     * Text of stubs/switch.json for tests to edit; replace changes nothing if the file's list
     * isn't written exactly as ["Shanghai"].
     */
    private String served;

    @Before
    public void setUp() throws Exception {
        Reset.all();
        base = StubServer.start();
        served = new String(Files.readAllBytes(Paths.get("stubs/switch.json")), "UTF-8");
    }

    private static void awaitInit() throws Exception {
        // Polls at most 200 times, 25 ms apart, so about 5 s, before the assertion fails.
        for (int i = 0; i < 200 && !Util.isInit; i++) {
            Thread.sleep(25);
        }
        assertTrue(Util.isInit);
    }

    private static void init(String switches) throws Exception {
        // Cleared first so the wait covers this Init and not an earlier one; null switches makes
        // the server send stubs/switch.json.
        Util.isInit = false;
        StubServer.switches = switches;
        StubServer.requests.clear();
        Util.getInstance().Init(RuntimeEnvironment.getApplication());
        awaitInit();
    }

    private static void assertDefaults() {
        assertEquals(30, Util.native_interstitial_interval);
        assertEquals(20, Util.native_interstitial_close_probability);
        assertEquals(5, Util.native_banenr_half_screen_count);
        assertFalse(Util.native_enable);
    }

    @Test
    public void launchAppliesTheServedSwitches() throws Exception {
        Robolectric.buildActivity(PrivacyActivity.class).setup();
        awaitInit();
        assertEquals("Shanghai", Util.exportAd_disable_city.getString(0));
        assertEquals(1, Util.native_interstitial_interval);
        assertEquals(50, Util.native_interstitial_close_probability);
        assertEquals(20, Util.native_banner_interval);
        assertEquals(3, Util.native_banenr_half_screen_count);
        assertEquals(1, Util.secondaryClosedInterval);
        assertEquals(1, Util.interstitialInterval);
        assertEquals(2, Util.halfInterstitial_Interstitial_Interval);
        assertEquals(1, Util.reward_halfInterstitial_Interstitial_Interval);
        // the region the IP services give this machine is not listed
        assertTrue(Util.native_enable);
        assertTrue(StubServer.requests.toString().contains("ip-api.com/json/127.0.0.1"));
    }

    @Test
    public void unreachableOrFailingServerKeepsTheDefaults() throws Exception {
        // Nothing is expected to listen on port 1; the second URL gets 404 because the server
        // answers only the switch, IP and /json/ paths.
        Util.serverURL = "http://127.0.0.1:1/switch.json";
        init(null);
        assertDefaults();
        Util.serverURL = base + "/missing.json";
        init(null);
        assertDefaults();
    }

    @Test
    public void badReplyKeepsWhatWasReadBeforeAndSkipsTheCityCheck() throws Exception {
        init("<html>not json</html>");
        assertDefaults();
        // The close probability is absent here; the test expects the interval to apply,
        // native_enable to stay false despite true, and only the switch fetch to be logged, so no
        // IP lookup.
        init("{\"exportAd_disable_city\":[\"Beijing\"],\"native_interstitial_interval\":7,\"native_enable\":true}");
        assertEquals(7, Util.native_interstitial_interval);
        assertEquals(20, Util.native_interstitial_close_probability);
        assertFalse(Util.native_enable);
        assertEquals(1, StubServer.requests.size());
    }

    @Test
    public void listedRegionSwitchesNativeAdsOffAndAnEmptyListAsksNoIp() throws Exception {
        init(served.replace("[\"Shanghai\"]", "[\"Shanghai\", \"Beijing\"]"));
        assertFalse(Util.native_enable);
        // With an empty list, native ads stay on and the one logged request is the switch fetch.
        init(served.replace("[\"Shanghai\"]", "[]"));
        assertTrue(Util.native_enable);
        assertEquals(1, StubServer.requests.size());
    }
}
