/*
 * Ignores the item it receives and always yields a null content type.
 */
package com.garrilix.movies

internal object NullGridContentType : (Any?) -> Nothing? {
    @Suppress("unused")
    override fun invoke(type: Any?): Nothing? = null
}
