/*
 * Draws the body of a channel card: the channel's logo, or a grey play-icon tile when it has no
 * logo, with the channel name underneath. The class only holds the channel. Content is an
 * extension on ColumnScope declared inside the class, so a caller needs both a ChannelCardContent
 * instance and a Column's scope to call it, for example through with(card) inside a Column.
 */
package com.garrilix.movies

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage

internal class ChannelCardContent(
    private val channel: IptvChannel
) {
    @Composable
    fun ColumnScope.Content() {
        // The inner Column fills the space it is given, insets its content by 8dp on every side,
        // and centres it both ways.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(8.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Only an empty logoUrl selects the placeholder. Any non-empty string goes to
            // AsyncImage, and both branches take the same 54dp square, so the cards line up.
            if (channel.logoUrl.isNotEmpty()) {
                // ContentScale.Fit keeps the logo's aspect ratio inside the 54dp square, so a wide
                // logo gets empty bands instead of being cropped. The channel name doubles as the
                // image's description.
                AsyncImage(
                    model = channel.logoUrl,
                    contentDescription = channel.name,
                    modifier = Modifier
                        .size(54.dp)
                        .clip(RoundedCornerShape(4.dp)),
                    contentScale = ContentScale.Fit
                )
            } else {
                // Placeholder tile when the channel has no logo
                Box(
                    modifier = Modifier
                        .size(54.dp)
                        .background(Color.DarkGray, RoundedCornerShape(4.dp)),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = Icons.Default.PlayArrow,
                        contentDescription = "Play",
                        tint = Color.LightGray
                    )
                }
            }

            Spacer(modifier = Modifier.height(8.dp))

            // Names longer than two lines end in an ellipsis, which keeps the card height bounded.
            Text(
                text = channel.name,
                color = Color.White,
                fontSize = 11.sp,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
    }

}
