/*
 * Tests the IPTV feature at two levels. First it calls fetchAndParseM3u directly on a local
 * playlist file and on an address where nothing answers. Then it drives the Live TV screen: it
 * loads a playlist from the stub server, filters it with group chips and checks that a tapped
 * channel's stream URL reaches the media player.
 */
package com.garrilix.movies

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.media3.ui.PlayerView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class IptvTest : AppTest() {

    @Test
    fun parsesEachExtinfWithTheAddressOnItsNextLineAndGivesNothingForAFailedDownload() {
        // The playlist covers tvg-logo and group-title attributes, a bare #EXTINF, an option line
        // and a blank line before an address, and a trailing #EXTINF with no address.
        val playlist = File.createTempFile("playlist", ".m3u").apply {
            deleteOnExit()
            writeText(
                """
                #EXTM3U
                #EXTINF:-1 tvg-logo="http://logos/a.png" group-title="News",Alpha News
                http://streams/a.ts
                #EXTINF:-1,Bare Channel
                #EXTVLCOPT:network-caching=1000

                http://streams/b.mp4
                #EXTINF:-1 group-title="Kids",No Address
                """.trimIndent()
            )
        }
        // Bare Channel gets empty logo and group, and its address is the next URL line past the
        // #EXTVLCOPT and blank lines; No Address is dropped because no URL follows it.
        assertEquals(
            listOf(
                IptvChannel("Alpha News", "http://logos/a.png", "News", "http://streams/a.ts"),
                IptvChannel("Bare Channel", "", "", "http://streams/b.mp4")
            ),
            runBlocking { fetchAndParseM3u(playlist.toURI().toString()) }
        )
        // The connection is refused, and the parser answers with an empty list rather than an
        // exception.
        assertEquals(emptyList<IptvChannel>(), runBlocking { fetchAndParseM3u(deadUrl + "playlist.m3u") })
    }

    @Test
    fun loadsAPlaylistFiltersByGroupAndPlaysATappedChannel() {
        launchMainScreen()
        compose.onNodeWithContentDescription("Live TV").performClick()
        val address = compose.onNode(hasSetTextAction())
        address.performTextReplacement(deadUrl + "playlist.m3u")
        compose.onNodeWithText("Load").performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("No channels found or failed to load", ShadowToast.getTextOfLatestToast())
        compose.onNodeWithText("City News 24").assertDoesNotExist()

        // The server rewrites {server}/ in its playlist to its own base URL, which is why the
        // stream checked below starts with baseUrl().
        address.performTextReplacement(server.playlistUrl())
        compose.onNodeWithText("Load").performClick()
        waitFor("City News 24")
        listOf("All", "Kids", "News", "Sports", "World Report", "Goal TV", "Track and Field Live", "Cartoon Box", "Open Air Channel")
            .forEach { compose.onNodeWithText(it).assertExists() }
        // The chips must run left to right as All, Kids, News, Sports.
        val chipsLeft = listOf("All", "Kids", "News", "Sports").map { compose.onNodeWithText(it).fetchSemanticsNode().boundsInRoot.left }
        assertEquals(chipsLeft.sorted(), chipsLeft)

        compose.onNodeWithText("News").performClick()
        compose.onNodeWithText("Goal TV").assertDoesNotExist()
        compose.onNodeWithText("Open Air Channel").assertDoesNotExist()
        compose.onNodeWithText("City News 24").assertExists()

        compose.onNodeWithText("World Report").performClick()
        // The tap creates exactly one PlayerView, and the assertion reads the media item it was
        // given.
        val player = views(PlayerView::class.java).single().player!!
        assertEquals(server.baseUrl() + "streams/world-report.ts", player.currentMediaItem!!.localConfiguration!!.uri.toString())
    }
}
