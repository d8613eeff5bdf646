/*
 * Tests PrivacyActivity's first-launch consent dialog: agreeing stores the permit flag and leads
 * on to LoginActivity, the two links open the policy over the dialog, cancelling ends the screen
 * with nothing stored, and a stored flag skips the dialog entirely.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** First-launch consent (PrivacyActivity, PrivacyWindow). */
@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {
    @Before
    public void setUp() throws Exception {
        Reset.all();
    }

    /**
     * Reads the flag PrivacyActivity stores on agreement; false when never written.
     */
    private boolean permit() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Data", Context.MODE_PRIVATE).getBoolean("permit", false);
    }

    @Test
    public void agreeStoresConsentAndOpensLoginOnceSwitchesLoaded() throws Exception {
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("温馨提示", ((TextView) dialog.findViewById(R.id.titile)).getText().toString());
        assertEquals("退出应用", ((TextView) dialog.findViewById(R.id.cancelBtn)).getText().toString());
        Start.tap(dialog.findViewById(R.id.confirmBtn));

        // The flag is stored by the time the tap returns; Util.isInit is checked only after
        // nextStarted has polled for the login start.
        assertTrue(permit());
        Intent next = Start.nextStarted();
        assertTrue(Util.isInit);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The consent screen is recorded so ExitGame can finish it later.
        assertTrue(MainActivity.activities.contains(activity));
    }

    @Test
    public void linksOpenThePolicyOverTheConsentWhichBackCannotClose() throws Exception {
        Robolectric.buildActivity(PrivacyActivity.class).setup();
        Dialog consent = ShadowDialog.getLatestDialog();
        // Back must leave the consent dialog up.
        consent.onBackPressed();
        assertTrue(consent.isShowing());
        TextView text = consent.findViewById(R.id.privacy);
        // Offsets 340 and 349 each lie in one link of the consent text; the span search over 8
        // characters from each must find exactly one clickable span. Its click opens a policy
        // dialog while the consent stays shown, and the policy is dismissed before the next link.
        for (int start : new int[]{340, 349}) {
            ClickableSpan[] spans = ((Spanned) text.getText()).getSpans(start, start + 8, ClickableSpan.class);
            assertEquals(1, spans.length);
            spans[0].onClick(text);
            Dialog policy = ShadowDialog.getLatestDialog();
            assertTrue(((TextView) policy.findViewById(R.id.content)).getText().toString().contains("隐私"));
            assertTrue(consent.isShowing());
            policy.dismiss();
        }
        // Opening the links gives no consent.
        assertFalse(permit());
    }

    @Test
    public void exitFinishesAndStoresNothing() throws Exception {
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        Start.tap(ShadowDialog.getLatestDialog().findViewById(R.id.cancelBtn));
        assertTrue(activity.isFinishing());
        assertFalse(permit());
        // 300 ms of idling shows that no screen is opened after the cancel.
        Start.idle(300);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void storedConsentSkipsTheDialog() throws Exception {
        // A stored flag makes the start go straight to the login screen.
        RuntimeEnvironment.getApplication().getSharedPreferences("Data", Context.MODE_PRIVATE).edit().putBoolean("permit", true).commit();
        Robolectric.buildActivity(PrivacyActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(LoginActivity.class.getName(), Start.nextStarted().getComponent().getClassName());
    }
}
