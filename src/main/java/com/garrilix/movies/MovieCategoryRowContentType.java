package com.garrilix.movies;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** Maps an item index to the content type computed for the item at that index. */
public final class MovieCategoryRowContentType implements Function1 {
    final Function1 contentType;
    final List items;

    /**
     * The list is kept by reference, so an index maps to whatever the list holds at call time, not
     * at construction.
     */
    public MovieCategoryRowContentType(Function1 contentType, List items) {
        this.contentType = contentType;
        this.items = items;
    }

    @Override
    public Object invoke(Object index) {
        return invoke(((Number) index).intValue());
    }

    public final Object invoke(int index) {
        // Whatever contentType returns, including null, is passed through unchanged.
        return contentType.invoke(items.get(index));
    }
}
