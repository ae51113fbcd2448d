package com.garrilix.movies

/**
 * Compile-time constants are inlined at use sites, so changing one requires rebuilding its
 * callers.
 */
object WxAdConfig {
    // AppLovin MAX ad unit IDs
    const val BANNER_AD_UNIT_ID       = "YOUR_BANNER_AD_UNIT_ID"
    const val INTERSTITIAL_AD_UNIT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID"
    /**
     * Read once, when WxAppOpenAdManager builds its single MaxAppOpenAd.
     */
    const val APP_OPEN_AD_UNIT_ID     = "YOUR_APP_OPEN_AD_UNIT_ID"
    const val NATIVE_AD_UNIT_ID       = "YOUR_NATIVE_AD_UNIT_ID"

    // Privacy policy URL
    const val PRIVACY_POLICY_URL = "https://privacy.example/home"

    // Contact email
    const val CONTACT_EMAIL = "contact@mail.example"
}
