package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

/** Stand-in for Xiaomi's MiMo ad SDK (not served): full-screen and half-screen interstitials for one ad unit. */
public class MMAdFullScreenInterstitial {
    public MMAdFullScreenInterstitial(Context context, String adUnitId) {
    }

    public void onCreate() {
    }

    /**
     * Ignores config and answers from MiMoNewSdk.loadError on the main looper without fetching,
     * unlike the real SDK.
     */
    public void load(MMAdConfig config, final FullScreenInterstitialAdListener listener) {
        MiMoNewSdk.answer(new Runnable() {
            @Override
            public void run() {
                if (MiMoNewSdk.loadError != 0) {
                    listener.onFullScreenInterstitialAdLoadError(new MMAdError(MiMoNewSdk.loadError));
                } else {
                    listener.onFullScreenInterstitialAdLoaded(new MMFullScreenInterstitialAd());
                }
            }
        });
    }

    public interface FullScreenInterstitialAdListener {
        void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad);

        void onFullScreenInterstitialAdLoadError(MMAdError error);
    }
}
