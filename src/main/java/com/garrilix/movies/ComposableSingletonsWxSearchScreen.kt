/*
 * Provides three top-level composable lambdas: a back arrow, a clear icon and a native ad for a
 * lazy list item. Each is built once and reused wherever it is passed.
 */
package com.garrilix.movies

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The tint follows the theme's onBackground color, so it adapts to light and dark schemes. The
 * icon is enlarged to 28 dp.
 */
val searchBackIcon: @Composable () -> Unit = {
            Icon(
                Icons.AutoMirrored.Filled.ArrowBack,
                "Back",
                Modifier.size(28.dp),
                MaterialTheme.colorScheme.onBackground
            )
        }

/**
 * It has no explicit size, so it renders at the icon's default size. It uses the subdued
 * onSurfaceVariant tone.
 */
val searchClearIcon: @Composable () -> Unit = {
            Icon(
                Icons.Filled.Close,
                "Clear",
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }

/**
 * The LazyItemScope receiver means it can only be passed to a lazy list item call. The ad unit ID
 * is read from WxAdConfig.
 */
val searchNativeAdItem: @Composable LazyItemScope.() -> Unit = {
            WxNativeAd(WxAdConfig.NATIVE_AD_UNIT_ID)
        }
