package com.xiaomi.ad.mediation.bannermimo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xiaomi.ad.mediation.MMAdConfig;

/**
 * Stand-in for Xiaomi's MiMo ad SDK (not served): a loaded banner, shown as a plain view with a
 * close control ("关闭") that removes it and reports it dismissed.
 */
public class MMBannerAd {
    private final String adUnitId;
    private final ViewGroup container;
    private LinearLayout view;

    MMBannerAd(String adUnitId, MMAdConfig config) {
        this.adUnitId = adUnitId;
        this.container = config.getBannerContainer();
    }

    /**
     * Adds a plain row, the ad unit id and a close label, to the container and reports shown at
     * once; the real SDK renders the served creative.
     */
    public void show(final AdBannerActionListener listener) {
        view = new LinearLayout(container.getContext());
        TextView ad = label(adUnitId, 0xFF212121, 0xFFFFF59D, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClicked();
            }
        });
        TextView close = label("关闭", 0xFFFFFFFF, 0xFFE53935, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                destroy();
                listener.onAdDismissed();
            }
        });
        view.addView(ad, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        view.addView(close, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(view);
        listener.onAdShow();
    }

    private TextView label(String text, int textColor, int backgroundColor, View.OnClickListener click) {
        TextView label = new TextView(container.getContext());
        label.setText(text);
        label.setTextColor(textColor);
        label.setBackgroundColor(backgroundColor);
        label.setPadding(16, 16, 16, 16);
        label.setOnClickListener(click);
        return label;
    }

    public void destroy() {
        container.removeView(view);
    }

    public interface AdBannerActionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFail(int errorCode, String errorMsg);
    }
}
