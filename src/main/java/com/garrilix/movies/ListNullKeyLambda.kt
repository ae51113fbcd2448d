package com.garrilix.movies

/**
 * Returns null for every argument; the argument is never read.
 */
internal object ListNullKeyLambda : Function1<Any?, Nothing?> {
    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}
