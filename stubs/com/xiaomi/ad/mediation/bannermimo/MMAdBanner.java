package com.xiaomi.ad.mediation.bannermimo;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

import java.util.Collections;
import java.util.List;

/** Stand-in for Xiaomi's MiMo ad SDK (not served): banner ads for one ad unit. */
public class MMAdBanner {
    private final String adUnitId;

    public MMAdBanner(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void onCreate() {
    }

    /**
     * Answers on the main looper from MiMoNewSdk.loadError, making no request; the real SDK
     * fetches an ad.
     */
    public void load(final MMAdConfig config, final BannerAdListener listener) {
        MiMoNewSdk.answer(new Runnable() {
            @Override
            public void run() {
                if (MiMoNewSdk.loadError != 0) {
                    listener.onBannerAdLoadError(new MMAdError(MiMoNewSdk.loadError));
                } else {
                    listener.onBannerAdLoaded(Collections.singletonList(new MMBannerAd(adUnitId, config)));
                }
            }
        });
    }

    public interface BannerAdListener {
        void onBannerAdLoaded(List<MMBannerAd> list);

        void onBannerAdLoadError(MMAdError error);
    }
}
