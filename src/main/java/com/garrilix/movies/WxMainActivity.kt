package com.garrilix.movies

import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.lifecycleScope
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.garrilix.movies.ui.theme.MagisTheme
import kotlinx.coroutines.launch

class WxMainActivity : ComponentActivity() {
    private var isMovieMode by mutableStateOf(true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        enableEdgeToEdge()

        // --- Remote Config + Ad Init Logic ---
        lifecycleScope.launch {
            try {
                Log.d("ReviewBypass", "Fetching remote config...")
                WxRemoteConfig.fetchConfig()
                if (WxRemoteConfig.isAdsEnabled()) {
                    Log.d("AppLovinInit", "Ads Enabled from config. Starting AppLovin SDK initialization...")
                    
                    val initConfig = AppLovinSdkInitializationConfiguration.builder(
                        "YOUR_APPLOVIN_SDK_KEY",
                        this@WxMainActivity
                    )
                    .setMediationProvider("max")
                    .build()

                    AppLovinSdk.getInstance(this@WxMainActivity).initialize(initConfig) { config ->
                        Log.d("AppLovinInit", "✅ AppLovin SDK initialized successfully!")
                        WxInterstitialAdManager.initAndShowWhenReady(this@WxMainActivity)
                        WxAppOpenAdManager.init(this@WxMainActivity)
                    }
                } else {
                    Log.d("AppLovinInit", "Ads Disabled from config. Skipping AppLovin init.")
                }
            } catch (e: Exception) {
                Log.e("ReviewBypass", "Error fetching config.", e)
            }
        }

        setContent {
            MagisTheme {
                var showSplash by rememberSaveable { mutableStateOf(true) }
                var languageSelected by rememberSaveable { mutableStateOf(false) }
                var showOnboarding by rememberSaveable { mutableStateOf(true) }

                if (showSplash) {
                    WxSplashScreen(
                        onSplashFinished = { showSplash = false }
                    )
                } else {
                    if (WxRemoteConfig.redirectPackage != null) {
                        WxRedirectScreen(redirectUrl = WxRemoteConfig.redirectPackage!!)
                    } else {
                        if (!languageSelected) {
                        WxLanguageSelectionScreen(
                            onLanguageSelected = { 
                                languageSelected = true 
                            }
                        )
                    } else if (showOnboarding) {
                        WxOnboardingScreen(
                            onFinished = {
                                WxInterstitialAdManager.showAd(this@WxMainActivity) {
                                    showOnboarding = false
                                }
                            }
                        )
                    } else if (!isMovieMode) {
                        WxSafeBrowserScreen(url = "https://www.google.com")
                    } else {
                        WxMainScreen()
                    }
                    }
                }
            }
        }
    }
}

/**
 * The caller's modifier goes to Text; the default Modifier adds nothing.
 */
@Composable
fun Greeting(name: String, modifier: Modifier = Modifier) { Text("Hello $name!", modifier) }

/**
 * showBackground draws a plain background so the previewed text stays readable.
 */
@Preview(showBackground = true)
@Composable
fun GreetingPreview() { MagisTheme { Greeting("Android") } }
