package com.xiaomi.ad.mediation.feedad;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdImage;

import java.io.File;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Xiaomi's MiMo ad SDK (not served): a native ad built for its ad unit, a large image
 * (pattern type 1) whose picture is the placeholder stubs/ad.png. registerView reports the ad shown
 * and makes the given views report clicks.
 */
public class MMFeedAd {
    private final String adUnitId;

    MMFeedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Title, description, CTA text and brand are fixed strings here; the real SDK returns the
     * served ad's.
     */
    public String getTitle() {
        return "广告 " + adUnitId;
    }

    public String getDescription() {
        return "广告位 " + adUnitId + " 的原生广告";
    }

    public String getCTAText() {
        return "查看详情";
    }

    public String getBrand() {
        return "MiMo";
    }

    /**
     * Pattern and interaction types are fixed; the real SDK reports each ad's.
     */
    public int getPatternType() {
        return 1;
    }

    public int getInteractionType() {
        return 2;
    }

    public MMAdImage getIcon() {
        return new MMAdImage(new File("stubs/ad.png").getAbsolutePath());
    }

    public List<MMAdImage> getImageList() {
        return Collections.singletonList(getIcon());
    }

    public View getVideoView(Context context) {
        View video = new View(context);
        video.setBackgroundColor(0xFF37474F);
        return video;
    }

    /**
     * Reports shown at once and ignores adContent, layoutParams and videoListener, unlike the real
     * SDK.
     */
    public void registerView(Context context, ViewGroup adContainer, ViewGroup adContent,
                             List<View> clickViews, List<View> creativeViews,
                             FrameLayout.LayoutParams layoutParams,
                             final FeedAdInteractionListener listener, FeedAdVideoListener videoListener) {
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClicked(MMFeedAd.this);
            }
        };
        for (View view : clickViews) {
            view.setOnClickListener(click);
        }
        for (View view : creativeViews) {
            view.setOnClickListener(click);
        }
        listener.onAdShown(this);
    }

    public interface FeedAdInteractionListener {
        void onAdShown(MMFeedAd ad);

        void onAdClicked(MMFeedAd ad);

        void onAdError(MMFeedAd ad, MMAdError error);
    }

    public interface FeedAdVideoListener {
        void onVideoLoaded(int position);

        void onVideoStart();

        void onVideoPause();

        void onVideoResume();

        void onVideoCompleted();

        void onProgressUpdate(long current, long duration);

        void onVideoError(MMAdError error);
    }
}
