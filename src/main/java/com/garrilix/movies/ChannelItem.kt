/*
 * Draws one channel card in a lazy grid, taking the channel from the shared list by index. A click
 * passes that channel and the shared active-channel state to SelectChannel, and the card's body is
 * drawn by ChannelCardContent built for the same channel.
 */
package com.garrilix.movies

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class ChannelItem(private val items: List<IptvChannel>, private val activeChannel: MutableState<IptvChannel?>) {
    @Composable
    operator fun invoke(item: LazyGridItemScope, index: Int) {
        // An index outside items throws, so the grid must request only indices below items.size.
        val channel = items[index]
        val cardColors = CardDefaults.cardColors(
            containerColor = Color(0xFF1E1E1E),
        )
        // Remembered per channel, so the handler is recreated only when this grid slot shows
        // another channel.
        val onClick = remember(channel) { SelectChannel(channel, activeChannel) }
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .height(130.dp)
                .clickable(onClick = onClick),
            shape = RoundedCornerShape(8.dp),
            colors = cardColors,
        ) {
            // Content is called with a ChannelCardContent for this channel as its receiver.
            with(ChannelCardContent(channel)) { Content() }
        }
    }
}
