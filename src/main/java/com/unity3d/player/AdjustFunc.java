/*
 * Starts the attribution SDK and reports events to it. AdjustInit turns on the OAID and IMEI
 * readers, picks the sandbox environment when cfg.isDebug is true and production otherwise, and
 * starts the SDK with cfg.adjustCode; AdjustEvent tracks one event by token.
 */
package com.unity3d.player;

import android.content.Context;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.imei.AdjustImei;
import com.adjust.sdk.oaid.AdjustOaid;

public class AdjustFunc {
    /**
     * 初始化归因
     */
    public static void AdjustInit(Context context){
        AdjustOaid.readOaid(context);
        AdjustImei.readImei();
        String environmentVar = cfg.isDebug ?
                AdjustConfig.ENVIRONMENT_SANDBOX
                :
                AdjustConfig.ENVIRONMENT_PRODUCTION;
        AdjustConfig config = new AdjustConfig(context, cfg.adjustCode, environmentVar);
        config.setLogLevel(LogLevel.VERBOSE);
        Adjust.onCreate(config);
        Adjust.onResume();
    }

    /**
     * 触发归因事件
     */
    public static void AdjustEvent(String main){
        // The argument is the event token as given; nothing else is attached before tracking.
        AdjustEvent event = new AdjustEvent(main);
        Util.print("触发埋点："+main);
        Adjust.trackEvent(event);
    }
}
