/*
 * Defines the content of a download button as a top-level value, so the lambda is created once and
 * shared by every composition that uses it.
 */
package com.garrilix.movies

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The RowScope receiver means it must go into a row-based slot, such as a Button's content. It
 * lays out a 24 dp icon, a 12 dp gap, then a bold white label. Color.Unspecified keeps the
 * drawable's own colors instead of recoloring it.
 */
val downloadAppButtonContent: @Composable RowScope.() -> Unit = {
            androidx.compose.material3.Icon(
                painterResource(R.drawable.wx_ic_play_store), null,
                Modifier.size(24.dp),
                tint = Color.Unspecified
            )
            Spacer(Modifier.width(12.dp))
            androidx.compose.material3.Text(
                "DOWNLOAD APP",
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
        }
