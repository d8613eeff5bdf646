package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

/** Stand-in for Xiaomi's MiMo ad SDK (not served): reward videos for one ad unit. */
public class MMAdRewardVideo {
    public MMAdRewardVideo(Context context, String adUnitId) {
    }

    public void onCreate() {
    }

    /**
     * Answers from MiMoNewSdk.loadError on the main looper without fetching; the real SDK loads a
     * video.
     */
    public void load(MMAdConfig config, final RewardVideoAdListener listener) {
        MiMoNewSdk.answer(new Runnable() {
            @Override
            public void run() {
                if (MiMoNewSdk.loadError != 0) {
                    listener.onRewardVideoAdLoadError(new MMAdError(MiMoNewSdk.loadError));
                } else {
                    listener.onRewardVideoAdLoaded(new MMRewardVideoAd());
                }
            }
        });
    }

    public interface RewardVideoAdListener {
        void onRewardVideoAdLoaded(MMRewardVideoAd ad);

        void onRewardVideoAdLoadError(MMAdError error);
    }
}
