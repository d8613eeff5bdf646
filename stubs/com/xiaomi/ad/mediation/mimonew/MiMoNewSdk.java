package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

/**
 * Stand-in for Xiaomi's MiMo ad SDK (ad service, not served). init answers onSuccess. Every ad
 * load answers later on the main thread through answer(): with an ad, or, while a test has set
 * loadError to a code other than 0, with that error.
 */
public class MiMoNewSdk {
    public static int loadError = 0;

    public static void init(Context context, String appId, String appName, MIMOAdSdkConfig config,
                            IMediationConfigInitListener listener) {
        listener.onSuccess();
    }

    public static void answer(Runnable load) {
        new Handler(Looper.getMainLooper()).post(load);
    }
}
