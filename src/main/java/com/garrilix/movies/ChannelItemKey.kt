/*
 * Adapts a per-item key function to lookup by list index.
 */
package com.garrilix.movies

class ChannelItemKey(private val key: (Any) -> Any, private val items: List<Any>) : Function1<Int, Any> {
    override fun invoke(i: Int) = key(items[i])
}
