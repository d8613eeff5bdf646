package com.xiaomi.ad.mediation.bannermimo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xiaomi.ad.mediation.MMAdConfig;

/** Stand-in for Xiaomi's MiMo ad SDK (not served): a loaded banner, shown as a plain view. */
public class MMBannerAd {
    private final String adUnitId;
    private final ViewGroup container;
    private TextView view;

    MMBannerAd(String adUnitId, MMAdConfig config) {
        this.adUnitId = adUnitId;
        this.container = config.getBannerContainer();
    }

    public void show(final AdBannerActionListener listener) {
        view = new TextView(container.getContext());
        view.setText(adUnitId);
        view.setTextColor(0xFF212121);
        view.setBackgroundColor(0xFFFFF59D);
        view.setPadding(16, 16, 16, 16);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClicked();
            }
        });
        container.addView(view);
        listener.onAdShow();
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
