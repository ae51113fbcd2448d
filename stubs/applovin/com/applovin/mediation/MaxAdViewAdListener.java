// Stand-in for the AppLovin ad SDK (see com.applovin.sdk.AppLovinSdk): the banner callbacks.
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
