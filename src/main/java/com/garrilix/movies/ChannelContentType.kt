/*
 * Adapts a per-item content-type function to lookup by list index.
 */
package com.garrilix.movies

class ChannelContentType(private val contentType: (Any) -> Any?, private val items: List<Any>) : Function1<Int, Any?> {
    override fun invoke(i: Int) = contentType(items[i])
}
