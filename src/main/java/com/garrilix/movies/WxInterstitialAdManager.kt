/*
 * Loads and shows AppLovin MAX interstitial ads from a single shared listener object. Either init
 * method builds a new ad and loads it; initAndShowWhenReady also has onAdLoaded show it at once.
 * showAd stores a caller callback, which runs when the ad is hidden, fails to display or is not
 * ready, and each of those paths starts loading the next ad. Failed loads retry after three
 * seconds.
 */
package com.garrilix.movies

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.sdk.AppLovinSdk

object WxInterstitialAdManager : MaxAdListener {

    private const val TAG = "WxInterstitialAdManager"
    /**
     * Replaced on each init call; stays null if the SDK was never initialized, so showAd then runs
     * its callback at once.
     */
    private var interstitialAd: MaxInterstitialAd? = null
    private var retryAttempt = 0.0
    /**
     * Held from showAd until the ad closes, fails to display or is not ready, and cleared after
     * each invoke; a second showAd before then replaces it.
     */
    private var onAdClosedCallback: (() -> Unit)? = null
    /**
     * Set true only by initAndShowWhenReady and reset on the first load, so later reloads are not
     * shown automatically.
     */
    private var autoShowOnLoad = false

    /**
     * 🔹 Loads an interstitial ad and shows it as soon as it has loaded
     */
    fun initAndShowWhenReady(activity: Activity) {
        // Nothing is created or loaded here, and any ad from an earlier call is kept.
        if (!AppLovinSdk.getInstance(activity).isInitialized) {
            Log.d(TAG, "AppLovin SDK not initialized yet. Interstitial ad will not load.")
            return
        }

        interstitialAd = MaxInterstitialAd(WxAdConfig.INTERSTITIAL_AD_UNIT_ID, activity).apply {
            setListener(this@WxInterstitialAdManager)
        }
        autoShowOnLoad = true
        loadAd()
    }

    fun init(activity: Activity) {
        if (!AppLovinSdk.getInstance(activity).isInitialized) {
            Log.d(TAG, "AppLovin SDK not initialized yet. Interstitial ad will not load.")
            return
        }

        interstitialAd = MaxInterstitialAd(WxAdConfig.INTERSTITIAL_AD_UNIT_ID, activity).apply {
            setListener(this@WxInterstitialAdManager)
        }
        autoShowOnLoad = false
        loadAd()
    }


    private fun loadAd() {
        Log.d(TAG, "Loading interstitial ad...")
        interstitialAd?.loadAd()
    }

    /**
     * 🔹 Show the ad (and call [onAdClosed] when dismissed, if display fails or if not ready)
     */
    fun showAd(activity: Activity, onAdClosed: () -> Unit) {
        onAdClosedCallback = onAdClosed

        if (interstitialAd != null && interstitialAd!!.isReady) {
            Log.d(TAG, "Showing interstitial ad...")
            interstitialAd?.showAd()
        } else {
            Log.d(TAG, "Interstitial ad not ready, proceeding immediately.")
            // The callback runs synchronously, before the reload starts.
            onAdClosedCallback?.invoke()
            onAdClosedCallback = null
            loadAd()
        }
    }

    // MaxAdListener methods
    override fun onAdLoaded(ad: MaxAd) {
        Log.d(TAG, "✅ Interstitial ad loaded successfully")
        retryAttempt = 0.0

        // 🔹 If auto-show was requested, show it immediately after load
        if (autoShowOnLoad) {
            Log.d(TAG, "Auto-showing interstitial ad on app launch!")
            autoShowOnLoad = false
            interstitialAd?.showAd()
        }
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        Log.e(TAG, "❌ Interstitial ad load failed: ${error.message}")
        // Retry loading after a fixed delay
        Handler(Looper.getMainLooper()).postDelayed({ interstitialAd?.loadAd() }, 3000L)
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        Log.e(TAG, "❌ Interstitial ad display failed: ${error.message}")
        onAdClosedCallback?.invoke() // proceed if display failed
        onAdClosedCallback = null
        loadAd()
    }

    override fun onAdDisplayed(ad: MaxAd) {
        Log.d(TAG, "📺 Interstitial ad displayed")
    }

    override fun onAdClicked(ad: MaxAd) {
        Log.d(TAG, "👆 Interstitial ad clicked")
    }

    override fun onAdHidden(ad: MaxAd) {
        Log.d(TAG, "🙈 Interstitial ad hidden")
        // Releases the waiting caller, then preloads the next ad.
        onAdClosedCallback?.invoke()
        onAdClosedCallback = null
        loadAd()
    }
}
