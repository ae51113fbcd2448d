/*
 * Adapts a per-item span function to lookup by index, passing the span scope through unchanged.
 */
package com.garrilix.movies

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class ChannelItemSpan(private val span: (LazyGridItemSpanScope, Any) -> GridItemSpan, private val items: List<Any>) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    override fun invoke(scope: LazyGridItemSpanScope, i: Int) = span(scope, items[i])
}
