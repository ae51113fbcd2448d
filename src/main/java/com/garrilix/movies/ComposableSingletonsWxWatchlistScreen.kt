/*
 * Holds two fixed lazy-list item lambdas for a watchlist screen, a bold white heading and an ad
 * row; as object vals, each keeps one instance that callers reuse across recompositions.
 */
package com.garrilix.movies

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object ComposableSingletonsWxWatchlistScreen {
  /**
   * Padding applies only at start and bottom, so the heading sits flush with the top and end.
   */
  internal val watchlistHeader: @Composable LazyItemScope.() -> Unit = {
        Text("My Watchlist",
            modifier = Modifier.padding(start = 24.dp, bottom = 24.dp),
            color = Color.White, fontSize = 32.sp, fontWeight = FontWeight.ExtraBold)
      }

  internal val watchlistNativeAd: @Composable LazyItemScope.() -> Unit = {
        WxNativeAd(WxAdConfig.NATIVE_AD_UNIT_ID)
      }
}
