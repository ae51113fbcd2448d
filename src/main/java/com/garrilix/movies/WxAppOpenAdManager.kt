/*
 * Keeps one shared AppLovin MAX app-open ad and runs the caller's continuation once that ad is
 * dismissed, fails to display, or is not ready. init must run after the SDK is initialized; it
 * creates the ad once and starts a load. showAd stores the callback in shared state, and the
 * listener methods invoke it and then clear it. Every path that ends a show also starts a fresh
 * load for the next show.
 */
package com.garrilix.movies

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAppOpenAd
import com.applovin.sdk.AppLovinSdk

object WxAppOpenAdManager : MaxAdListener {

    private const val TAG = "WxAppOpenAdManager"

    private var appOpenAd: MaxAppOpenAd? = null

    private var onAdClosedCallback: (() -> Unit)? = null

    fun init(activity: Activity) {
        // Returns without creating the ad, so a later showAd finds no ad, runs the callback
        // immediately, and the reload it asks for does nothing.
        if (!AppLovinSdk.getInstance(activity).isInitialized()) {
            Log.d(TAG, "AppLovin SDK not initialized yet.")
            return
        }

        // The ad is created only once, so later init calls just reload the existing ad.
        if (appOpenAd == null) {
            appOpenAd = MaxAppOpenAd(WxAdConfig.APP_OPEN_AD_UNIT_ID, activity).apply {
                setListener(this@WxAppOpenAdManager)
            }
        }

        loadAd()
    }

    private fun loadAd() {
        Log.d(TAG, "Loading App Open ad...")
        appOpenAd?.loadAd()
    }

    fun showAd(activity: Activity, onAdClosed: () -> Unit = {}) {
        // Kept in a field because the listener fires later; a second showAd before the ad closes
        // replaces the earlier callback.
        onAdClosedCallback = onAdClosed

        if (appOpenAd != null && appOpenAd!!.isReady) {
            Log.d(TAG, "Showing App Open ad...")
            appOpenAd?.showAd()
        } else {
            Log.d(TAG, "App Open ad not ready, proceeding immediately.")
            onAdClosedCallback?.invoke()
            // Clearing after invoking keeps each stored callback from running more than once
            // across the listener paths.
            onAdClosedCallback = null
            loadAd()
        }
    }

    // MaxAdListener methods
    override fun onAdLoaded(ad: MaxAd) {
        Log.d(TAG, "✅ App Open ad loaded successfully")
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        Log.e(TAG, "❌ App Open ad load failed: ${error.message}")
        // Retry loading after a short delay
        Handler(Looper.getMainLooper()).postDelayed({ appOpenAd?.loadAd() }, 5000)
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        Log.e(TAG, "❌ App Open ad display failed: ${error.message}")
        // A display failure is treated like a close, so the caller's flow still continues.
        onAdClosedCallback?.invoke()
        onAdClosedCallback = null
        loadAd()
    }

    override fun onAdDisplayed(ad: MaxAd) {
        Log.d(TAG, "📺 App Open ad displayed")
    }

    override fun onAdClicked(ad: MaxAd) {
        Log.d(TAG, "👆 App Open ad clicked")
    }

    override fun onAdHidden(ad: MaxAd) {
        Log.d(TAG, "🙈 App Open ad hidden")
        onAdClosedCallback?.invoke()
        onAdClosedCallback = null
        loadAd()
    }
}
