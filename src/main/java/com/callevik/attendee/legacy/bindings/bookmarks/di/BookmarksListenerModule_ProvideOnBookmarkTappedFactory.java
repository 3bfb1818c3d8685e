/*
 * Supplies OnBookmarkTapped objects by passing a Context to the provide method of a
 * BookmarksListenerModule. get() fetches the Context again on each call and forwards it, with the
 * stored module, to the static method. The static method's not-null check makes a null result from
 * the module throw instead of being returned.
 */
package com.callevik.attendee.legacy.bindings.bookmarks.di;

import android.content.Context;

import com.callevik.android.feature.bookmarks.domain.usecase.OnBookmarkTapped;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BookmarksListenerModule_ProvideOnBookmarkTappedFactory implements Provider {
  private final BookmarksListenerModule module;

  private final Provider<Context> contextProvider;

  public BookmarksListenerModule_ProvideOnBookmarkTappedFactory(BookmarksListenerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OnBookmarkTapped get() {
    return provideOnBookmarkTapped(module, contextProvider.get());
  }

  public static OnBookmarkTapped provideOnBookmarkTapped(BookmarksListenerModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideOnBookmarkTapped(context));
  }
}
