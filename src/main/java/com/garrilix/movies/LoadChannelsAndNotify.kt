/*
 * Performs the same load as loadChannels, but first shows a short toast when the fetch returns no
 * channels. The empty list is still published, and the loading flag is still cleared.
 */
package com.garrilix.movies

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState

internal suspend fun loadChannelsAndNotify(
    context: Context,
    playlistUrl: MutableState<String>,
    channels: MutableState<List<IptvChannel>>,
    categories: MutableState<List<String>>,
    filteredChannels: MutableState<List<IptvChannel>>,
    isLoading: MutableState<Boolean>
) {

        val url = playlistUrl.value
        val parsedChannels = fetchAndParseM3u(url)

        if (parsedChannels.isEmpty()) {
            // Toast.makeText needs a thread with a Looper, normally the main thread, so this
            // function should run on a coroutine dispatched there.
            Toast.makeText(context, "No channels found or failed to load", Toast.LENGTH_SHORT)
                .show()
        }

        channels.value = parsedChannels

        val groups = mutableListOf<String>()
        for (channel in parsedChannels) {
            groups.add(channel.group)
        }
        categories.value = listOf("All") + groups.distinct().sorted()

        filteredChannels.value = parsedChannels
        isLoading.value = false
}
