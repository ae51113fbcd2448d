/*
 * Tests the five tabs against the stub TMDB data, and with a TMDB address that refuses
 * connections, where every row stays empty but each tab still opens. Counting the nodes that show
 * a title tells how many rows or carousels list it.
 */
package com.garrilix.movies

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.applovin.mediation.ads.MaxAdView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TabsTest : AppTest() {

    /**
     * Waiting for a text the tab shows lets later assertions run on a loaded screen.
     */
    private fun openTab(label: String, shows: String) {
        compose.onNodeWithText(label).performClick()
        waitFor(shows)
    }

    /**
     * Each text is waited for rather than asserted at once, since rows load asynchronously.
     */
    private fun assertShown(vararg texts: String) = texts.forEach { waitFor(it) }

    private fun waitForCount(text: String, count: Int) = waitUntil {
        compose.onAllNodesWithText(text).fetchSemanticsNodes().size == count
    }

    @Test
    fun homeShowsFeaturedMovieAndRowsAndAPosterOpensItsDetails() {
        launchMainScreen()
        waitFor("Paper Moons")
        // Featured is the most popular movie; each row leads with its own first entry.
        waitForCount("Iron Horizon", 4)
        assertShown("Trending", "Top Rated", "Popular TV", "Action", "Comedy", "Sci-Fi", "Code Nine", "Fist of the Delta")
        // Quantum Harvest appears in several rows, so the first node is clicked.
        compose.onAllNodesWithText("Quantum Harvest").onFirst().performClick()
        waitFor("Farmers on a colony world grow crops that bend time.")
    }

    @Test
    fun moviesShowsTheTrendingGridAndAChipSelectsItsCategory() {
        launchMainScreen()
        openTab("Movies", "Iron Horizon")
        assertShown("Garden of Small Things")
        compose.onNodeWithText("Comedy").performClick()
        waitFor("Wedding Crashers Anonymous")
        // Picking the Comedy chip replaces the trending grid instead of adding to it.
        compose.onNodeWithText("Iron Horizon").assertDoesNotExist()
        assertShown("The Last Laugh Club", "Laugh Track", "Fist of the Delta")
    }

    @Test
    fun tvShowsWatchlistAndGamesShowTheirLists() {
        launchMainScreen()
        openTab("TV Shows", "Harbor Lights")
        // The carousel shows the first two, the list all four.
        waitForCount("Code Nine", 2)
        assertShown("The Long Table", "Starlane Academy")

        openTab("Watchlist", "My Watchlist")
        waitFor("Paper Moons")
        assertShown("Garden of Small Things", "Steel Rain")

        openTab("Games", "Top Free Games")
        waitForCount("GET", 12)
        // With ads off, the ad slots draw nothing.
        assertTrue(views(MaxAdView::class.java).isEmpty())
        // The games list is built from the movie data: its first GET opens Iron Horizon's details.
        compose.onAllNodesWithText("GET").onFirst().performClick()
        waitFor("A test pilot races a failing space station back to Earth.")
    }

    @Test
    fun tabsStillOpenWithEmptyRowsWhenTmdbAnswersNothing() {
        // Every TMDB call now fails, so all rows and lists load empty.
        launchMainScreen(tmdbUrl = deadUrl)
        assertShown("Trending", "Sci-Fi")
        openTab("Movies", "Comedy")
        openTab("TV Shows", "TV Shows")
        openTab("Watchlist", "My Watchlist")
        openTab("Games", "Top Free Games")
        // Without TMDB answers, the games list has no entries.
        compose.onAllNodesWithText("GET").assertCountEquals(0)
        compose.onNodeWithText("Iron Horizon").assertDoesNotExist()
    }
}
