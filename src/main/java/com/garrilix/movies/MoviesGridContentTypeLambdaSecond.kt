/*
 * Looks up the movie at the given index and returns contentType applied to it.
 */
package com.garrilix.movies

import com.garrilix.movies.network.WxMovie

internal class MoviesGridContentTypeLambdaSecond(
    private val contentType: (Any?) -> Any?,
    private val items: List<WxMovie>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? = contentType(items[index])
}
