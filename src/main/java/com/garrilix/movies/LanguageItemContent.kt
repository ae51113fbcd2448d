package com.garrilix.movies

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class LanguageItemContent(
    private val items: List<LanguageOption>,
    private val selectedLanguageId: MutableState<String>,
    private val searchQuery: MutableState<String>,
) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        val lang = items[index]
        val isSelectedCurrent = selectedLanguageId.value == lang.id
        val isEnglishAutoSelected = lang.id == "english" && searchQuery.value.isEmpty()
        // Stable click lambda: keyed by the item instance so it's reused on every
        // recompose, and it doesn't capture the per-item isSelectedCurrent flag.
        val onClick = remember(lang) {
            { selectedLanguageId.value = lang.id }
        }
        LanguageItem(lang, isSelectedCurrent, isEnglishAutoSelected, onClick)
    }
}
