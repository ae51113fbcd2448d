// Stand-in for the AppLovin ad SDK (see com.applovin.sdk.AppLovinSdk): a load or display error.
package com.applovin.mediation;

public interface MaxError {
    int getCode();

    String getMessage();
}
