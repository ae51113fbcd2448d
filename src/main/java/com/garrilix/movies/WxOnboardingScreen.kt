/*
 * Draws the first-run welcome page: a full-screen background image with a heading, a tagline and a
 * Get Started button stacked at the bottom. The screen holds no state of its own; the button calls
 * onFinished straight away, so recording that onboarding is done and moving on are left to the
 * caller.
 */
package com.garrilix.movies

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun WxOnboardingScreen(onFinished: () -> Unit) {
    // The Box layers its children in order, so the image drawn first sits behind the text column.
    Box(modifier = Modifier.fillMaxSize()) {
        // The picture is decorative and has no content description; Crop fills the screen at any
        // aspect ratio by cutting off edges instead of leaving bars.
        Image(
            painter = painterResource(id = R.drawable.wx_onboarding_bg),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // systemBarsPadding keeps the text and button clear of the status and navigation bars
        // while the image behind them still runs edge to edge; Arrangement.Bottom pushes the
        // content to the bottom.
        Column(
            modifier = Modifier.fillMaxSize().systemBarsPadding().padding(32.dp),
            verticalArrangement = Arrangement.Bottom
        ) {
            Text("Welcome", color = Color.White, fontSize = 34.sp, fontWeight = FontWeight.ExtraBold)
            Spacer(Modifier.height(8.dp))
            Text(
                "Movies, TV shows and live TV, all in one place.",
                color = Color.LightGray,
                fontSize = 16.sp
            )
            Spacer(Modifier.height(32.dp))
            // A 28 dp corner radius on a 56 dp tall button is half its height, which gives it
            // fully rounded ends.
            Button(
                onClick = onFinished,
                modifier = Modifier.fillMaxWidth().height(56.dp),
                shape = RoundedCornerShape(28.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF7E3FF2))
            ) {
                Text("Get Started", color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            }
        }
    }
}
