package com.garrilix.movies

/**
 * Value type holding a channel's name, logo URL, group and stream URL.
 */
data class IptvChannel(
    val name: String,
    val logoUrl: String,
    val group: String,
    val streamUrl: String
)
