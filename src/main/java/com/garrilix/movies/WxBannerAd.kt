/*
 * Shows a 50 dp AppLovin MAX banner in a full-width box, but only when remote config enables ads.
 * The AndroidView factory builds a MaxAdView, attaches a listener that only logs events, starts
 * the load and stores the view in remembered state. The DisposableEffect reads that same state to
 * destroy the view when the composable leaves composition.
 */
package com.garrilix.movies

import android.util.Log
import android.widget.FrameLayout
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView

private const val TAG = "WxBannerAd"

/**
 * Composable banner ad using AppLovin MAX SDK.
 * Only shown when WxRemoteConfig.isAdsEnabled() == true
 */
@Composable
fun WxBannerAd(adUnitId: String) {
    // This check runs on every recomposition; if the flag turns false later, the effect below
    // leaves composition and its onDispose destroys the view.
    if (!WxRemoteConfig.isAdsEnabled()) return

    val context = LocalContext.current
    // Remembered so the reference survives recomposition: the factory writes it and onDispose
    // reads it.
    val adViewRef = remember { mutableStateOf<MaxAdView?>(null) }
    val isDestroyed = remember { mutableStateOf(false) }

    // Keying on Unit registers the effect once per entry into composition; nulling the reference
    // after destroy drops the last hold on the destroyed view.
    DisposableEffect(Unit) {
        onDispose {
            isDestroyed.value = true
            adViewRef.value?.destroy()
            adViewRef.value = null
        }
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 4.dp),
        contentAlignment = Alignment.Center
    ) {
        // The factory runs only when the view is first created, so loadAd is called once per entry
        // into composition. Its pixel height matches the 50 dp modifier: at density 2.0 it is 100
        // px.
        AndroidView(
            factory = { ctx ->
                val adView = MaxAdView(adUnitId, ctx)
                val widthPx = android.view.ViewGroup.LayoutParams.MATCH_PARENT
                val heightPx = (50 * ctx.resources.displayMetrics.density).toInt()

                adView.layoutParams = FrameLayout.LayoutParams(widthPx, heightPx)
                adView.setBackgroundColor(android.graphics.Color.TRANSPARENT)

                adView.setListener(object : MaxAdViewAdListener {
                    override fun onAdLoaded(ad: MaxAd) {
                        Log.d(TAG, "✅ Banner ad loaded! Ad unit: $adUnitId, network: ${ad.networkName}")
                    }
                    override fun onAdDisplayed(ad: MaxAd) {
                        Log.d(TAG, "📺 Banner displayed: $adUnitId")
                    }
                    override fun onAdHidden(ad: MaxAd) {}
                    override fun onAdClicked(ad: MaxAd) {
                        Log.d(TAG, "👆 Banner clicked: $adUnitId")
                    }
                    // This parameter shadows the outer adUnitId, so the log shows the unit id
                    // reported by the SDK.
                    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                        Log.e(TAG, "❌ Banner ad FAILED! Ad unit: $adUnitId, code: ${error.code}, msg: ${error.message}")
                    }
                    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                        Log.e(TAG, "❌ Banner display failed: $adUnitId, error: ${error.message}")
                    }
                    override fun onAdExpanded(ad: MaxAd) {}
                    override fun onAdCollapsed(ad: MaxAd) {}
                })

                Log.d(TAG, "Loading banner ad: $adUnitId")
                adView.loadAd()
                adViewRef.value = adView
                adView
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
        )
    }
}
