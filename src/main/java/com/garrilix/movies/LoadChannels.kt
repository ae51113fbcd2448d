/*
 * Fetches the playlist at the current URL and publishes the parsed channels to the caller's
 * Compose state. It also publishes the derived category list and an unfiltered channel view, and
 * clears the loading flag last.
 */
package com.garrilix.movies

import androidx.compose.runtime.MutableState

internal suspend fun loadChannels(
    playlistUrl: MutableState<String>,
    channels: MutableState<List<IptvChannel>>,
    categories: MutableState<List<String>>,
    filteredChannels: MutableState<List<IptvChannel>>,
    isLoading: MutableState<Boolean>
) {


                                    val url = playlistUrl.value
                                    val parsedChannels = fetchAndParseM3u(url)
                                    channels.value = parsedChannels
                                    val groups = mutableListOf<String>()
                                    for (channel in parsedChannels) {
                                        groups.add(channel.group)
                                    }
                                    // The list is "All" followed by each distinct group once, in
                                    // sorted order. For example, groups News, Sports, News give
                                    // All, News, Sports.
                                    categories.value =
                                        listOf("All") + groups.distinct().sorted()
                                    filteredChannels.value = parsedChannels
                                    isLoading.value = false
}
