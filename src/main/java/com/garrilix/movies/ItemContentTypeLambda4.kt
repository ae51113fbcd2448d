package com.garrilix.movies

import com.garrilix.movies.network.WxMovie
import kotlin.jvm.internal.Lambda

internal class ItemContentTypeLambda4(
    private val contentType: (Any?) -> Any?,
    private val items: List<WxMovie>,
) : Lambda<Any?>(1),
    Function1<Int, Any?> {

    /**
     * A null content type is allowed. The index must lie within items.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
