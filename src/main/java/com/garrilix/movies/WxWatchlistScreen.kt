/*
 * Shows a header and an ad slot above a three-column grid fed from the view model's topRatedMovies
 * list, with onMovieClick handed to the grid cell content. No watchlist state is kept here; the
 * grid shows whatever topRatedMovies holds.
 */
package com.garrilix.movies

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.garrilix.movies.network.WxMovie
import com.garrilix.movies.viewmodel.WxHomeViewModel

@Composable
fun WxWatchlistScreen(onMovieClick: (WxMovie) -> Unit) {
    val viewModel: WxHomeViewModel = viewModel()
    // The same topRatedMovies flow backs the Top Rated chip on the movies screen, so both show the
    // same list when they share one view model.
    val movies by viewModel.topRatedMovies.collectAsState()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(top = 24.dp)
    ) {
        // The LazyColumn has no weight, so it takes its two items' height and the weighted grid
        // below fills what remains.
        LazyColumn {
            item(content = ComposableSingletonsWxWatchlistScreen.watchlistHeader)
            item(content = ComposableSingletonsWxWatchlistScreen.watchlistNativeAd)
        }
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier.weight(1f),
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // count and both lambdas come from the same movies list, so every index passed in is
            // within range.
            items(
                count = movies.size,
                contentType = WatchlistGridContentTypeLambda(WatchlistGridNullContentTypeLambda, movies)
            ) { index ->
                WatchlistGridItemContent(movies, onMovieClick)(this, index)
            }
        }
    }
}
