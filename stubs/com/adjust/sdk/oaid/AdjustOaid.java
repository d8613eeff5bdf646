package com.adjust.sdk.oaid;

import android.content.Context;

/** Stand-in for Adjust's OAID plug-in (not served): it only records that the OAID was asked for. */
public class AdjustOaid {
    public static boolean read;

    public static void readOaid(Context context) {
        read = true;
    }
}
