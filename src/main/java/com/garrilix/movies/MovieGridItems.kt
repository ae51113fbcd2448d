/*
 * Composable grid cell content that fetches the movie at the given index and renders it through
 * MovieGridItem, passing the navigation callback along unchanged.
 */
package com.garrilix.movies

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.garrilix.movies.network.WxMovie

internal class MovieGridItems(
    private val movies: List<WxMovie>,
    private val onNavigateToVideo: (WxMovie) -> Unit,
) : @Composable (LazyGridItemScope, Int) -> Unit {

    @Composable
    override fun invoke(lazyGridScope: LazyGridItemScope, index: Int) {
        val movie = movies[index]
        MovieGridItem(movie, onNavigateToVideo)
    }
}
