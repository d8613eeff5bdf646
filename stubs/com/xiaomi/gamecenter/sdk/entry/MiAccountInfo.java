package com.xiaomi.gamecenter.sdk.entry;

/** Stand-in for Xiaomi's game center SDK (not served): the logged-in account. */
public class MiAccountInfo {
    private final String uid;

    public MiAccountInfo(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
