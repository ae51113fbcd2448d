/*
 * Provides a live TV screen that loads an M3U playlist, lets the user narrow the channels by
 * group, and plays a chosen channel in a player view. All state is held in remembered
 * MutableStates, which are handed to loadChannels on first composition and to
 * loadChannelsAndNotify when Load is pressed. The visible grid is filteredChannels narrowed again
 * by selectedCategory. Setting activeChannel builds an ExoPlayer and composes a black player box,
 * and clearing it removes that box.
 */
package com.garrilix.movies

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// The playlist loaded on opening; the field takes another address.
private const val DEFAULT_PLAYLIST_URL = "https://iptv.example/index.m3u"

@Composable
fun WxIptvScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Holds the editable playlist address; it starts at DEFAULT_PLAYLIST_URL and the text field
    // below writes to it.
    val playlistUrl = remember { mutableStateOf(DEFAULT_PLAYLIST_URL) }
    val channels = remember { mutableStateOf(emptyList<IptvChannel>()) }
    val categories = remember { mutableStateOf(emptyList<String>()) }
    val filteredChannels = remember { mutableStateOf(emptyList<IptvChannel>()) }
    // Starts true, so on first composition the spinner shows in place of the grid.
    val isLoading = remember { mutableStateOf(true) }
    // "All" means no group filter; shownChannels checks for this exact string.
    val selectedCategory = remember { mutableStateOf("All") }
    val activeChannel = remember { mutableStateOf<IptvChannel?>(null) }

    // Keyed on Unit, so the first load runs once when the screen enters composition and does not
    // repeat on recomposition. It is cancelled if the screen leaves.
    LaunchedEffect(Unit) {
        loadChannels(playlistUrl, channels, categories, filteredChannels, isLoading)
    }

    // Recomputed on every recomposition. For example, with "News" selected, only channels whose
    // group equals "News" exactly remain, and channels with an empty group appear only under
    // "All".
    val shownChannels = filteredChannels.value.filter {
        selectedCategory.value == "All" || it.group == selectedCategory.value
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF121212))
            .systemBarsPadding()
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back", tint = Color.White)
            }
            Text("Live TV", color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.Bold)
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            OutlinedTextField(
                value = playlistUrl.value,
                onValueChange = { playlistUrl.value = it },
                modifier = Modifier.weight(1f),
                label = { Text("Playlist URL") },
                singleLine = true
            )
            // isLoading is set before the launch so the spinner appears at once. The job belongs
            // to rememberCoroutineScope, so it is cancelled when the screen leaves composition.
            Button(
                onClick = {
                    isLoading.value = true
                    // On the main thread, where its Toast can show.
                    scope.launch(Dispatchers.Main) {
                        loadChannelsAndNotify(context, playlistUrl, channels, categories, filteredChannels, isLoading)
                    }
                },
                modifier = Modifier.padding(start = 8.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF7E3FF2))
            ) {
                Text("Load")
            }
        }
        // The category chips are count-based over the current categories list. Each chip builds a
        // CategoryItem that receives the names and the selectedCategory state and is invoked with
        // this scope and index.
        LazyRow(
            contentPadding = PaddingValues(12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            val names = categories.value
            items(count = names.size, contentType = CategoryContentType(NullContentType, names)) { index ->
                CategoryItem(names, selectedCategory)(this, index)
            }
        }
        // The Box fills the rest of the column and centres the spinner while loading.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            if (isLoading.value) {
                CircularProgressIndicator(color = Color(0xFF7E3FF2))
            } else {
                // With three fixed columns, each tile's width is a third of what remains after
                // 12dp padding on each side and two 8dp gaps.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(12.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // The grid indexes into shownChannels, the filtered list, and not into
                    // channels. Each tile's ChannelItem is handed the activeChannel state.
                    items(
                        count = shownChannels.size,
                        contentType = ChannelContentType(ChannelContentTypeDefault, shownChannels)
                    ) { index ->
                        ChannelItem(shownChannels, activeChannel)(this, index)
                    }
                }
            }
        }
    }

    // This block is composed only while a channel is active; setting activeChannel to null drops
    // it along with its player and effect.
    activeChannel.value?.let { channel ->
        val exoPlayer = remember(channel) {
            ExoPlayer.Builder(context).build().apply {
                setMediaItem(MediaItem.fromUri(channel.streamUrl))
                prepare()
                // With playWhenReady set, playback starts as soon as preparation finishes, with no
                // further call needed.
                playWhenReady = true
            }
        }
        // Keyed on the player, so a channel change disposes the effect for the old player before
        // starting one for the new player, which is passed to ExoPlayerDisposable.
        DisposableEffect(exoPlayer) { ExoPlayerDisposable(exoPlayer) }
        Box(modifier = Modifier.fillMaxSize().background(Color.Black).systemBarsPadding()) {
            // The factory runs when the view is created and binds the new PlayerView to this
            // player.
            AndroidView(
                factory = { PlayerView(it).apply { player = exoPlayer } },
                modifier = Modifier.fillMaxSize()
            )
            // Clearing activeChannel removes this block from composition, which also disposes the
            // DisposableEffect above.
            IconButton(onClick = { activeChannel.value = null }) {
                Icon(Icons.Filled.Close, "Close", tint = Color.White)
            }
        }
    }
}
