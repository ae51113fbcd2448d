package com.garrilix.movies

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.garrilix.movies.stubs.StubServer
import org.junit.After
import org.junit.Rule

/**
 * Runs WxMainActivity under Robolectric against the replacement server of stubs/, which starts once
 * and which the app's settings point at.
 */
abstract class AppTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private var scenario: ActivityScenario<WxMainActivity>? = null

    /** Launches the app with this config document and TMDB address. */
    fun launch(config: String = ADS_OFF, tmdbUrl: String = server.tmdbUrl()): ActivityScenario<WxMainActivity> {
        server.setConfig(config)
        System.setProperty("remote.config.url", server.configUrl())
        System.setProperty("tmdb.base.url", tmdbUrl)
        return ActivityScenario.launch(WxMainActivity::class.java).also { scenario = it }
    }

    @After
    fun closeApp() {
        scenario?.close()
    }

    fun waitFor(text: String, substring: Boolean = false) = compose.waitUntil(15_000) {
        compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()
    }

    /** Launches the app and confirms the language and the onboarding, up to the main screen. */
    fun launchMainScreen(config: String = ADS_OFF, tmdbUrl: String = server.tmdbUrl()) {
        launch(config, tmdbUrl)
        waitFor("Select Language")
        compose.onNodeWithContentDescription("Confirm").performClick()
        waitFor("Get Started")
        compose.onNodeWithText("Get Started").performClick()
        waitFor("Watchlist")
    }

    companion object {
        const val ADS_OFF = """{"ads_enabled": false, "redirect_package": null}"""
        val server: StubServer by lazy { StubServer.start() }
    }
}
