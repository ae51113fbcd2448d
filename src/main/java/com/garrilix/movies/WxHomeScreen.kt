/*
 * Builds the home feed: a search bar row, an optional featured banner, and six titled horizontal
 * rows of titles with native ad items between them. The data comes from seven StateFlows on
 * WxHomeViewModel, each collected into state so the feed recomposes when any of them emits. A tap
 * on the banner or on a poster passes the WxMovie to onMovieClick, while the search text and the
 * two icons only invoke their callbacks. MovieCategoryRow lays out each titled row, and
 * MoviePosterItem wraps a grid item at a fixed width.
 */
package com.garrilix.movies

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.garrilix.movies.network.WxMovie
import com.garrilix.movies.viewmodel.WxHomeViewModel

// TMDB serves posters and backdrops under this address, followed by the movie's image path.
internal const val TMDB_IMAGE_BASE = "https://image.tmdb.org/t/p/w500"

@Composable
fun WxHomeScreen(
    onSearchClick: () -> Unit,
    onSettingsClick: () -> Unit,
    onIptvClick: () -> Unit,
    onMovieClick: (WxMovie) -> Unit
) {
    // Called with no key, viewModel() returns the instance scoped to the nearest
    // ViewModelStoreOwner, which other screens under that owner share.
    val viewModel: WxHomeViewModel = viewModel()
    // featuredMovie is nullable, and the banner item is left out entirely while it is null.
    val featuredMovie by viewModel.featuredMovie.collectAsState()
    val trending by viewModel.trendingMovies.collectAsState()
    val topRated by viewModel.topRatedMovies.collectAsState()
    val popularTv by viewModel.popularTvShows.collectAsState()
    val action by viewModel.actionMovies.collectAsState()
    val comedy by viewModel.comedyMovies.collectAsState()
    val sciFi by viewModel.sciFiMovies.collectAsState()

    LazyColumn(modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        // The search bar is a clickable Text and not a text field, so tapping it only calls
        // onSearchClick. The clip comes before the background and the click, so both the fill and
        // the ripple follow the 24dp pill shape. The padding comes last, so it sits inside the
        // pill and is part of the tap area.
        item {
            Row(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "Search movies...",
                    modifier = Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(24.dp))
                        .background(Color(0xFF1E1E1E))
                        .clickable(onClick = onSearchClick)
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    color = Color.Gray,
                    fontSize = 14.sp
                )
                // The icon content for both buttons comes from ComposableSingletonsWxHomeScreen;
                // each button only forwards the tap to its callback.
                IconButton(onClick = onIptvClick, content = ComposableSingletonsWxHomeScreen.homeLiveTvIcon)
                IconButton(onClick = onSettingsClick, content = ComposableSingletonsWxHomeScreen.homeSettingsIcon)
            }
        }
        // Because of the let, the item is added only when a featured movie exists, so every later
        // item's position in the list shifts by one depending on that value.
        featuredMovie?.let { movie ->
            item {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(220.dp)
                        .clickable { onMovieClick(movie) },
                    contentAlignment = Alignment.BottomStart
                ) {
                    // Uses the backdrop when there is one and falls back to the poster path; for
                    // example, a null backdropPath loads the posterPath image.
                    AsyncImage(
                        model = TMDB_IMAGE_BASE + (movie.backdropPath ?: movie.posterPath),
                        contentDescription = movie.title,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                    // The text is declared after the image in the Box, so it is drawn over it at
                    // the bottom-start corner.
                    Text(
                        text = movie.title ?: movie.name.orEmpty(),
                        modifier = Modifier.padding(16.dp),
                        color = Color.White,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
        // Each category is a single item holding its own LazyRow, so the column scrolls vertically
        // and each row scrolls horizontally. An empty list leaves the title with no posters.
        item { MovieCategoryRow("Trending", trending, onMovieClick) }
        // The ad items sit after Trending, after Popular TV and after Comedy.
        item(content = ComposableSingletonsWxHomeScreen.homeNativeAd1)
        item { MovieCategoryRow("Top Rated", topRated, onMovieClick) }
        item { MovieCategoryRow("Popular TV", popularTv, onMovieClick) }
        item(content = ComposableSingletonsWxHomeScreen.homeNativeAd2)
        item { MovieCategoryRow("Action", action, onMovieClick) }
        item { MovieCategoryRow("Comedy", comedy, onMovieClick) }
        item(content = ComposableSingletonsWxHomeScreen.homeNativeAd3)
        item { MovieCategoryRow("Sci-Fi", sciFi, onMovieClick) }
    }
}

/**
 * Renders a bold title above a horizontal row of the given movies, spaced 12dp apart with 16dp
 * padding at both ends.
 */
@Composable
private fun MovieCategoryRow(title: String, movies: List<WxMovie>, onMovieClick: (WxMovie) -> Unit) {
    Column(modifier = Modifier.padding(vertical = 8.dp)) {
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            color = Color.White,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold
        )
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // No key is passed, so posters are tracked by position. The contentType wraps
            // MovieCategoryRowDefaultContentType.INSTANCE, which returns null for every item,
            // together with the list. A new MovieCategoryRowItemContent is built for each item and
            // invoked directly with this scope, the index, currentComposer and 0.
            items(
                count = movies.size,
                contentType = MovieCategoryRowContentType(MovieCategoryRowDefaultContentType.INSTANCE, movies)
            ) { index ->
                MovieCategoryRowItemContent(movies, onMovieClick).invoke(this, index, currentComposer, 0)
            }
        }
    }
}

/**
 * Fixes the poster at 120dp wide and leaves drawing and click handling to MovieGridItem; the
 * default onClick does nothing.
 */
@Composable
fun MoviePosterItem(movie: WxMovie, onClick: (WxMovie) -> Unit = {}) {
    Box(modifier = Modifier.width(120.dp)) {
        MovieGridItem(movie, onClick)
    }
}
