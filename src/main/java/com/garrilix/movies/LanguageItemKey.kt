package com.garrilix.movies

class LanguageItemKey(
    private val key: (LanguageOption) -> Any,
    private val items: List<LanguageOption>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
