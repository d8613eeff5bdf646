package com.xiaomi.ad.mediation.internal.config;

/** Stand-in for Xiaomi's MiMo ad SDK (not served): the init result callback. */
public interface IMediationConfigInitListener {
    void onSuccess();

    void onFailed(int error);
}
