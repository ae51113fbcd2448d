/*
 * Full-screen notice that the app has moved, with a single button that opens a Play Store details
 * page for the package name it is given. All text is fixed; only the package in the link changes.
 * The screen holds no state and has no way back, so whatever shows it decides whether the user can
 * leave.
 */
package com.garrilix.movies

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Tells that the app has moved and opens the store page of [redirectUrl], the new app's package.
 */
@Composable
fun WxRedirectScreen(redirectUrl: String) {
    // The context is read here during composition because the click lambda runs outside
    // composition and cannot read LocalContext itself.
    val context = LocalContext.current
    // Centering in both directions places the block in the middle of the black screen, and the 32
    // dp padding keeps the centered text off the edges.
    Column(
        modifier = Modifier.fillMaxSize().background(Color.Black).padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text("We have moved!", color = Color.White, fontSize = 26.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(12.dp))
        Text(
            "This app is no longer updated. Download the new app to keep watching.",
            color = Color.LightGray,
            fontSize = 15.sp,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(32.dp))
        // ACTION_VIEW on the store link lets the system pick a handler such as the store app or a
        // browser; the package is appended as the id value without encoding, and if no app can
        // handle the intent startActivity throws ActivityNotFoundException.
        Button(
            onClick = {
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$redirectUrl"))
                )
            },
            modifier = Modifier.fillMaxWidth().height(56.dp),
            shape = RoundedCornerShape(28.dp),
            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF7E3FF2)),
            content = downloadAppButtonContent
        )
    }
}
