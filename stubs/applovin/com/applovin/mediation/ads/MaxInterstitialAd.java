// Stand-in for the AppLovin ad SDK (see com.applovin.sdk.AppLovinSdk and FullscreenAd).
package com.applovin.mediation.ads;

import android.content.Context;

public class MaxInterstitialAd extends FullscreenAd {
    public MaxInterstitialAd(String adUnitId, Context context) {
        super(adUnitId);
    }
}
