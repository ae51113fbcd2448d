/*
 * Holds the composable lambdas that the movie details screen reuses. Each one is stored once as a
 * value of this object, so every caller gets the same lambda instance. The button lambdas take a
 * RowScope receiver and are meant to fill a button's row slot. The cast, crew and ad lambdas take
 * a LazyItemScope receiver, so they are placed as items of an enclosing lazy list. Cast and crew
 * each pair a heading from SectionTitleRow with a horizontal LazyRow of PersonItem entries built
 * from a fixed list of name and photo-URL pairs, and each ends with a 24dp gap, as the ad slot
 * does.
 */
package com.garrilix.movies

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Shared composable lambdas used by the movie details screen.
internal object ComposableSingletonsWxMovieDetailsScreen {
   // Back button icon
   internal val detailsBackIcon: @Composable () -> Unit = {
      Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = Color.Black)
   }

   // "Watch trailer" button content
   internal val watchTrailerButtonContent: @Composable RowScope.() -> Unit = {
      Row(
         horizontalArrangement = Arrangement.Center,
         verticalAlignment = Alignment.CenterVertically
      ) {
         // Red badge with rounded corners that holds the play icon; it sits to the left of the
         // label because the enclosing Row lays out its children from start to end.
         Box(
            modifier = Modifier
               .size(28.dp)
               .background(Color.Red, RoundedCornerShape(6.dp)),
            contentAlignment = Alignment.Center
         ) {
            // The 20dp icon is centred in the 28dp box, which leaves (28 - 20) / 2 = 4dp of red
            // showing on each side.
            Icon(
               Icons.Filled.PlayArrow,
               contentDescription = "Trailer",
               modifier = Modifier.size(20.dp),
               tint = Color.White
            )
         }
         // 8dp gap between the badge and the label; the "Watch On?" content uses a 4dp gap
         // instead.
         Spacer(Modifier.width(8.dp))
         // The label is white, the same tint as the icon, and bold at 16sp.
         Text("Watch trailer", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
      }
   }

   // "Watch On?" button content
   internal val watchOnButtonContent: @Composable RowScope.() -> Unit = {
      Icon(
         Icons.Filled.PlayArrow,
         contentDescription = "Play",
         modifier = Modifier.size(20.dp),
         tint = Color.White
      )
      Spacer(Modifier.width(4.dp))
      Text("Watch On?", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
   }

   // Cast section
   internal val castSection: @Composable LazyItemScope.() -> Unit = {
      val cast = listOf(
         Pair("John Krasinski", "https://randomuser.me/api/portraits/men/32.jpg"),
         Pair("Sienna Miller", "https://randomuser.me/api/portraits/women/44.jpg"),
         Pair("Wendell Pierce", "https://randomuser.me/api/portraits/men/46.jpg"),
         Pair("Michael Kelly", "https://randomuser.me/api/portraits/men/65.jpg"),
         Pair("Abbie Cornish", "https://randomuser.me/api/portraits/women/68.jpg"),
         Pair("Ali Suliman", "https://randomuser.me/api/portraits/men/22.jpg")
      )
      SectionTitleRow("Cast")
      LazyRow(
         contentPadding = PaddingValues(horizontal = 16.dp),
         horizontalArrangement = Arrangement.spacedBy(16.dp)
      ) {
         // Items are created by index over the six-entry list, so index runs from 0 to 5, and each
         // pair supplies the name (first) and the photo URL (second) to PersonItem.
         items(cast.size) { index ->
            PersonItem(cast[index].first, cast[index].second)
         }
      }
      Spacer(Modifier.height(24.dp))
   }

   // Crew section
   internal val crewSection: @Composable LazyItemScope.() -> Unit = {
      val crew = listOf(
         Pair("Andrew Bernstein", "https://randomuser.me/api/portraits/men/55.jpg"),
         Pair("Aaron Rabin", "https://randomuser.me/api/portraits/men/75.jpg"),
         Pair("John Krasinski", "https://randomuser.me/api/portraits/men/32.jpg"),
         Pair("Allyson Seeger", "https://randomuser.me/api/portraits/women/12.jpg")
      )
      SectionTitleRow("Crew")
      LazyRow(
         contentPadding = PaddingValues(horizontal = 16.dp),
         horizontalArrangement = Arrangement.spacedBy(16.dp)
      ) {
         // The crew list is separate from the cast list, so one name and photo can show up in both
         // rows. Here four entries give indices 0 to 3.
         items(crew.size) { index ->
            PersonItem(crew[index].first, crew[index].second)
         }
      }
      Spacer(Modifier.height(24.dp))
   }

   // Native ad slot
   internal val detailsNativeAd: @Composable LazyItemScope.() -> Unit = {
      WxNativeAd(WxAdConfig.NATIVE_AD_UNIT_ID)
      Spacer(Modifier.height(24.dp))
   }
}
