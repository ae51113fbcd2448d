/*
 * Wraps an ExoPlayer as a DisposableEffect result, so disposing the effect releases the player.
 */
package com.garrilix.movies

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer

class ExoPlayerDisposable(
    private val exoPlayer: ExoPlayer
) : DisposableEffectResult {
    override fun dispose() {
        exoPlayer.release()
    }
}
