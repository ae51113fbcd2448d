package com.garrilix.movies

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URL

private val logoAttribute = Regex("tvg-logo=\"([^\"]*)\"")
private val groupAttribute = Regex("group-title=\"([^\"]*)\"")

/**
 * Downloads an M3U playlist and reads one channel from each #EXTINF line and the stream address on
 * the next line that is not a comment. A failed download gives an empty list.
 */
internal suspend fun fetchAndParseM3u(url: String): List<IptvChannel> = withContext(Dispatchers.IO) {
    val text = try {
        URL(url).readText()
    } catch (e: Exception) {
        Log.e("FetchAndParseM3u", "Failed to load playlist $url: ${e.message}")
        return@withContext emptyList()
    }
    val channels = mutableListOf<IptvChannel>()
    var info: String? = null
    for (line in text.lines().map { it.trim() }) {
        if (line.startsWith("#EXTINF")) {
            info = line
        } else if (info != null && line.isNotEmpty() && !line.startsWith("#")) {
            channels.add(
                IptvChannel(
                    name = info.substringAfterLast(",").trim(),
                    logoUrl = logoAttribute.find(info)?.groupValues?.get(1).orEmpty(),
                    group = groupAttribute.find(info)?.groupValues?.get(1).orEmpty(),
                    streamUrl = line
                )
            )
            info = null
        }
    }
    channels
}
