/*
 * Wraps content in MaterialTheme with a single fixed dark scheme, never checking the system
 * setting; primary and secondary share one purple, with white text on background and surface.
 */
package com.garrilix.movies.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

private val MagisColorScheme = darkColorScheme(
    primary = Color(0xFF7E3FF2),
    secondary = Color(0xFF7E3FF2),
    background = Color.Black,
    surface = Color(0xFF121212),
    onBackground = Color.White,
    onSurface = Color.White
)

@Composable
fun MagisTheme(content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = MagisColorScheme, content = content)
}
