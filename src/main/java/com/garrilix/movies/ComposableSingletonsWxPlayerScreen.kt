/*
 * Holds one reusable composable lambda that draws a back-arrow icon, with "Back" as its content
 * description.
 */
package com.garrilix.movies

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The tint is fixed to black instead of taken from the theme, so it stays black under any color
 * scheme.
 */
val backIcon: @Composable () -> Unit = {
            androidx.compose.material3.Icon(
                Icons.AutoMirrored.Filled.ArrowBack,
                "Back",
                tint = Color.Black
            )
        }
