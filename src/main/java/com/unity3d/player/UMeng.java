/*
 * Starts the analytics SDK with the key and channel from cfg, the phone device type and an empty
 * secret, turns SDK logging on only when cfg.isDebug is set, and enables automatic page
 * collection.
 */
package com.unity3d.player;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class UMeng {
    public static void UmengInit(Context context) {
        // appKey, channel, deviceType, appSecret
        UMConfigure.init(context, cfg.UmengKey, cfg.Channel, UMConfigure.DEVICE_TYPE_PHONE, "");
        UMConfigure.setLogEnabled(cfg.isDebug);
        //采集数据
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }
}
