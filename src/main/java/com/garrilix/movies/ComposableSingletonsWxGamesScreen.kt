/*
 * Holds fixed composable lambdas for the games screen's lazy list: a page title, a section
 * heading, three native-ad slots, three banner-ad slots, and the text of an install button.
 * Because each is a val in an object, every read returns the same lambda instance. The list items
 * take a LazyItemScope receiver, while the button text takes RowScope.
 */
package com.garrilix.movies

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Shared composable content used by the games screen.
 */
object ComposableSingletonsWxGamesScreen {
    /**
     * Only this header sets top padding (24.dp). The section header below sets only start and
     * bottom padding.
     */
    internal val gamesHeader: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "Games",
            modifier = Modifier.padding(
                start = 24.dp,
                top = 24.dp,
                bottom = 16.dp
            ),
            color = Color.White,
            fontSize = 32.sp,
            fontWeight = FontWeight.ExtraBold
        )
    }

    /**
     * Styled smaller (20.sp, Bold) than the 32.sp ExtraBold title, with the same 24.dp start inset
     * and 16.dp bottom gap.
     */
    internal val gamesTopFreeHeader: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "Top Free Games",
            modifier = Modifier.padding(
                start = 24.dp,
                bottom = 16.dp
            ),
            color = Color.White,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold
        )
    }

    /**
     * All three native slots read NATIVE_AD_UNIT_ID, and all three banner slots read
     * BANNER_AD_UNIT_ID. The slots differ only in name, so changing one WxAdConfig constant
     * changes every slot of that kind.
     */
    internal val gamesNativeAd1: @Composable LazyItemScope.() -> Unit = {
        WxNativeAd(WxAdConfig.NATIVE_AD_UNIT_ID)
    }

    internal val gamesBannerAd1: @Composable LazyItemScope.() -> Unit = {
        WxBannerAd(WxAdConfig.BANNER_AD_UNIT_ID)
    }

    internal val gamesNativeAd2: @Composable LazyItemScope.() -> Unit = {
        WxNativeAd(WxAdConfig.NATIVE_AD_UNIT_ID)
    }

    internal val gamesBannerAd2: @Composable LazyItemScope.() -> Unit = {
        WxBannerAd(WxAdConfig.BANNER_AD_UNIT_ID)
    }

    internal val gamesNativeAd3: @Composable LazyItemScope.() -> Unit = {
        WxNativeAd(WxAdConfig.NATIVE_AD_UNIT_ID)
    }

    internal val gamesBannerAd3: @Composable LazyItemScope.() -> Unit = {
        WxBannerAd(WxAdConfig.BANNER_AD_UNIT_ID)
    }

    // Label of the install button
    internal val gamesGetButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = "GET",
            color = Color(0xFF7E3FF2),
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
