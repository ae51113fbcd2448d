/*
 * Renders one grid cell per index by passing the movie at that index and the shared click callback
 * to MovieGridItem.
 */
package com.garrilix.movies

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.garrilix.movies.network.WxMovie

internal class MoviesGridItemContent(
    private val items: List<WxMovie>,
    private val onMovieClick: (WxMovie) -> Unit,
) {

    @Composable
    operator fun invoke(
        scope: LazyGridItemScope,
        index: Int,
    ) {
        // items[index] throws when index is out of range.
        MovieGridItem(
            movie = items[index],
            onClick = onMovieClick,
        )
    }
}
