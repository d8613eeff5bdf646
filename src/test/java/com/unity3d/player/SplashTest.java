/*
 * Tests the switch from a scene to the game through a splash: GotoScene picks NativeSplashActivity
 * when native ads are on and SplashActivity otherwise, and the native splash counts down, lets its
 * close button switch early, and goes straight on when the ad fails or native ads are off. Each
 * path must end with the game started and the splash recorded in MainActivity.activities.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The splash scene switch (AdsManager.GotoScene, NativeSplashActivity, SplashActivity). */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Before
    public void setUp() throws Exception {
        Reset.all();
    }

    /** The game is the next activity started: the splash is recorded under it. */
    private static void assertGameNext(Activity splash, Intent next) {
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(MainActivity.activities.contains(splash));
    }

    /**
     * Unlike Start.nextStarted this doesn't wait: null means nothing was started by the time of
     * the call.
     */
    private static Intent startedNow() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String countDown(Activity splash) {
        return ((TextView) splash.findViewById(R.id.countDown)).getText().toString();
    }

    @Test
    public void gotoSceneOpensTheSplashForTheSwitchThenTheGame() throws Exception {
        Util.native_enable = true;
        Robolectric.buildActivity(MainActivity.class).setup();
        AdsManager.getInstance().GotoScene();
        assertEquals(NativeSplashActivity.class.getName(), Start.nextStarted().getComponent().getClassName());
        Util.native_enable = false;
        AdsManager.getInstance().GotoScene();
        // Opening SplashActivity starts the game within its onCreate, so startedNow already sees
        // it.
        assertGameNext(Start.open(Start.nextStarted()), startedNow());
    }

    @Test
    public void countdownRunsFourToZeroThenOpensTheGame() throws Exception {
        Util.native_enable = true;
        Activity splash = Robolectric.buildActivity(NativeSplashActivity.class).setup().get();
        View close = splash.findViewById(R.id.closeBtn);
        // A loaded ad shows its large image with the video container gone.
        assertEquals(View.VISIBLE, splash.findViewById(R.id.view_large_image).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.view_video_container).getVisibility());
        List<String> shown = new ArrayList<>();
        // Polls for up to 500 rounds of 20 ms, noting each new countdown text until five are seen;
        // the close button is invisible at the first value and visible from the second.
        for (int i = 0; i < 500 && shown.size() < 5; i++) {
            Start.idle(20);
            if (!countDown(splash).isEmpty() && !shown.contains(countDown(splash))) {
                shown.add(countDown(splash));
                assertEquals(shown.size() >= 2 ? View.VISIBLE : View.INVISIBLE, close.getVisibility());
            }
        }
        assertEquals("[4, 3, 2, 1, 0]", shown.toString());
        assertGameNext(splash, Start.nextStarted());
    }

    @Test
    public void closeTapSwitchesToTheGame() throws Exception {
        Util.native_enable = true;
        Activity splash = Robolectric.buildActivity(NativeSplashActivity.class).setup().get();
        // Waits for the text 3, then closes early.
        for (int i = 0; i < 200 && !countDown(splash).equals("3"); i++) {
            Start.idle(20);
        }
        Start.tap(splash.findViewById(R.id.closeBtn));
        assertGameNext(splash, startedNow());
        // the countdown stops with the switch: the game is not opened a second time at -1
        Start.idle(5000);
        assertEquals(null, startedNow());
        // Only the splash is recorded, once, by the close's switch.
        assertEquals(1, MainActivity.activities.size());
    }

    @Test
    public void loadErrorOrNativeOffGoStraightToTheGame() throws Exception {
        // A load error, or native ads off, each make the splash start the game during its setup.
        Util.native_enable = true;
        MiMoNewSdk.loadError = -300;
        assertGameNext(Robolectric.buildActivity(NativeSplashActivity.class).setup().get(), startedNow());
        Util.native_enable = false;
        assertGameNext(Robolectric.buildActivity(NativeSplashActivity.class).setup().get(), startedNow());
    }
}
