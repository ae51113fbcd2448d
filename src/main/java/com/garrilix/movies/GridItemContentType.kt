/*
 * Maps a list index to its item, then to that item's content type.
 */
package com.garrilix.movies

internal class GridItemContentType(
    private val contentType: (Any?) -> Any?,
    private val source: List<Any?>,
) : (Int) -> Any? {
    @Suppress("unused")
    override fun invoke(index: Int): Any? =
        contentType(source[index])
}
