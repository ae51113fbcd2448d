package com.garrilix.movies

import kotlin.jvm.internal.Lambda

internal object NullItemLambda6 : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Ignores its argument and returns null for every item, including a null item.
     */
    override fun invoke(item: Any?): Any? = null
}
