package com.garrilix.movies;

import kotlin.jvm.functions.Function1;

/** Default per-item lambda for the movie row: yields null for every item. */
public final class MovieCategoryRowDefaultContentType implements Function1 {
    /**
     * A shared stateless instance, so callers can reuse it instead of allocating one per row.
     */
    public static final MovieCategoryRowDefaultContentType INSTANCE = new MovieCategoryRowDefaultContentType();

    @Override
    public final Void invoke(Object item) {
        return null;
    }
}
