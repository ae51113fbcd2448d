/*
 * Content-type function that ignores its argument and returns null for every item.
 */
package com.garrilix.movies

internal object MoviesGridNullContentTypeLambda : (Any?) -> Any? {

    override fun invoke(item: Any?): Any? = null
}
