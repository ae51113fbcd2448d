/*
 * Tests searching from the main screen and the trailer buttons on a movie's details screen, all
 * against the stub TMDB data. The results matcher picks out clickable nodes inside the search
 * grid, so titles that also appear elsewhere on the screen are not counted. openDetails reaches a
 * details screen through the Movies tab. Trailers are checked through the WebView's last loaded
 * URL, read from the window's Android views.
 */
package com.garrilix.movies

import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SearchDetailsTest : AppTest() {

    // The search results are the only grid on the screen, a list whose rows and columns are both unknown.
    private val results = hasClickAction() and hasAnyAncestor(SemanticsMatcher("a grid") {
        // getOrNull gives null on nodes without collection info, and the == true comparison turns
        // that case into no match.
        it.config.getOrNull(SemanticsProperties.CollectionInfo)?.let { info -> info.rowCount == -1 && info.columnCount == -1 } == true
    })

    // From the Movies tab, whose grid holds still while the home rows load.
    private fun openDetails(title: String) {
        launchMainScreen()
        compose.onNodeWithText("Movies").performClick()
        waitFor(title)
        compose.onNodeWithText(title).performClick()
    }

    @Test
    fun searchShowsMatchingTitlesAndBlankOrClearEmptiesTheResults() {
        launchMainScreen()
        compose.onNodeWithText("Search movies...").performClick()
        val field = compose.onNode(hasSetTextAction())
        // The capitals check that matching ignores case: the stub lowercases both the query and
        // the titles, and exactly two titles contain "laugh".
        field.performTextReplacement("LAUGH")
        waitUntil { compose.onAllNodes(results).fetchSemanticsNodes().size == 2 }
        compose.onNode(results and hasText("Laugh Track")).assertExists()
        compose.onNode(results and hasText("The Last Laugh Club")).assertExists()

        // A whitespace-only query must empty the grid at once, since the count is asserted without
        // waiting.
        field.performTextReplacement("   ")
        compose.onAllNodes(results).assertCountEquals(0)

        field.performTextReplacement("orbit")
        waitUntil { compose.onAllNodes(results).fetchSemanticsNodes().size == 1 }
        // Clear empties both the results and the field's text.
        compose.onNodeWithContentDescription("Clear").performClick()
        compose.onAllNodes(results).assertCountEquals(0)
        compose.onNodeWithText("orbit").assertDoesNotExist()

        compose.onNodeWithContentDescription("Back").performClick()
        // Back leaves search entirely, so no text field is left on the screen.
        compose.onNode(hasSetTextAction()).assertDoesNotExist()
    }

    @Test
    fun watchTrailerPlaysTheMoviesYoutubeTrailerAndBackReturnsToDetails() {
        openDetails("Iron Horizon")
        waitFor("A test pilot races a failing space station back to Earth.")
        compose.onNodeWithText("Watch trailer").performClick()
        waitUntil { views(WebView::class.java).isNotEmpty() }
        // The trailer is preferred over the teaser that comes first.
        assertEquals("https://www.youtube.com/embed/ihTrailer01", shadowOf(views(WebView::class.java).single()).lastLoadedUrl)

        // While the player is open, more than one node is described as Back, and the player's is
        // taken as the last one.
        compose.onAllNodesWithContentDescription("Back").onLast().performClick()
        // Back removes the WebView, while the details text is still shown, so only the player
        // closed.
        assertTrue(views(WebView::class.java).isEmpty())
        compose.onNodeWithText("A test pilot races a failing space station back to Earth.").assertExists()

        // A movie with no trailer plays its other YouTube video.
        compose.onNodeWithContentDescription("Back").performClick()
        // The Back before this returned from the details screen to the Movies grid, where Laugh
        // Track is listed.
        compose.onNodeWithText("Laugh Track").performClick()
        waitFor("A sitcom writer discovers his show writes itself.")
        compose.onNodeWithText("Watch trailer").performClick()
        waitUntil { views(WebView::class.java).isNotEmpty() }
        assertEquals("https://www.youtube.com/embed/ltClip0001", shadowOf(views(WebView::class.java).single()).lastLoadedUrl)
    }

    @Test
    fun aMovieWithoutYoutubeVideoGivesAToastAndNoPlayer() {
        openDetails("Steel Rain")
        waitFor("A bomb squad races through a city under siege.")
        // This button is labelled "Watch On?" here, not "Watch trailer". With no YouTube video,
        // pressing it gives only a toast and creates no WebView.
        compose.onNodeWithText("Watch On?").performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("No trailer available for this title", ShadowToast.getTextOfLatestToast())
        assertTrue(views(WebView::class.java).isEmpty())
    }
}
