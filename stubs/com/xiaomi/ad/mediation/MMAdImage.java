package com.xiaomi.ad.mediation;

/** Stand-in for Xiaomi's MiMo ad SDK (not served): an ad image's address. */
public class MMAdImage {
    private final String url;

    public MMAdImage(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
