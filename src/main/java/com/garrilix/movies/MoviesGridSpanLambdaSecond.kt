/*
 * Computes a grid item span for an index by handing span the same scope plus the movie found at
 * that index.
 */
package com.garrilix.movies

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.garrilix.movies.network.WxMovie

internal class MoviesGridSpanLambdaSecond(
    private val span: (LazyGridItemSpanScope, Any?) -> GridItemSpan,
    private val items: List<WxMovie>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {

    /**
     * For index 0 the result is span(scope, items[0]); out-of-range indices throw.
     */
    override fun invoke(
        scope: LazyGridItemSpanScope,
        index: Int,
    ): GridItemSpan = span(scope, items[index])
}
