package com.adjust.sdk.imei;

/** Stand-in for Adjust's IMEI plug-in (not served): it only records that the IMEI was asked for. */
public class AdjustImei {
    public static boolean read;

    public static void readImei() {
        read = true;
    }
}
