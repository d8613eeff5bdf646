/*
 * Holds the channel's settings as public static fields that any code may reassign: the debug flag
 * taken from the build type, the keys for the two analytics libraries, the channel name and the ad
 * app id.
 */
package com.unity3d.player;

import com.vd.mobcontrol.mi.BuildConfig;

/**
 * 渠道参数与广告位id。这里只放占位值，发布时换成渠道后台给的值。
 */
public class cfg {
    public static boolean isDebug = BuildConfig.DEBUG;//调试模式跟随构建类型
    public static String adjustCode = "adjust_token";//Adjust应用token
    public static String UmengKey = "umeng_app_key";//友盟appkey
    public static String Channel = "Xiaomi";//渠道
    public static String appId = "mimo_app_id";//广告appid
    /**
     * One slot id per ad format; the native interstitial test expects the ad title to show
     * nativeInterstitialId.
     */
    public static String bannerId = "mimo_banner_id";
    public static String interstitialId = "mimo_interstitial_id";
    public static String halfInterstitialId = "mimo_half_interstitial_id";
    public static String rewardId = "mimo_reward_id";
    public static String nativeBannerId = "mimo_native_banner_id";
    public static String nativeInterstitialId = "mimo_native_interstitial_id";
    public static String nativeSplashId = "mimo_native_splash_id";
}
