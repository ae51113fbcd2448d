/*
 * Builds the app's root screen: a Scaffold with a five-tab bottom bar, and full-screen overlays
 * composed after it. All navigation lives in remembered state local to this composable, and the
 * child screens report back only through the callbacks passed to them. Tab switches and movie
 * clicks coming from the tabs go through WxInterstitialAdManager.showAd, and the state changes
 * only when its completion callback runs. The overlays are emitted in the order search, settings,
 * IPTV, language, movie details, player, so a later one is composed after the earlier ones and can
 * be open at the same time.
 */
package com.garrilix.movies

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun WxMainScreen() {
    // Index into items; the when below maps 0 to 4 onto the tab screens, so the two must stay in
    // the same order.
    var selectedTab by remember { mutableIntStateOf(0) }
    // Each overlay flag is set by a callback from a screen and cleared only by that overlay's own
    // back or selection callback, so several can be true at once.
    var showSearch by remember { mutableStateOf(false) }
    var showSettings by remember { mutableStateOf(false) }
    // Set from inside settings without clearing showSettings, so settings is still open once the
    // language picker closes.
    var showLanguage by remember { mutableStateOf(false) }
    var showIptv by remember { mutableStateOf(false) }
    // A non-null value opens the details overlay. It stays set while the player is open, so
    // closing the player returns to the details screen.
    var selectedMovie by remember { mutableStateOf<com.garrilix.movies.network.WxMovie?>(null) }
    var selectedKey by remember { mutableStateOf<String?>(null) } // Key handed to the player
    
    // List position is the tab index: "Games" at position 4 must line up with the WxGamesScreen
    // branch of the when.
    val items = listOf(
        BottomNavItem("Home", R.drawable.ic_home_filled, R.drawable.ic_home_outlined),
        BottomNavItem("Movies", R.drawable.ic_movies_filled, R.drawable.ic_movies_outlined),
        BottomNavItem("TV Shows", R.drawable.ic_tv_filled, R.drawable.ic_tv_outlined),
        BottomNavItem("Watchlist", R.drawable.ic_watchlist_filled, R.drawable.ic_watchlist_outlined),
        BottomNavItem("Games", R.drawable.ic_games_filled, R.drawable.ic_games_outlined)
    )

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .systemBarsPadding(),
        bottomBar = {
            NavigationBar(
                modifier = Modifier.clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)),
                containerColor = MaterialTheme.colorScheme.surface,
                contentColor = MaterialTheme.colorScheme.onBackground,
                tonalElevation = 8.dp
            ) {
                // Read here in composable scope because the onClick lambdas below are not
                // composable and cannot read LocalContext themselves.
                val context = androidx.compose.ui.platform.LocalContext.current
                items.forEachIndexed { index, item ->
                    val isSelected = selectedTab == index
                    NavigationBarItem(
                        selected = isSelected,
                        onClick = { 
                            val activity = context as? android.app.Activity
                            if (activity != null) {
                                // The tab changes only once the ad manager invokes this callback,
                                // so the bar keeps the old tab highlighted until then.
                                WxInterstitialAdManager.showAd(activity) {
                                    selectedTab = index
                                }
                            } else {
                                // Without an Activity no ad can be shown, so the tab switches
                                // right away.
                                selectedTab = index
                            }
                        },
                        icon = {
                            Icon(
                                painter = painterResource(id = if (isSelected) item.selectedResId else item.unselectedResId),
                                contentDescription = item.title,
                                tint = if (isSelected) Color(0xFF6C63FF) else Color.Gray
                            )
                        },
                        label = {
                            Text(
                                text = item.title,
                                color = if (isSelected) Color(0xFF6C63FF) else Color.Gray,
                                fontSize = 11.sp,
                                fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Medium
                            )
                        },
                        colors = NavigationBarItemDefaults.colors(
                            selectedIconColor = Color(0xFF6C63FF),
                            selectedTextColor = Color(0xFF6C63FF),
                            indicatorColor = Color.Transparent,
                            unselectedIconColor = Color.Gray,
                            unselectedTextColor = Color.Gray
                        )
                    )
                }
            }
        },
        containerColor = MaterialTheme.colorScheme.background
    ) { innerPadding ->
        Box(modifier = Modifier.fillMaxSize().padding(innerPadding), contentAlignment = Alignment.TopStart) {
            val context = androidx.compose.ui.platform.LocalContext.current
            // One handler is shared by all five tabs, so a click in any of them follows the same
            // ad-then-open path as a tab switch.
            val handleMovieClick: (com.garrilix.movies.network.WxMovie) -> Unit = { movie ->
                val activity = context as? android.app.Activity
                if (activity != null) {
                    WxInterstitialAdManager.showAd(activity) {
                        selectedMovie = movie
                    }
                } else {
                    selectedMovie = movie
                }
            }
            
            // Only the selected tab's screen is composed; switching tabs drops the previous screen
            // from composition.
            when (selectedTab) {
                0 -> WxHomeScreen(
                    onSearchClick = { showSearch = true },
                    onSettingsClick = { showSettings = true },
                    onIptvClick = { showIptv = true },
                    onMovieClick = handleMovieClick
                )
                1 -> WxMoviesScreen(
                    onMovieClick = handleMovieClick
                )
                2 -> WxTvShowsScreen(
                    onShowClick = handleMovieClick
                )
                3 -> WxWatchlistScreen(
                    onMovieClick = handleMovieClick
                )
                4 -> WxGamesScreen(
                    onGameClick = handleMovieClick
                )
                else -> {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "${items[selectedTab].title} Screen",
                            color = MaterialTheme.colorScheme.onBackground,
                            fontSize = 24.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }
        }
    }

    if (showSearch) {
        // A movie picked from search opens details directly, without an ad. showSearch is left
        // true, so search is still open after details is closed.
        WxSearchScreen(
            onBack = { showSearch = false },
            onMovieClick = { movie ->
                selectedMovie = movie
            }
        )
    }

    if (showSettings) {
        // Opening the language picker does not close settings; both stay in composition.
        WxSettingsScreen(
            onBack = { showSettings = false },
            onLanguageClick = { showLanguage = true }
        )
    }

    if (showIptv) {
        WxIptvScreen(
            onBack = { showIptv = false }
        )
    }

    if (showLanguage) {
        // This overlay has no back callback. Choosing a language is the only way this screen
        // closes it.
        WxLanguageSelectionScreen(
            onLanguageSelected = { showLanguage = false }
        )
    }

    // Clearing selectedMovie on back removes this overlay; any showSearch or showSettings overlay
    // stays as it was.
    selectedMovie?.let { movie ->
        WxMovieDetailsScreen(
            movie = movie,
            onBackClick = { selectedMovie = null },
            onPlayClick = { keyId ->
                selectedKey = keyId
            }
        )
    }

    // Player overlay for the selected key
    selectedKey?.let { key ->
        WxPlayerScreen(
            guideKey = key,
            onBackClick = { selectedKey = null }
        )
    }
}
