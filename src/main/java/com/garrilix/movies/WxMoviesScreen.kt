/*
 * Shows a row of category chips above a three-column grid of movies from WxHomeViewModel. Each
 * category's list is collected as Compose state, so a new emission from the view model recomposes
 * the screen. The selected category is kept in remembered state and picks which of the five lists
 * the grid draws. MovieGridItem draws a single poster with a one-line title and hands its movie to
 * onClick when tapped.
 */
package com.garrilix.movies

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.garrilix.movies.network.WxMovie
import com.garrilix.movies.viewmodel.WxHomeViewModel

@Composable
fun WxMoviesScreen(onMovieClick: (WxMovie) -> Unit) {
    // viewModel() returns the instance scoped to the current ViewModelStoreOwner, so screens under
    // the same owner read the same WxHomeViewModel and its lists.
    val viewModel: WxHomeViewModel = viewModel()
    val context = LocalContext.current
    // The chip order is the order of the lists below; a chip's tap selects it after the ad.
    val lists = mapOf(
        "Trending" to viewModel.trendingMovies.collectAsState().value,
        "Top Rated" to viewModel.topRatedMovies.collectAsState().value,
        "Action" to viewModel.actionMovies.collectAsState().value,
        "Comedy" to viewModel.comedyMovies.collectAsState().value,
        "Sci-Fi" to viewModel.sciFiMovies.collectAsState().value
    )
    // mapOf keeps insertion order, so categories is Trending, Top Rated, Action, Comedy, Sci-Fi,
    // and first() is "Trending"; the map is never empty, so first() cannot throw.
    val categories = lists.keys.toList()
    // remember keeps the selection across recompositions only, so leaving and re-entering this
    // screen starts again at "Trending".
    val selectedCategory = remember { mutableStateOf(categories.first()) }
    // getValue throws for a key not in the map, so selectedCategory must only ever be set to one
    // of the entries of categories.
    val movies = lists.getValue(selectedCategory.value)

    Column(modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        LazyRow(
            contentPadding = PaddingValues(16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Each chip gets the full category list, the context and the shared selection state,
            // and is invoked with this row scope and its index.
            items(categories.size) { index ->
                CategoryChip(categories, context, selectedCategory)(this, index)
            }
        }
        // Fixed(3) splits the width left after the 16 dp side padding and two 12 dp gaps into
        // three equal columns.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // count and both lambdas are built from the same movies list, so each index handed to
            // them lies inside it.
            items(
                count = movies.size,
                contentType = MoviesGridContentTypeLambda(MoviesGridNullContentTypeLambda, movies)
            ) { index ->
                MoviesGridItemContent(movies, onMovieClick)(this, index)
            }
        }
    }
}

@Composable
fun MovieGridItem(movie: WxMovie, onClick: (WxMovie) -> Unit = {}) {
    // The whole column, poster and title together, is the click target, and it passes the movie
    // itself to onClick.
    Column(modifier = Modifier.fillMaxWidth().clickable { onClick(movie) }) {
        // The poster is loaded from TMDB_IMAGE_BASE followed by posterPath and cropped into a 160
        // dp rounded box; the dark background shows while it loads or if loading fails.
        AsyncImage(
            model = TMDB_IMAGE_BASE + movie.posterPath,
            contentDescription = movie.title ?: movie.name,
            modifier = Modifier
                .fillMaxWidth()
                .height(160.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(Color(0xFF1E1E1E)),
            contentScale = ContentScale.Crop
        )
        // Movies carry title and TV shows carry name, so the text falls back to name and then to
        // an empty string; one line with an ellipsis keeps cells in a grid row the same height.
        Text(
            text = movie.title ?: movie.name.orEmpty(),
            modifier = Modifier.padding(top = 4.dp),
            color = Color.White,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}
