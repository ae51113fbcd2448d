/*
 * Checks the Settings entries. Privacy Policy and Contact Us each start one activity: a view
 * intent or a mailto intent, built from WxAdConfig's constants. Language reopens the language
 * picker, and its Confirm returns to Settings.
 */
package com.garrilix.movies

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsTest : AppTest() {

    @Test
    fun settingsOpenPrivacyPolicyContactAndTheLanguageList() {
        launchMainScreen()
        compose.onNodeWithContentDescription("Settings").performClick()
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())

        compose.onNodeWithText("Privacy Policy").performClick()
        // nextStartedActivity takes recorded intents off Robolectric's queue in order, so each
        // read matches the click just before it.
        app.nextStartedActivity.let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals(WxAdConfig.PRIVACY_POLICY_URL, it.dataString)
        }
        compose.onNodeWithText("Contact Us").performClick()
        app.nextStartedActivity.let {
            assertEquals(Intent.ACTION_SENDTO, it.action)
            assertEquals("mailto:" + WxAdConfig.CONTACT_EMAIL, it.dataString)
        }

        compose.onNodeWithText("Language").performClick()
        waitFor("Select Language")
        compose.onNodeWithContentDescription("Confirm").performClick()
        // Confirming returns to Settings, not to the onboarding.
        compose.onNodeWithText("Select Language").assertDoesNotExist()
        compose.onNodeWithText("Privacy Policy").assertExists()
    }
}
