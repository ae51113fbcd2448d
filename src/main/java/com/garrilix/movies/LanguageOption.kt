package com.garrilix.movies

/**
 * Value type pairing a language id with a display name and flag emoji.
 */
data class LanguageOption(
    val id: String,
    val name: String,
    val flagEmoji: String
)
