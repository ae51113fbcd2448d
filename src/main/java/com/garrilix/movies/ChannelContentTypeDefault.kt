package com.garrilix.movies

// Default content type for grid items: always null
object ChannelContentTypeDefault : Function1<Any?, Any?> {
    /**
     * Ignores the item, so every grid item shares one content type.
     */
    override fun invoke(item: Any?): Any? = null
}
