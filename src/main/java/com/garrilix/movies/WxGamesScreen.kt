/*
 * Shows a scrolling list built from the view model's trendingMovies flow, with header and ad items
 * from ComposableSingletonsWxGamesScreen placed above and below it. The list recomposes whenever
 * that flow emits. Each row shows a square poster, a title with its rating, and a button that
 * passes the whole WxMovie to onGameClick. Items appear in the order they are added: the fixed
 * items first, then one row per entry, then the trailing ad items.
 */
package com.garrilix.movies

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.garrilix.movies.network.WxMovie
import com.garrilix.movies.viewmodel.WxHomeViewModel

@Composable
fun WxGamesScreen(onGameClick: (WxMovie) -> Unit) {
    // Called with no key, viewModel() returns the instance scoped to the nearest
    // ViewModelStoreOwner, so other screens under that same owner get the same WxHomeViewModel.
    val viewModel: WxHomeViewModel = viewModel()
    // An empty list yields zero rows, so only the fixed header and ad items render.
    val games by viewModel.trendingMovies.collectAsState()

    LazyColumn(modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        item(content = ComposableSingletonsWxGamesScreen.gamesHeader)
        item(content = ComposableSingletonsWxGamesScreen.gamesNativeAd1)
        item(content = ComposableSingletonsWxGamesScreen.gamesBannerAd1)
        item(content = ComposableSingletonsWxGamesScreen.gamesTopFreeHeader)
        // The rows are count-based and have no key, so Compose tracks each row by its position; if
        // the list reorders, state remembered inside a row stays with the index and not with the
        // entry.
        items(games.size) { index ->
            val game = games[index]
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The image is a 56dp square clipped to 12dp corners; the dark background shows
                // through wherever no image is drawn.
                AsyncImage(
                    model = TMDB_IMAGE_BASE + game.posterPath,
                    contentDescription = game.title,
                    modifier = Modifier
                        .size(56.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(Color(0xFF1E1E1E)),
                    contentScale = ContentScale.Crop
                )
                // weight(1f) gives this column all the width left after the 56dp image and the
                // button, so the button stays at the row's right edge.
                Column(modifier = Modifier.weight(1f).padding(horizontal = 12.dp)) {
                    // Falls back from title to name and then to an empty string; for example, a
                    // null title with name "X" shows "X". Long text is cut to one line with an
                    // ellipsis.
                    Text(
                        text = game.title ?: game.name.orEmpty(),
                        color = Color.White,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                    // The rating is printed in its toString form after the star.
                    Text(text = "★ ${game.voteAverage}", color = Color.Gray, fontSize = 12.sp)
                }
                // The lambda captures this row's game, so each button reports its own entry and
                // not an index.
                Button(
                    onClick = { onGameClick(game) },
                    colors = ButtonDefaults.buttonColors(containerColor = Color.White.copy(alpha = 0.1f)),
                    content = ComposableSingletonsWxGamesScreen.gamesGetButtonContent
                )
            }
        }
        // These trailing ad items follow the last row; with an empty list they come straight after
        // the header items.
        item(content = ComposableSingletonsWxGamesScreen.gamesNativeAd2)
        item(content = ComposableSingletonsWxGamesScreen.gamesBannerAd2)
        item(content = ComposableSingletonsWxGamesScreen.gamesNativeAd3)
        item(content = ComposableSingletonsWxGamesScreen.gamesBannerAd3)
    }
}
