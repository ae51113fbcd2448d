// Stand-in for the AppLovin ad SDK (see com.applovin.sdk.AppLovinSdk): a native ad's view is a plain View.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.View;

public class MaxNativeAdView extends View {
    public MaxNativeAdView(String templateName, Context context) {
        super(context);
    }
}
