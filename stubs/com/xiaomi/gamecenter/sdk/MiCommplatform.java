package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import java.util.UUID;

/**
 * Stand-in for Xiaomi's game center SDK (sign-in service, not served). It records the user's
 * consent, answers miLogin on the main thread with loginCode (0 and an account by default) and
 * miAppExit with exitCode (10001, confirmed, by default). A test may set either code.
 */
public class MiCommplatform {
    public static int loginCode = 0;
    public static int exitCode = 10001;
    private static final MiCommplatform instance = new MiCommplatform();
    private final String uid = UUID.randomUUID().toString();
    public boolean userAgreed;

    public static MiCommplatform getInstance() {
        return instance;
    }

    public void onUserAgreed(Activity activity) {
        userAgreed = true;
    }

    public void miLogin(Activity activity, final OnLoginProcessListener listener) {
        final int code = loginCode;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.finishLoginProcess(code, code == 0 ? new MiAccountInfo(uid) : null);
            }
        });
    }

    public void miAppExit(Activity activity, final OnExitListner listener) {
        final int code = exitCode;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onExit(code);
            }
        });
    }
}
