/*
 * Content-type function that ignores its argument and always returns null.
 */
package com.garrilix.movies

internal object NullContentType : (Any?) -> Nothing? {
    @Suppress("unused")
    override fun invoke(type: Any?): Nothing? = null
}
