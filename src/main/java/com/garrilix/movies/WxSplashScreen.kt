/*
 * Shows a full-screen splash with a logo above three bouncing dots and, after a fixed wait, calls
 * the supplied callback so the caller can move on. The dots are driven by one shared infinite
 * transition: animateDot gives each dot its own vertical offset, started after a later delay so
 * the dots move out of step, and Dot turns that offset into both position and transparency.
 */
package com.garrilix.movies

import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlin.math.abs

@Composable
fun WxSplashScreen(onSplashFinished: () -> Unit) {
    // Show the splash for a fixed time, then hand control back to the caller
    LaunchedEffect(key1 = true) {
        delay(3000) // 3 seconds delay
        onSplashFinished() // Notify the caller that the splash is done
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                brush = Brush.radialGradient( // Add radial gradient
                    colors = listOf(Color(0xff06200D), Color(0xff000000)),
                    radius = 800f
                )
            ),
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.wx_splash_logo),
                contentDescription = "App Logo",
                modifier = Modifier.size(180.dp)
            )

            Spacer(modifier = Modifier.height(70.dp))

            BouncingDotsIndicator(dotColor = Color(0xff7E3FF2))
        }
    }
}

@Composable
fun BouncingDotsIndicator(
    modifier: Modifier = Modifier,
    dotColor: Color = Color(0xff7E3FF2) // Default dot color
) {
    // All three dots are animated from this one transition, so they run together as one group.
    val transition = rememberInfiniteTransition(label = "dots")
    val dot1Y = animateDot(transition, delayMillis = 0)
    val dot2Y = animateDot(transition, delayMillis = 150)
    val dot3Y = animateDot(transition, delayMillis = 300)

    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
    ) {
        Dot(offsetY = dot1Y, color = dotColor)
        Spacer(modifier = Modifier.width(10.dp))
        Dot(offsetY = dot2Y, color = dotColor)
        Spacer(modifier = Modifier.width(10.dp))
        Dot(offsetY = dot3Y, color = dotColor)
    }
}

@Composable
private fun animateDot(transition: InfiniteTransition, delayMillis: Int): Float {
    // Reading value here makes the caller recompose on each frame. With Reverse mode the offset
    // runs from 0 to -18 over 400 ms and then back, so each dot rises and falls.
    return transition.animateFloat(
        initialValue = 0f,
        targetValue = -18f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 400,
                delayMillis = delayMillis,
                easing = FastOutSlowInEasing
            ),
            repeatMode = RepeatMode.Reverse
        ),
        label = "dotAnimation"
    ).value
}

@Composable
fun Dot(offsetY: Float, color: Color) {
    Box(
        modifier = Modifier
            .offset(y = offsetY.dp)
            .size(12.dp)
            .alpha(1f - abs(offsetY)/36f) // Fade the dot as it rises
            .background(color = color, shape = CircleShape)
    )
}
