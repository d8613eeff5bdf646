package com.xiaomi.ad.mediation.feedad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Xiaomi's MiMo ad SDK (not served): native (feed) ads for one ad unit, adCount at a time. */
public class MMAdFeed {
    private final String adUnitId;

    public MMAdFeed(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void onCreate() {
    }

    /**
     * Builds config.adCount fixed ads without a request, so 3 gives three ads and 0 an empty list;
     * the real SDK fetches them.
     */
    public void load(final MMAdConfig config, final FeedAdListener listener) {
        MiMoNewSdk.answer(new Runnable() {
            @Override
            public void run() {
                if (MiMoNewSdk.loadError != 0) {
                    listener.onFeedAdLoadError(new MMAdError(MiMoNewSdk.loadError));
                    return;
                }
                List<MMFeedAd> ads = new ArrayList<>();
                for (int i = 0; i < config.adCount; i++) {
                    ads.add(new MMFeedAd(adUnitId));
                }
                listener.onFeedAdLoaded(ads);
            }
        });
    }

    public interface FeedAdListener {
        void onFeedAdLoaded(List<MMFeedAd> list);

        void onFeedAdLoadError(MMAdError error);
    }
}
