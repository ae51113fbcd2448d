/*
 * Renders one cell of a lazy movie row by taking the movie at the given position in the list and
 * drawing it as a poster wired to the click callback. The generic four-argument invoke unboxes its
 * arguments, calls the typed overload and returns Unit. The typed overload records in a bit mask
 * whether the scope and index changed, and skips the cell when the composer allows it. Otherwise
 * it draws the poster inside a replace group, with optional trace events around it.
 */
package com.garrilix.movies;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.garrilix.movies.network.WxMovie;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/** Lazy row item content: renders a poster for the movie at the given index. */
public final class MovieCategoryRowItemContent implements Function4 {
    final List items;
    final Function1 onMovieClick;

    public MovieCategoryRowItemContent(List items, Function1 onMovieClick) {
        this.items = items;
        this.onMovieClick = onMovieClick;
    }

    @Override
    public Object invoke(Object scope, Object index, Object composer, Object changed) {
        invoke((LazyItemScope) scope, ((Number) index).intValue(), (Composer) composer,
                ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(LazyItemScope scope, int index, Composer composer, int changed) {
        ComposerKt.sourceInformation(composer, "C152@7074L22:LazyDsl.kt#428nma");
        int dirty;
        // When both bits of mask 6 are clear, the caller gave no change state for scope, so the
        // composer is asked: 4 means changed and 2 means unchanged.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(scope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Index uses the next two bits in the same way: 32 means changed and 16 means unchanged.
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // Skip when neither scope nor index changed and the composer allows skipping
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-632812321, dirty, -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)");
        }
        WxMovie movie = (WxMovie) items.get(index);
        // This group must be closed by endReplaceGroup below; the early return comes before it
        // opens, so no group is left unclosed.
        composer.startReplaceGroup(-251489567);
        ComposerKt.sourceInformation(composer, "CN(movie)*372@14449L36:WxHomeScreen.kt#p677fp");
        WxHomeScreenKt.MoviePosterItem(movie, onMovieClick, composer, 0, 0);
        composer.endReplaceGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
