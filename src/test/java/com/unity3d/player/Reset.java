package com.unity3d.player;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.adjust.sdk.Adjust;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Timer;

import server.StubServer;

/** Puts the app's static state, the stand-ins and the stand-in server back as a new process has them. */
class Reset {
    static void all() throws Exception {
        Util.native_interstitial_interval = 30;
        Util.native_interstitial_close_probability = 20;
        Util.native_banner_interval = 30;
        Util.native_banenr_half_screen_count = 5;
        Util.interstitialInterval = 30;
        Util.halfInterstitial_Interstitial_Interval = 30;
        Util.reward_halfInterstitial_Interstitial_Interval = 30;
        Util.secondaryClosedInterval = 30;
        Util.native_enable = false;
        Util.exportAd_disable_city = null;
        Util.isInit = false;
        MainActivity.activities.clear();
        UnityPlayer.messages.clear();
        MiMoNewSdk.loadError = 0;
        MiCommplatform.loginCode = 0;
        MiCommplatform.exitCode = 10001;
        StubServer.switches = null;
        StubServer.requests.clear();
        StubServer.start();
        // The system grants the manifest's INTERNET at install; Adjust starts anew on this test's files
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        Field adjust = Adjust.class.getDeclaredField("defaultInstance");
        adjust.setAccessible(true);
        adjust.set(null, null);
        // AdsManager: a new instance, with the old one's timers stopped and its statics as loaded
        AdsManager old = (AdsManager) field("instance").get(null);
        for (String timer : new String[]{"bannerTimer", "secondaryTimer", "nativeBannerTimer", "nativeInterstitialTImer"}) {
            Timer value = old == null ? null : (Timer) field(timer).get(old);
            if (value != null) {
                value.cancel();
            }
        }
        field("instance").set(null, null);
        field("isTimeOut").set(null, false);
        field("isSHowhalf").set(null, false);
        field("isCanShowNativeInterstitial").set(null, false);
        field("nativeBannerCount").set(null, 1);
    }

    private static Field field(String name) throws NoSuchFieldException {
        Field field = AdsManager.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
