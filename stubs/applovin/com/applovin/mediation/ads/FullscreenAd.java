// Stand-in for the AppLovin ad SDK (see com.applovin.sdk.AppLovinSdk): what its interstitial and
// app-open ads share. An ad loads at once and is then ready; showing it calls displayed, then hidden.
// Every listener call is posted on the main looper.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

abstract class FullscreenAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final MaxAd ad;
    private MaxAdListener listener;
    private boolean ready;

    FullscreenAd(String adUnitId) {
        ad = () -> "stand-in:" + adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        main.post(() -> {
            ready = true;
            if (listener != null) listener.onAdLoaded(ad);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        ready = false;
        main.post(() -> {
            if (listener != null) listener.onAdDisplayed(ad);
        });
        main.post(() -> {
            if (listener != null) listener.onAdHidden(ad);
        });
    }
}
