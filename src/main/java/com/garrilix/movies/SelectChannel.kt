/*
 * Click handler that, when invoked, stores its channel as the active one in shared state.
 */
package com.garrilix.movies

import androidx.compose.runtime.MutableState

internal class SelectChannel(
    private val channel: IptvChannel,
    private val activeChannel: MutableState<IptvChannel?>
) : () -> Unit {
    override operator fun invoke() {
        activeChannel.value = channel
    }
}
