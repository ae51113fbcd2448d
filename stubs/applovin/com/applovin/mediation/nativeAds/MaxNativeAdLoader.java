// Stand-in for the AppLovin ad SDK (see com.applovin.sdk.AppLovinSdk): a native ad loads at once into
// the view it is given; the listener call is posted on the main looper.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.applovin.mediation.MaxAd;

public class MaxNativeAdLoader {
    private final MaxAd ad;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        ad = () -> "stand-in:" + adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(MaxNativeAdView view) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onNativeAdLoaded(view, ad);
        });
    }

    public void destroy(MaxAd ad) {}

    public void destroy() {
        listener = null;
    }
}
