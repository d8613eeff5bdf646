package com.xiaomi.gamecenter.sdk;

/** Stand-in for Xiaomi's game center SDK (not served): the exit dialog's answer. */
public interface OnExitListner {
    void onExit(int code);
}
