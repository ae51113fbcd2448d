package com.garrilix.movies

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.garrilix.movies.stubs.StubServer
import org.junit.After
import org.junit.Rule
import java.net.InetAddress
import java.net.ServerSocket

/**
 * Runs WxMainActivity under Robolectric against the replacement server of stubs/, which starts once
 * and which the app's settings point at.
 */
abstract class AppTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    protected var scenario: ActivityScenario<WxMainActivity>? = null

    /** Launches the app with this config document and TMDB address. */
    fun launch(
        config: String = ADS_OFF,
        tmdbUrl: String = server.tmdbUrl(),
        configUrl: String = server.configUrl()
    ): ActivityScenario<WxMainActivity> {
        server.setConfig(config)
        System.setProperty("remote.config.url", configUrl)
        System.setProperty("tmdb.base.url", tmdbUrl)
        return ActivityScenario.launch(WxMainActivity::class.java).also { scenario = it }
    }

    @After
    fun closeApp() {
        scenario?.close()
    }

    /** The views of this type in the activity's window. */
    fun <T : View> views(type: Class<T>): List<T> {
        val found = mutableListOf<T>()
        fun collect(view: View) {
            if (type.isInstance(view)) found.add(type.cast(view))
            if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        compose.waitForIdle()
        scenario!!.onActivity { collect(it.window.decorView) }
        return found
    }

    /** Waits for the condition, running the main looper's tasks meanwhile. */
    fun waitUntil(condition: () -> Boolean) = compose.waitUntil(15_000) {
        compose.waitForIdle()
        condition()
    }

    fun waitFor(text: String, substring: Boolean = false) = waitUntil {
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

        /** An address on this machine where nothing answers. */
        val deadUrl: String = ServerSocket(0, 0, InetAddress.getLoopbackAddress()).use { "http://127.0.0.1:${it.localPort}/" }
    }
}
