package com.garrilix.movies

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.net.URL

/**
 * The app's remote settings: whether ads run, and the package of an app this one has moved to.
 * Both are Compose state, so screens that read them recompose when a fetch lands.
 */
object WxRemoteConfig {
    // The system property remote.config.url points the app at another config document.
    private const val CONFIG_URL = "https://config.example/movies.json"

    private var adsEnabled by mutableStateOf(false)

    var redirectPackage by mutableStateOf<String?>(null)
        private set

    /**
     * Reads the config document. A failed fetch throws and leaves ads off and no redirect.
     */
    suspend fun fetchConfig() {
        adsEnabled = false
        redirectPackage = null
        val text = withContext(Dispatchers.IO) {
            URL(System.getProperty("remote.config.url", CONFIG_URL)).readText()
        }
        val config = JSONObject(text)
        adsEnabled = config.optBoolean("ads_enabled", false)
        redirectPackage = if (config.isNull("redirect_package")) null else config.getString("redirect_package").ifEmpty { null }
    }

    fun isAdsEnabled(): Boolean = adsEnabled
}
