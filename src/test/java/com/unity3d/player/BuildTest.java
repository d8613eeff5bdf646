/*
 * Checks the app's merged manifest as Robolectric loads it: the launcher intent must open the
 * consent screen PrivacyActivity, and MainActivity must be declared singleTask.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ComponentName;
import android.content.pm.ActivityInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BuildTest {
    @Test
    public void manifestLaunchesConsentAndKeepsOneGame() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(PrivacyActivity.class.getName(),
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName());
        ActivityInfo game = app.getPackageManager().getActivityInfo(new ComponentName(app, MainActivity.class), 0);
        // singleTask makes a later start of MainActivity go to the running instance rather than
        // create a second game.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, game.launchMode);
    }
}
