/*
 * Embeds a YouTube player for a video key in a WebView and lays a round back button over its
 * top-start corner.
 */
package com.garrilix.movies

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

/**
 * Plays the YouTube video of [guideKey] in its embedded player.
 */
@Composable
fun WxPlayerScreen(guideKey: String, onBackClick: () -> Unit) {
    Box(modifier = Modifier.fillMaxSize().background(Color.Black).systemBarsPadding()) {
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    // The embed page needs JavaScript to start playback.
                    settings.javaScriptEnabled = true
                    // A plain WebViewClient keeps pages the player navigates to inside this
                    // WebView instead of handing them to an outside browser.
                    webViewClient = WebViewClient()
                    // The factory runs only when the view is first created, so a later change of
                    // guideKey does not reload the page; the key goes into the path without URL
                    // encoding.
                    loadUrl("https://www.youtube.com/embed/$guideKey")
                }
            },
            modifier = Modifier.fillMaxSize()
        )
        // Placed after the AndroidView, so the button is drawn on top of the video; the white
        // circle behind it keeps it visible over dark frames.
        IconButton(
            onClick = onBackClick,
            modifier = Modifier.padding(8.dp).background(Color.White, CircleShape),
            content = backIcon
        )
    }
}
