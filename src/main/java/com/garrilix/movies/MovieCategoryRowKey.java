package com.garrilix.movies;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** Maps an item index to the key computed for the item at that index. */
public final class MovieCategoryRowKey implements Function1 {
    final Function1 key;
    final List items;

    public MovieCategoryRowKey(Function1 key, List items) {
        this.key = key;
        this.items = items;
    }

    @Override
    public Object invoke(Object index) {
        // Unboxes the index and delegates. A non-Number argument throws ClassCastException, and an
        // out-of-range index throws from List.get.
        return invoke(((Number) index).intValue());
    }

    public final Object invoke(int index) {
        return key.invoke(items.get(index));
    }
}
