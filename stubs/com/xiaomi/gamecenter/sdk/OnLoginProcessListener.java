package com.xiaomi.gamecenter.sdk;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

/** Stand-in for Xiaomi's game center SDK (not served): the login result callback. */
public interface OnLoginProcessListener {
    void finishLoginProcess(int code, MiAccountInfo miAccount);
}
