/*
 * Shows one WxMovie's details: a backdrop header with a back button, the title, rating and date,
 * the overview, two watch buttons, and then the cast, crew and ad sections from
 * ComposableSingletonsWxMovieDetailsScreen. Both watch buttons share onWatchClick, which asks the
 * view model for a video key by the movie's id. It passes that key to onPlayClick, or shows a
 * short Toast when the key is null. SectionTitleRow and PersonItem are the pieces the cast and
 * crew sections use.
 */
package com.garrilix.movies

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.garrilix.movies.network.WxMovie
import com.garrilix.movies.viewmodel.WxHomeViewModel

@Composable
fun WxMovieDetailsScreen(movie: WxMovie, onBackClick: () -> Unit, onPlayClick: (String) -> Unit) {
    // Called with no key, viewModel() returns the instance scoped to the nearest
    // ViewModelStoreOwner, which the home screen can share.
    val viewModel: WxHomeViewModel = viewModel()
    val context = LocalContext.current
    // Both watch buttons play the movie's YouTube video, when it has one.
    val onWatchClick = {
        viewModel.fetchMovieVideoKey(movie.id) { key ->
            if (key != null) {
                // The key is forwarded unchanged; this screen builds no address from it.
                onPlayClick(key)
            } else {
                // When the key is null, the screen shows this short message and does not navigate.
                Toast.makeText(context, "No trailer available for this title", Toast.LENGTH_SHORT).show()
            }
        }
    }

    // systemBarsPadding keeps the header and back button out from under the status and navigation
    // bars.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .systemBarsPadding()
    ) {
        item {
            Box(modifier = Modifier.fillMaxWidth().height(260.dp)) {
                // Prefers the backdrop and falls back to the poster path. The content description
                // falls back from title to name and can be null, unlike the visible title below,
                // which ends in an empty string.
                AsyncImage(
                    model = TMDB_IMAGE_BASE + (movie.backdropPath ?: movie.posterPath),
                    contentDescription = movie.title ?: movie.name,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
                // The padding comes before the background, so the white circle is drawn 8dp in
                // from the header's top-start corner.
                IconButton(
                    onClick = onBackClick,
                    modifier = Modifier.padding(8.dp).background(Color.White, CircleShape),
                    content = ComposableSingletonsWxMovieDetailsScreen.detailsBackIcon
                )
            }
        }
        item {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(
                    text = movie.title ?: movie.name.orEmpty(),
                    color = Color.White,
                    fontSize = 26.sp,
                    fontWeight = FontWeight.Bold
                )
                // The rating and the date are separated by three spaces; when releaseDate is null,
                // firstAirDate is shown, and when both are null the date part is empty.
                Text(
                    text = "★ ${movie.voteAverage}   ${movie.releaseDate ?: movie.firstAirDate.orEmpty()}",
                    modifier = Modifier.padding(vertical = 8.dp),
                    color = Color(0xFFFFC107),
                    fontSize = 14.sp
                )
                Text(text = movie.overview.orEmpty(), color = Color.LightGray, fontSize = 15.sp)
                Spacer(Modifier.height(16.dp))
                // Both buttons call the same handler and differ only in colour and content.
                Button(
                    onClick = onWatchClick,
                    modifier = Modifier.fillMaxWidth(),
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF7E3FF2)),
                    content = ComposableSingletonsWxMovieDetailsScreen.watchTrailerButtonContent
                )
                Button(
                    onClick = onWatchClick,
                    modifier = Modifier.fillMaxWidth(),
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF2C2C2C)),
                    content = ComposableSingletonsWxMovieDetailsScreen.watchOnButtonContent
                )
            }
        }
        // These three sections do not read movie, so every details page shows the same cast, crew
        // and ad.
        item(content = ComposableSingletonsWxMovieDetailsScreen.castSection)
        item(content = ComposableSingletonsWxMovieDetailsScreen.crewSection)
        item(content = ComposableSingletonsWxMovieDetailsScreen.detailsNativeAd)
    }
}

/**
 * Draws a bold 20sp section heading with 16dp horizontal and 12dp vertical padding; the cast and
 * crew sections call it.
 */
@Composable
fun SectionTitleRow(title: String) {
    Text(
        text = title,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        color = Color.White,
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold
    )
}

/**
 * Lays out an 80dp-wide column with a 70dp circular photo loaded from imageUrl and the name below
 * it. Because the photo is centred, it has (80 - 70) / 2 = 5dp of space on each side.
 */
@Composable
fun PersonItem(name: String, imageUrl: String) {
    Column(modifier = Modifier.width(80.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        AsyncImage(
            model = imageUrl,
            contentDescription = name,
            modifier = Modifier
                .size(70.dp)
                .clip(CircleShape)
                .background(Color(0xFF2C2C2C)),
            contentScale = ContentScale.Crop
        )
        // Long names wrap to at most two centred lines within the 80dp width and end in an
        // ellipsis beyond that.
        Text(
            text = name,
            modifier = Modifier.padding(top = 6.dp),
            color = Color.White,
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
    }
}
