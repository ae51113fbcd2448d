package com.garrilix.movies

object LanguageItemNoKey : (LanguageOption) -> Any? {
    override fun invoke(item: LanguageOption): Any? = null
}
