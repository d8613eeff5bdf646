package com.unity3d.player;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class UMeng {
    /**
     * Starts analytics with the key and channel from cfg. SDK logging follows cfg.isDebug, and
     * page views are collected automatically.
     */
    public static void UmengInit(Context context) {
        String appKey = cfg.UmengKey;
        String channel = cfg.Channel;
        String appSecret = "";

        // appKey, channel, deviceType, appSecret
        UMConfigure.init(context, appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, appSecret);
        UMConfigure.setLogEnabled(cfg.isDebug);
        //采集数据
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }
}
