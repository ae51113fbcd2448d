/*
 * Draws the movie at a given list position with TvShowListItem, passing onMovieClick through. The
 * boxed invoke unboxes its Integer arguments into the int overload. That overload folds the
 * caller's changed bits and its own scope and index checks into dirty, then skips to the group end
 * or wraps the item in a replace group, traced when tracing is on.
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

public final class ListItemContent
    implements Function4<LazyItemScope, Integer, Composer, Integer, Unit> {
  private final List<WxMovie> items;
  private final Function1<WxMovie, Unit> onMovieClick;

  public ListItemContent(List<WxMovie> items, Function1<WxMovie, Unit> onMovieClick) {
    this.items = items;
    this.onMovieClick = onMovieClick;
  }

  @Override
  public Unit invoke(LazyItemScope scope, Integer index, Composer composer, Integer changed) {
    invoke(scope, index.intValue(), composer, changed.intValue());
    return Unit.INSTANCE;
  }

  public void invoke(LazyItemScope scope, int index, Composer composer, int changed) {
    ComposerKt.sourceInformation(composer, "C152@7074L22:LazyDsl.kt#428nma");
    int dirty = changed;
    if ((changed & 6) == 0) {
      dirty |= composer.changed(scope) ? 4 : 2;
    }
    if ((changed & 0x30) == 0) {
      // The index is compared only when bits 0x30 of changed are clear; 32 marks it changed and 16
      // marks it the same.
      dirty |= composer.changed(index) ? 32 : 16;
    }
    // Skip recomposition when neither scope nor index changed.
    if ((dirty & 0x93) == 146 && composer.getSkipping()) {
      composer.skipToGroupEnd();
      return;
    }
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(-632812321, dirty, -1,
          "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)");
    }
    // An index outside items makes get throw IndexOutOfBoundsException before any group starts.
    WxMovie movie = items.get(index);
    composer.startReplaceGroup(1756859027);
    ComposerKt.sourceInformation(composer, "CN(show)*148@5694L34:WxTvShowsScreen.kt#p677fp");
    WxTvShowsScreenKt.TvShowListItem(movie, onMovieClick, composer, 0, 0);
    composer.endReplaceGroup();
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
  }
}
