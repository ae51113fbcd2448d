/*
 * Supplies a null content type for every item, whatever is passed.
 */
package com.garrilix.movies

internal object CarouselNullContentTypeLambda : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
