// Stand-in for the AppLovin ad SDK (see com.applovin.sdk.AppLovinSdk): a banner is a plain, empty View
// that loads at once; its listener calls are posted on the main looper.
package com.applovin.mediation.ads;

import android.content.Context;
import android.view.View;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends View {
    private final MaxAd ad;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        ad = () -> "stand-in:" + adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        post(() -> {
            if (listener != null) listener.onAdLoaded(ad);
        });
    }

    public void destroy() {
        listener = null;
    }
}
