/*
 * Holds fixed composable lambdas for the home screen: three native-ad slots with a LazyItemScope
 * receiver and two white icons. The icons take no receiver, so they can fill any plain composable
 * slot.
 */
package com.garrilix.movies

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cast
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Shared composable content used by the home screen.
 */
object ComposableSingletonsWxHomeScreen {
    /**
     * All three slots use the same NATIVE_AD_UNIT_ID and differ only in name.
     */
    internal val homeNativeAd1: @Composable LazyItemScope.() -> Unit = {
        WxNativeAd(WxAdConfig.NATIVE_AD_UNIT_ID)
    }

    internal val homeNativeAd2: @Composable LazyItemScope.() -> Unit = {
        WxNativeAd(WxAdConfig.NATIVE_AD_UNIT_ID)
    }

    internal val homeNativeAd3: @Composable LazyItemScope.() -> Unit = {
        WxNativeAd(WxAdConfig.NATIVE_AD_UNIT_ID)
    }

    /**
     * The content description is the icon's accessible label, since the Cast image carries no
     * text.
     */
    internal val homeLiveTvIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Cast,
            contentDescription = "Live TV",
            tint = Color.White
        )
    }

    internal val homeSettingsIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Settings,
            contentDescription = "Settings",
            tint = Color.White
        )
    }
}
