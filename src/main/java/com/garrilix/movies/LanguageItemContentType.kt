package com.garrilix.movies

class LanguageItemContentType(
    private val contentType: (LanguageOption) -> Any?,
    private val items: List<LanguageOption>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
