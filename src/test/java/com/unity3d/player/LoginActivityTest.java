/*
 * Tests LoginActivity under Robolectric: the notice dialog on first run, the stored agreement that
 * skips it, and the outcomes of the Xiaomi login and exit, whose result codes the tests set
 * through MiCommplatform's static fields before the activity starts. Exits are caught by a
 * temporary SecurityManager so the JVM keeps running.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;

import androidx.appcompat.app.AlertDialog;

import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

/** The notice dialog and the Xiaomi login (LoginActivity). */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Before
    public void setUp() throws Exception {
        Reset.all();
    }

    /**
     * Writes the same file and key LoginActivity checks; commit is synchronous, so the agreement
     * is on disk before the activity starts.
     */
    private static void agreeStored() {
        RuntimeEnvironment.getApplication().getSharedPreferences("privacy_file", Context.MODE_PRIVATE)
                .edit().putBoolean("privacy_key", true).commit();
    }

    /**
     * Only exact messages under this tag, written with a full-width colon, match.
     */
    private static boolean logged(String msg) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("XiaoMi：")) {
            if (item.msg.equals(msg)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void agreeLogsInAndOpensTheGame() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        // The notice sits at the bottom, as wide as the display, and back doesn't dismiss it.
        assertEquals(Gravity.BOTTOM, notice.getWindow().getAttributes().gravity);
        assertEquals(login.getWindowManager().getDefaultDisplay().getWidth(), notice.getWindow().getAttributes().width);
        notice.onBackPressed();
        assertTrue(notice.isShowing());

        // Agreeing stores the flag, tells the SDK, starts the ads, records the login screen and
        // opens the game.
        Start.tap(notice.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(MainActivity.class.getName(), Start.nextStarted().getComponent().getClassName());
        assertTrue(login.getSharedPreferences("privacy_file", Context.MODE_PRIVATE).getBoolean("privacy_key", false));
        assertTrue(MiCommplatform.getInstance().userAgreed);
        assertTrue(logged("广告初始化成功"));
        assertTrue(MainActivity.activities.contains(login));
    }

    @Test
    public void storedAgreementSkipsTheNotice() throws Exception {
        agreeStored();
        Robolectric.buildActivity(LoginActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), Start.nextStarted().getComponent().getClassName());
    }

    @Test
    public void failedLoginToastsAndADuplicateIsOnlyLogged() throws Exception {
        agreeStored();
        // Each code must start nothing; -102 and -1 show the failure toast and -18006 shows none.
        // Toasts are reset each round so the latest one is this round's.
        for (int code : new int[]{-102, -1, -18006}) {
            ShadowToast.reset();
            MiCommplatform.loginCode = code;
            Robolectric.buildActivity(LoginActivity.class).setup();
            Start.idle(50);
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            assertEquals(code == -18006 ? null : "登录失败", ShadowToast.getTextOfLatestToast());
        }
        // No failed login records its screen.
        assertTrue(MainActivity.activities.isEmpty());
    }

    @Test
    public void cancelledLoginAndExitEndTheProcess() throws Exception {
        agreeStored();
        // Code -12 must end in an exit, as must the notice's negative button once the stored
        // agreement is cleared.
        MiCommplatform.loginCode = -12;
        assertExits(new Runnable() {
            @Override
            public void run() {
                Robolectric.buildActivity(LoginActivity.class).setup();
            }
        });
        RuntimeEnvironment.getApplication().getSharedPreferences("privacy_file", Context.MODE_PRIVATE).edit().clear().commit();
        assertExits(new Runnable() {
            @Override
            public void run() {
                Robolectric.buildActivity(LoginActivity.class).setup();
                Start.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
            }
        });
    }

    /** The action ends in ExitGame (the recorded screens finish) and System.exit(0). */
    private static void assertExits(Runnable action) {
        // A plain activity recorded beforehand shows ExitGame finishing earlier screens.
        Activity earlier = Robolectric.buildActivity(Activity.class).setup().get();
        MainActivity.activities.add(earlier);
        SecurityManager before = System.getSecurityManager();
        // checkPermission is left empty so nothing else is blocked; checkExit turns System.exit
        // into an exception carrying its status.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            action.run();
            // Runs posted work too, in case the exit is posted rather than done at once.
            ShadowLooper.idleMainLooper();
            fail("no exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
            assertTrue(earlier.isFinishing());
        } finally {
            // The old manager comes back even when an assertion fails, so later tests can leave
            // the JVM normally.
            System.setSecurityManager(before);
        }
        // ExitGame also emptied the list.
        assertFalse(MainActivity.activities.contains(earlier));
    }
}
