/*
 * Shows any given URL full screen in a WebView with JavaScript on, keeping navigation inside the
 * view and clear of the system bars.
 */
package com.garrilix.movies

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun WxSafeBrowserScreen(url: String) {
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                settings.javaScriptEnabled = true
                webViewClient = WebViewClient()
                // The URL is loaded once, when the view is created; later values of url are not
                // applied.
                loadUrl(url)
            }
        },
        modifier = Modifier.fillMaxSize().systemBarsPadding()
    )
}
