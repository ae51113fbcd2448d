package com.garrilix.movies;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Default per-item lambda for the movie row: yields null for every item. */
public final class MovieCategoryRowDefaultContentType extends Lambda implements Function1 {
    /**
     * A shared stateless instance, so callers can reuse it instead of allocating one per row.
     */
    public static final MovieCategoryRowDefaultContentType INSTANCE = new MovieCategoryRowDefaultContentType();

    public MovieCategoryRowDefaultContentType() {
        super(1);
    }

    @Override
    public final Void invoke(Object item) {
        return null;
    }
}
