// Stand-in for the AppLovin ad SDK (see com.applovin.sdk.AppLovinSdk): a loaded ad.
package com.applovin.mediation;

public interface MaxAd {
    String getNetworkName();
}
