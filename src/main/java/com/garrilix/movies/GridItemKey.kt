/*
 * Maps a list index to its source item, then to that item's key.
 */
package com.garrilix.movies

internal class GridItemKey(
    private val contentKey: (Any?) -> Any,
    private val source: List<Any?>,
) : (Int) -> Any {
    @Suppress("unused")
    override fun invoke(index: Int): Any =
        contentKey(source[index])
}
