package com.garrilix.movies

// Key selector that returns null, so list items fall back to their default key
internal object DefaultItemKey : (Any?) -> Nothing? {
    /**
     * The item is never read, so any type or null is accepted.
     */
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
