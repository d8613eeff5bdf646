package com.unity3d.player;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.adjust.sdk.ActivityPackage;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import server.StubServer;

/**
 * The start: does the host's part under Robolectric (mvn -B test -Dtest=Start). It launches the
 * launcher activity, taps "同意" on each dialog as a user would, opens each activity the app starts
 * as the system would, then calls what the game's scripts call, printing the app's log lines and
 * the messages Unity received.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirmBtn));
        open(nextStarted());
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Activity game = open(nextStarted());

        AdsManager ads = AdsManager.getInstance();
        idle(1500);
        // the user closes the native banner, then the banner it covered, at their words "关闭"
        ArrayList<View> close = new ArrayList<>();
        game.getWindow().getDecorView().findViewsWithText(close, "关闭", View.FIND_VIEWS_WITH_TEXT);
        Collections.reverse(close);
        for (View view : close) {
            tap(view);
        }
        ads.RewardShow();
        idle(1500);
        ads.InterstitialShow();
        idle(1500);
        ads.SecondaryClosureAd();
        idle(1500);
        ads.SecondaryClosureAd();
        idle(1500);
        ads.NativeInterstitial_Show();
        idle(500);
        ads.GotoScene();
        open(nextStarted());
        System.out.println("game brought back: " + nextStarted());
        System.out.println("UMeng started: " + UMConfigure.getInitStatus());
        AdjustFunc.AdjustEvent("abc123");
        System.out.println("Adjust package queue: " + adjustQueue("event abc123"));
        LoginActivity.ExitGameSDK(game);
        idle(100);
        System.out.println("game finished: " + game.isFinishing());
        System.out.println("Unity received: " + UnityPlayer.messages);
    }

    /** Runs the main thread's queue for ms milliseconds, as the system's main loop would. */
    public static void idle(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps a view as a finger does: a touch down and up at its centre on the screen, delivered
     * through its window, so that a view that can't be seen or reached there doesn't get it.
     */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the app started, waiting up to 10 s for it; null when none. */
    public static Intent nextStarted() throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            idle(0);
        }
        return null;
    }

    /**
     * The packages Adjust saved in its queue (kind, and an event's token), read from the app's
     * files once they hold the given entry or after 10 s.
     */
    public static List<String> adjustQueue(String entry) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "AdjustIoPackageQueue");
        List<String> queue = new ArrayList<>();
        for (int i = 0; i < 100 && !queue.contains(entry); i++) {
            idle(100);
            queue.clear();
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                for (Object item : (List<?>) in.readObject()) {
                    ActivityPackage activityPackage = (ActivityPackage) item;
                    String token = activityPackage.getParameters().get("event_token");
                    queue.add(activityPackage.getActivityKind() + (token == null ? "" : " " + token));
                }
            } catch (java.io.IOException notWrittenYet) {
                // Adjust writes the file on its own thread
            }
        }
        return queue;
    }

    /** Opens the activity an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
