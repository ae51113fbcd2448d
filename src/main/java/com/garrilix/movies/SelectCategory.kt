/*
 * Click handler that, when invoked, stores its fixed category as the selected one in shared state.
 */
package com.garrilix.movies

import androidx.compose.runtime.MutableState

internal class SelectCategory(
    private val category: String,
    private val selectedCategory: MutableState<String>
) : () -> Unit {
    override operator fun invoke() {
        selectedCategory.value = category
    }
}
