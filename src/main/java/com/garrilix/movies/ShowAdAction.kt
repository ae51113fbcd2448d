/*
 * Defers the category change by passing a SelectCategoryAction to WxInterstitialAdManager as its
 * close callback.
 */
package com.garrilix.movies

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState

// Shows an interstitial ad, then selects the category.
internal class ShowAdAction(
    private val context: Context,
    private val category: String,
    private val selectedCategory: MutableState<String>,
) : () -> Unit {

    @Suppress("unused")
    override fun invoke() {
        showAndSelect()
    }

    private fun showAndSelect() {
        // The context must be an Activity; otherwise the cast throws ClassCastException.
        WxInterstitialAdManager.showAd(
            activity = context as Activity,
            onAdClosed = SelectCategoryAction(category, selectedCategory),
        )
    }
}
