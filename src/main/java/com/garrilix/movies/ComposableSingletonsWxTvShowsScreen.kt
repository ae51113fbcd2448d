/*
 * Supplies list item lambdas: a title header and three native-then-banner ad pairs. The ads read
 * their unit IDs from WxAdConfig. Each item is a separate top-level value, so each keeps its own
 * stable lambda instance.
 */
package com.garrilix.movies

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The title has 16 dp padding at the start, 24 dp above and 16 dp below, and none at the end. Its
 * white color is fixed rather than theme-based.
 */
val tvShowsHeader: @Composable LazyItemScope.() -> Unit = {
                androidx.compose.material3.Text(
                    "TV Shows",
                    modifier = Modifier.padding(start = 16.dp, top = 24.dp, bottom = 16.dp),
                    color = Color.White,
                    fontSize = 28.sp,
                    fontWeight = FontWeight.Bold
                )
            }

// Ad list items, alternating native and banner ads
val tvShowsNativeAd1: @Composable LazyItemScope.() -> Unit = {
                WxNativeAd(WxAdConfig.NATIVE_AD_UNIT_ID)
            }

/**
 * Every banner item uses the same BANNER_AD_UNIT_ID. The numbered values differ only in identity,
 * not in content.
 */
val tvShowsBannerAd1: @Composable LazyItemScope.() -> Unit = {
                WxBannerAd(WxAdConfig.BANNER_AD_UNIT_ID)
            }

/**
 * Same content as tvShowsNativeAd1.
 */
val tvShowsNativeAd2: @Composable LazyItemScope.() -> Unit = {
                WxNativeAd(WxAdConfig.NATIVE_AD_UNIT_ID)
            }

/**
 * Same content as tvShowsBannerAd1.
 */
val tvShowsBannerAd2: @Composable LazyItemScope.() -> Unit = {
                WxBannerAd(WxAdConfig.BANNER_AD_UNIT_ID)
            }

/**
 * Same content as the other native items.
 */
val tvShowsNativeAd3: @Composable LazyItemScope.() -> Unit = {
                WxNativeAd(WxAdConfig.NATIVE_AD_UNIT_ID)
            }

/**
 * This is the last banner in the alternating sequence.
 */
val tvShowsBannerAd3: @Composable LazyItemScope.() -> Unit = {
                WxBannerAd(WxAdConfig.BANNER_AD_UNIT_ID)
            }
