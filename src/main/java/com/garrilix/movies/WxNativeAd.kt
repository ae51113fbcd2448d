/*
 * Shows an AppLovin MAX native ad inside a rounded 300 dp Compose box, with a spinner until the
 * first ad arrives. The AndroidView factory builds a FrameLayout, a loader and a listener. The
 * listener swaps each loaded ad view into the layout and retries after failures. The layout's tag
 * carries a cleanup Runnable that onRelease runs, and isLoading is Compose state that the listener
 * writes and the spinner check reads.
 */
package com.garrilix.movies

import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView

@Composable
fun WxNativeAd(adUnitId: String) {
    // Returns before any state or view is created, so when ads are off no loader is built and no
    // load starts.
    if (!WxRemoteConfig.isAdsEnabled()) return

    // Starts true so the spinner shows at first composition; only onNativeAdLoaded sets it false,
    // and nothing sets it back to true.
    var isLoading by remember { mutableStateOf(true) }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .height(300.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(Color(0xFF1A1A1A)),
        contentAlignment = Alignment.Center
    ) {
        // The factory creates one loader and listener for each view it builds, and the listener
        // closes over this frameLayout, loader and ctx.
        AndroidView(
            factory = { ctx ->
                val frameLayout = FrameLayout(ctx)
                val loader = MaxNativeAdLoader(adUnitId, ctx)
                loader.setNativeAdListener(object : MaxNativeAdListener() {
                    // Holds the ad currently shown, so it can be destroyed when the next one
                    // arrives or when the view is released.
                    private var loadedNativeAd: com.applovin.mediation.MaxAd? = null
                    // Set by the release Runnable and checked by retries already posted, which can
                    // still fire after release.
                    private var released = false

                    // onRelease runs this when the view leaves the screen: it stops the retries and
                    // destroys the last ad and the loader.
                    init {
                        frameLayout.tag = Runnable {
                            released = true
                            loadedNativeAd?.let { loader.destroy(it) }
                            loader.destroy()
                        }
                    }

                    override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: com.applovin.mediation.MaxAd) {
                        isLoading = false
                        // Destroys the previous ad before keeping the new one, so the listener
                        // holds at most one ad.
                        loadedNativeAd?.let { loader.destroy(it) }
                        loadedNativeAd = ad
                        // Clears the old view first; if nativeAdView is null, the layout stays
                        // empty.
                        frameLayout.removeAllViews()
                        nativeAdView?.let {
                            frameLayout.addView(it)
                            it.layoutParams = FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT
                            )
                        }
                    }

                    // isLoading stays true on failure, so the spinner keeps showing while each
                    // retry waits 3000 ms and then loads into a fresh template view, unless the view
                    // was released meanwhile.
                    override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                        // Retry after 3 seconds
                        val handler = android.os.Handler(android.os.Looper.getMainLooper())
                        // The delayed retry is posted to the main looper, so it runs on the UI
                        // thread.
                        handler.postDelayed({
                            if (released) return@postDelayed
                            val retryView = MaxNativeAdView("medium_template_1", ctx)
                            loader.loadAd(retryView)
                        }, 3000)
                    }

                    // Clicks need no extra handling here.
                    override fun onNativeAdClicked(ad: com.applovin.mediation.MaxAd) {}
                })
                val nativeAdView = MaxNativeAdView("medium_template_1", ctx)
                loader.loadAd(nativeAdView)
                frameLayout
            },
            modifier = Modifier.fillMaxSize(),
            onRelease = { (it.tag as Runnable).run() }
        )

        // Declared after the AndroidView, so the spinner draws on top of it, centred in the Box.
        if (isLoading) {
            CircularProgressIndicator(color = Color(0xFF7E3FF2))
        }
    }
}
