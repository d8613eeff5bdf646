/*
 * Tests what starting MainActivity sets going, and how LoginActivity.ExitGameSDK acts on the exit
 * dialog's result code, which MiCommplatform.exitCode feeds.
 */
package com.unity3d.player;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.adjust.sdk.oaid.AdjustOaid;
import com.umeng.commonsdk.UMConfigure;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The game activity's start, the exit dialog and the analytics. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void setUp() throws Exception {
        Reset.all();
    }

    @Test
    public void gameStartSetsTheAdsAndAnalyticsGoing() throws Exception {
        // Cleared first, so read being true afterwards comes from this start.
        AdjustOaid.read = false;
        Robolectric.buildActivity(MainActivity.class).setup();
        Start.idle(50);
        assertTrue(UnityPlayer.messages.contains("Banner.onBannerAdLoaded"));
        assertTrue(AdjustOaid.read);
    }

    @Test
    public void exitDialogFinishesTheRecordedScreensAndTheGameOnlyWhenConfirmed() throws Exception {
        Activity privacy = Robolectric.buildActivity(Activity.class).setup().get();
        MainActivity.activities.add(privacy);
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Code 0 must leave every screen open; 10001 must finish both the recorded screen and the
        // game.
        MiCommplatform.exitCode = 0;
        LoginActivity.ExitGameSDK(game);
        Start.idle(50);
        assertFalse(privacy.isFinishing() || game.isFinishing());
        MiCommplatform.exitCode = 10001;
        LoginActivity.ExitGameSDK(game);
        Start.idle(50);
        assertTrue(privacy.isFinishing() && game.isFinishing());
    }

    @Test
    public void analyticsStartAndAnAdjustEventJoinsAdjustsQueue() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Checked with no idle, so UMeng's start is done within onCreate. Adjust writes its queue
        // on its own thread, so adjustQueue polls until the event appears beside the session
        // package.
        assertTrue(UMConfigure.getInitStatus());
        AdjustFunc.AdjustEvent("abc123");
        List<String> queue = Start.adjustQueue("event abc123");
        assertTrue(queue.toString(), queue.contains("session") && queue.contains("event abc123"));
    }
}
