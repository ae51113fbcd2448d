/*
 * Lists popular TV shows from WxHomeViewModel twice in one scrolling column: first as a horizontal
 * carousel, then as vertical rows with rating, air date and overview. Header and ad content values
 * are placed before, between and after the two lists. TvShowCarouselItem and TvShowListItem each
 * draw one show and hand it to onClick when tapped, preferring name over title because the model
 * carries both movies and shows.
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.garrilix.movies.network.WxMovie
import com.garrilix.movies.viewmodel.WxHomeViewModel

@Composable
fun WxTvShowsScreen(onShowClick: (WxMovie) -> Unit) {
    val viewModel: WxHomeViewModel = viewModel()
    // One state read feeds both the carousel and the list, so they always show the same shows in
    // the same order.
    val shows by viewModel.popularTvShows.collectAsState()

    LazyColumn(modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        item(content = tvShowsHeader)
        // A LazyRow can sit inside a LazyColumn item because it scrolls on the other axis.
        item {
            LazyRow(
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // count is shows.size and both lambdas index into the same shows list, so every
                // index is within range.
                items(
                    count = shows.size,
                    contentType = CarouselContentTypeLambda(CarouselNullContentTypeLambda, shows)
                ) { index ->
                    CarouselItemContent(shows, onShowClick).invoke(this, index, currentComposer, 0)
                }
            }
        }
        item(content = tvShowsNativeAd1)
        item(content = tvShowsBannerAd1)
        // These rows are items of the outer column rather than a nested list, so they scroll with
        // the rest of the page between tvShowsBannerAd1 and tvShowsNativeAd2.
        items(
            count = shows.size,
            contentType = ListContentTypeLambda(ListNullContentTypeLambda, shows)
        ) { index ->
            ListItemContent(shows, onShowClick).invoke(this, index, currentComposer, 0)
        }
        // For 20 shows the column holds 28 items: the header, the carousel row, two content slots,
        // 20 show rows and these four slots.
        item(content = tvShowsNativeAd2)
        item(content = tvShowsBannerAd2)
        item(content = tvShowsNativeAd3)
        item(content = tvShowsBannerAd3)
    }
}

@Composable
fun TvShowCarouselItem(show: WxMovie, onClick: (WxMovie) -> Unit = {}) {
    // The card is fixed at 260 by 150 dp; clip comes before background and clickable, so the fill
    // and the ripple follow the 16 dp rounded corners.
    Box(
        modifier = Modifier
            .width(260.dp)
            .height(150.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(Color(0xFF1E1E1E))
            .clickable { onClick(show) },
        contentAlignment = Alignment.BottomStart
    ) {
        // The backdrop is used when present and the poster otherwise; the title below is drawn
        // over the image at the bottom-start corner set by contentAlignment.
        AsyncImage(
            model = TMDB_IMAGE_BASE + (show.backdropPath ?: show.posterPath),
            contentDescription = show.name,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        Text(
            text = show.name ?: show.title.orEmpty(),
            modifier = Modifier.padding(12.dp),
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

@Composable
fun TvShowListItem(show: WxMovie, onClick: (WxMovie) -> Unit = {}) {
    // The whole row is the touch target, and the 70 by 100 dp poster on the left keeps a portrait
    // shape.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick(show) }
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AsyncImage(
            model = TMDB_IMAGE_BASE + show.posterPath,
            contentDescription = show.name,
            modifier = Modifier
                .size(width = 70.dp, height = 100.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(Color(0xFF1E1E1E)),
            contentScale = ContentScale.Crop
        )
        Column(modifier = Modifier.padding(start = 12.dp)) {
            Text(
                text = show.name ?: show.title.orEmpty(),
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            // voteAverage is a non-null Double and prints as is, such as 7.8 or 8.0; a missing air
            // date prints as nothing, leaving the rating followed by two spaces.
            Text(
                text = "★ ${show.voteAverage}  ${show.firstAirDate.orEmpty()}",
                color = Color.Gray,
                fontSize = 13.sp
            )
            // The overview is cut to two lines with an ellipsis, so long text does not stretch the
            // row.
            Text(
                text = show.overview.orEmpty(),
                color = Color.LightGray,
                fontSize = 12.sp,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}
