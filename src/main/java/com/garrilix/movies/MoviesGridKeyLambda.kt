/*
 * Maps a grid index to a non-null key by applying key to the movie at that index.
 */
package com.garrilix.movies

import com.garrilix.movies.network.WxMovie

internal class MoviesGridKeyLambda(
    private val key: (Any?) -> Any,
    private val items: List<WxMovie>,
) : (Int) -> Any {

    override fun invoke(index: Int): Any = key(items[index])
}
