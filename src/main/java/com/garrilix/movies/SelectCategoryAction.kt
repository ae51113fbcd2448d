/*
 * No-argument callback that writes its captured category into the shared MutableState, so Compose
 * readers of that state recompose.
 */
package com.garrilix.movies

import androidx.compose.runtime.MutableState

internal class SelectCategoryAction(
    private val category: String,
    private val selectedCategory: MutableState<String>,
) : () -> Unit {

    @Suppress("unused")
    override fun invoke() {
        selectCategory()
    }

    private fun selectCategory() {
        selectedCategory.value = category
    }
}
