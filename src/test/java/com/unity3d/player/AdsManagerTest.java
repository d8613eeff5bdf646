/*
 * Drives the ad calls the game's scripts make on AdsManager, under Robolectric. Each test resets
 * static state, sets Util's switches before the game activity is built, runs the main thread's
 * queue with Start.idle so ad callbacks arrive, then checks UnityPlayer.messages, the callbacks
 * passed to Unity, and the ad views in the game's window.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/** The ads the game's scripts call on AdsManager, after MainActivity started it. */
@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {
    private AdsManager ads;
    private MainActivity game;

    @Before
    public void setUp() throws Exception {
        // Stops the previous AdsManager's timers and drops its instance, so getInstance below
        // builds a new one.
        Reset.all();
        ads = AdsManager.getInstance();
    }

    /**
     * The switch is set before the activity is built because its start sets up the ads; the
     * startup messages are then cleared, so checks see only the test's own calls.
     */
    private void startGame(boolean nativeAds) throws Exception {
        Util.native_enable = nativeAds;
        game = Robolectric.buildActivity(MainActivity.class).setup().get();
        Start.idle(100);
        UnityPlayer.messages.clear();
    }

    private static int count(String message) {
        return Collections.frequency(UnityPlayer.messages, message);
    }

    private View find(int id) {
        return game.getWindow().getDecorView().findViewById(id);
    }

    @Test
    public void bannerShowsOnLoadAndClosesOnItsButton() throws Exception {
        Util.native_enable = false;
        game = Robolectric.buildActivity(MainActivity.class).setup().get();
        Start.idle(50);
        assertTrue(UnityPlayer.messages.containsAll(Arrays.asList("Banner.onBannerAdLoaded", "Banner.onAdShow")));
        ArrayList<View> close = new ArrayList<>();
        // The search matches any view whose text contains the word; the first match is tapped.
        game.getWindow().getDecorView().findViewsWithText(close, "关闭", View.FIND_VIEWS_WITH_TEXT);
        Start.tap(close.get(0));
        // Once the banner closes, the close view's parent is in no container.
        assertNull(close.get(0).getParent().getParent());
        assertTrue(UnityPlayer.messages.contains("Banner.onAdDismissed"));
    }

    @Test
    public void rewardShowsALoadedVideoAndLoadsTheNext() throws Exception {
        // With loads failing, a show with no video loaded only asks for one, and Unity hears the
        // error.
        MiMoNewSdk.loadError = -300;
        startGame(false);
        ads.RewardShow();
        Start.idle(50);
        assertEquals(Arrays.asList("Reward.onRewardVideoAdLoadError"), UnityPlayer.messages);
        MiMoNewSdk.loadError = 0;
        UnityPlayer.messages.clear();
        // With loads working, this call only loads; the next shows that video and, once it closes,
        // loads another, giving the six messages below in order.
        ads.RewardShow();
        Start.idle(50);
        ads.RewardShow();
        Start.idle(50);
        assertEquals(Arrays.asList("Reward.onRewardVideoAdLoaded", "Reward.onAdShown", "Reward.onAdReward",
                "Reward.onAdVideoComplete", "Reward.onAdClosed", "Reward.onRewardVideoAdLoaded"), UnityPlayer.messages);
    }

    @Test
    public void interstitialWaitsForItsInterval() throws Exception {
        // At interval 0 both calls show; at 30 only one of the next two does, three shows in all.
        Util.interstitialInterval = 0;
        startGame(false);
        ads.InterstitialShow();
        Start.idle(100);
        ads.InterstitialShow();
        Start.idle(100);
        assertEquals(2, count("Interstitial.onAdClosed"));
        Util.interstitialInterval = 30;
        ads.InterstitialShow();
        Start.idle(100);
        ads.InterstitialShow();
        Start.idle(100);
        assertEquals(3, count("Interstitial.onAdShown"));
    }

    @Test
    public void halfInterstitialShowsAndLoadsTheNext() throws Exception {
        startGame(false);
        ads.HalfInterstitialShow();
        Start.idle(50);
        assertEquals(Arrays.asList("HalfInterstitial.onAdShown", "HalfInterstitial.onAdVideoComplete",
                "HalfInterstitial.onAdClosed", "HalfInterstitial.onFullScreenInterstitialAdLoaded"), UnityPlayer.messages);
    }

    @Test
    public void secondaryCloseAlternatesHalfAndNativeOutsideItsInterval() throws Exception {
        // At interval 0 the calls show one half and one native interstitial; at 30 one more of the
        // next two shows. The last call gets no idle, so only what it does at once counts.
        Util.secondaryClosedInterval = 0;
        startGame(true);
        ads.SecondaryClosureAd();
        Start.idle(100);
        ads.SecondaryClosureAd();
        Start.idle(100);
        assertEquals(1, count("HalfInterstitial.onAdShown"));
        assertEquals(1, count("NativeInterstitial.onAdShown"));
        Util.secondaryClosedInterval = 30;
        ads.SecondaryClosureAd();
        Start.idle(100);
        ads.SecondaryClosureAd();
        assertEquals(3, count("HalfInterstitial.onAdShown") + count("NativeInterstitial.onAdShown"));
    }

    @Test
    public void nativeInterstitialShowsOverTheGameAndClosesOnItsButton() throws Exception {
        Util.native_interstitial_close_probability = -1;
        startGame(true);
        // The title is set during the call; the ad's frame then becomes visible within 100 rounds
        // of 20 ms.
        ads.NativeInterstitialShow();
        View title = find(R.id.view_title);
        View ad = (View) find(R.id.view_ad_container).getParent();
        assertEquals("广告 " + cfg.nativeInterstitialId, ((TextView) title).getText().toString());
        for (int i = 0; i < 100 && ad.getVisibility() != View.VISIBLE; i++) {
            Start.idle(20);
        }
        assertEquals(View.VISIBLE, ad.getVisibility());
        Start.tap(find(R.id.closeBtn));
        assertNull(ad.getParent());
        assertTrue(UnityPlayer.messages.contains("NativeInterstitial.onAdClose"));
    }

    @Test
    public void nativeInterstitialRulesIntervalAndCloseProbability() throws Exception {
        // The interval is 0 while the game starts and 30 for the two back-to-back calls, of which
        // one shows; at probability 100 the close takes no taps until the ad is tapped.
        Util.native_interstitial_interval = 0;
        Util.native_interstitial_close_probability = 100;
        startGame(true);
        Util.native_interstitial_interval = 30;
        ads.NativeInterstitial_Show();
        ads.NativeInterstitial_Show();
        Start.idle(50);
        assertEquals(1, count("NativeInterstitial.onAdShown"));
        View close = find(R.id.closeBtn);
        assertFalse(close.isClickable());
        Start.tap(find(R.id._ad_click));
        assertTrue(close.isClickable());
    }

    @Test
    public void nativeBannerTakesATenthAndHalfTheScreenEveryNthTime() throws Exception {
        // With the count at 5, the first native banner is a tenth of the screen, e.g. 192 px of
        // 1920, and its half-screen view is invisible.
        startGame(true);
        View banner = (View) find(R.id.half_screen).getParent();
        assertEquals(Util.getScreenHeight(game) / 10, banner.getLayoutParams().height);
        assertEquals(View.INVISIBLE, find(R.id.half_screen).getVisibility());
        Start.tap(find(R.id.mimo_banner_view_close));
        assertNull(banner.getParent());
        assertEquals(Arrays.asList("NativeBanner.onAdClose"), UnityPlayer.messages);

        // At a count of 1 each banner is half-screen, 960 px of 1920; a tap on its border also
        // closes it.
        Util.native_banenr_half_screen_count = 1;
        startGame(true);
        banner = (View) find(R.id.half_screen).getParent();
        assertEquals(Util.getScreenHeight(game) / 2, banner.getLayoutParams().height);
        Start.tap(find(R.id.mimo_banner_border));
        assertNull(banner.getParent());
        assertTrue(UnityPlayer.messages.contains("NativeBanner.onAdClicked"));
    }

    @Test
    public void nativeAdsOffLoadAndShowNoNativeAd() throws Exception {
        // With native ads off, the native call sends nothing and both secondary closes show half
        // interstitials; messages were not cleared, so startup names no native ad either.
        Util.secondaryClosedInterval = 0;
        Util.native_enable = false;
        game = Robolectric.buildActivity(MainActivity.class).setup().get();
        Start.idle(100);
        ads.NativeInterstitialShow();
        ads.SecondaryClosureAd();
        Start.idle(100);
        ads.SecondaryClosureAd();
        Start.idle(100);
        assertEquals(2, count("HalfInterstitial.onAdShown"));
        assertNull(find(R.id.half_screen));
        assertFalse(UnityPlayer.messages.toString().contains("Native"));
    }

    @Test
    public void loadErrorsReachUnity() throws Exception {
        // With loads failing and native ads on, startup reports a load error for all six ad kinds.
        MiMoNewSdk.loadError = -300;
        Util.native_enable = true;
        Robolectric.buildActivity(MainActivity.class).setup();
        Start.idle(50);
        assertTrue(UnityPlayer.messages.containsAll(Arrays.asList("Banner.onBannerAdLoadError",
                "Reward.onRewardVideoAdLoadError", "Interstitial.onFullScreenInterstitialAdLoadError",
                "HalfInterstitial.onFullScreenInterstitialAdLoadError", "NativeBanner.onFeedAdLoadError",
                "NativeInterstitial.onFeedAdLoadError")));
    }
}
