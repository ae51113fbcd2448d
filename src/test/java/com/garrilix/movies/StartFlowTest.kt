package com.garrilix.movies

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.sdk.AppLovinSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class StartFlowTest : AppTest() {

    @Test
    fun splashThenLanguageThenOnboardingThenMainScreen() {
        // With the clock paused, no timed step can move past the splash before its logo is
        // checked. Releasing the clock lets the splash end.
        compose.mainClock.autoAdvance = false
        launch()
        compose.onNodeWithContentDescription("App Logo").assertExists()
        compose.mainClock.autoAdvance = true
        waitFor("Select Language")

        val search = compose.onNode(hasSetTextAction())
        // The filter matches the native name regardless of case, hides entries that do not match
        // and, for a query that matches nothing, hides Auto-Detect too; an empty query brings the
        // list back.
        search.performTextReplacement("deutsch")
        compose.onNodeWithText("German (Deutsch)").assertExists()
        compose.onNodeWithText("English (US)").assertDoesNotExist()
        search.performTextReplacement("klingon")
        compose.onNodeWithText("German (Deutsch)").assertDoesNotExist()
        compose.onNodeWithText("Auto-Detect").assertDoesNotExist()
        search.performTextReplacement("")
        compose.onNodeWithText("Auto-Detect").assertExists()

        compose.onNodeWithText("Dutch (Nederlands)").performClick()
        compose.onNodeWithContentDescription("Confirm").performClick()
        waitFor("Welcome")
        compose.onNodeWithText("Get Started").performClick()
        waitFor("Watchlist")
        listOf("Home", "Movies", "TV Shows", "Games").forEach { compose.onNodeWithText(it).assertExists() }
        assertFalse(WxRemoteConfig.isAdsEnabled())
    }

    @Test
    fun recreatingTheActivityKeepsTheMainScreen() {
        launchMainScreen()
        // recreate rebuilds the activity, and the main screen must return without the language
        // picker being asked again.
        scenario!!.recreate()
        waitFor("Watchlist")
        compose.onNodeWithText("Select Language").assertDoesNotExist()
    }

    @Test
    fun redirectPackageShowsRedirectScreenWhoseButtonOpensTheStorePage() {
        launch("""{"ads_enabled": false, "redirect_package": "com.example.newmovies"}""")
        waitFor("DOWNLOAD APP")
        compose.onNodeWithText("Select Language").assertDoesNotExist()
        compose.onNodeWithText("DOWNLOAD APP").performClick()
        val intent = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The store link is the Play details page, with redirect_package as its id.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.newmovies", intent.dataString)
    }

    @Test
    fun adsOnInitialisesTheSdkAndOnboardingAndTabsGoThroughTheInterstitial() {
        launch("""{"ads_enabled": true, "redirect_package": null}""")
        waitFor("Select Language")
        fun adLog() = ShadowLog.getLogsForTag("WxInterstitialAdManager").map { it.msg }
        // The first ad shows itself once loaded; the one loaded after it is ready for the next showAd.
        waitUntil { adLog().count { "loaded" in it } >= 2 }
        assertTrue(AppLovinSdk.getInstance(ApplicationProvider.getApplicationContext()).isInitialized)

        compose.onNodeWithContentDescription("Confirm").performClick()
        waitFor("Get Started")
        compose.onNodeWithText("Get Started").performClick()
        waitFor("Watchlist")
        compose.onNodeWithText("Games").performClick()
        waitFor("Top Free Games")
        assertEquals(2, adLog().count { it == "Showing interstitial ad..." })
        assertEquals(3, adLog().count { "ad hidden" in it })
        // The Games tab's banner and native ad slots load their ads.
        waitUntil { views(MaxNativeAdView::class.java).isNotEmpty() }
        assertTrue(views(MaxAdView::class.java).isNotEmpty())
    }

    @Test
    fun unreachableConfigStillLeadsToTheLanguageScreen() {
        // Only the config address is dead; TMDB is still served by the stub.
        launch(configUrl = deadUrl + "config.json")
        waitFor("Select Language")
        // The failed fetch is logged under ReviewBypass, and ads_enabled keeps its off default.
        waitUntil { ShadowLog.getLogsForTag("ReviewBypass").any { it.msg == "Error fetching config." } }
        assertFalse(WxRemoteConfig.isAdsEnabled())
    }
}
