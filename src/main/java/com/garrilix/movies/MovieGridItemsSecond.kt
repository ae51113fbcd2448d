/*
 * Grid cell content that reads the movie at the index and draws it with MovieGridItem, forwarding
 * the same navigation callback it was given.
 */
package com.garrilix.movies

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.garrilix.movies.network.WxMovie

internal class MovieGridItemsSecond(
    private val movies: List<WxMovie>,
    private val onNavigateToVideo: (WxMovie) -> Unit,
) : @Composable (LazyGridItemScope, Int) -> Unit {

    @Composable
    override fun invoke(lazyGridScope: LazyGridItemScope, index: Int) {
        val movie = movies[index]
        MovieGridItem(movie, onNavigateToVideo)
    }
}
