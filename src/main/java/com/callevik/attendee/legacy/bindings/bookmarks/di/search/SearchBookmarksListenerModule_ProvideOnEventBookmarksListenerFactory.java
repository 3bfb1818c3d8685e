/*
 * Produces a SearchEventBookmarksListener by passing a Context, fetched from its provider, to the
 * module's provideOnEventBookmarksListener method.
 */
package com.callevik.attendee.legacy.bindings.bookmarks.di.search;

import android.content.Context;

import com.callevik.android.features.search.presentation.listener.SearchEventBookmarksListener;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SearchBookmarksListenerModule_ProvideOnEventBookmarksListenerFactory implements Provider {
  private final SearchBookmarksListenerModule module;

  /**
   * Queried on every get() call, so the Context handed to the module is whatever this provider
   * returns at that moment.
   */
  private final Provider<Context> contextProvider;

  public SearchBookmarksListenerModule_ProvideOnEventBookmarksListenerFactory(SearchBookmarksListenerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SearchEventBookmarksListener get() {
    return provideOnEventBookmarksListener(module, contextProvider.get());
  }

  public static SearchEventBookmarksListener provideOnEventBookmarksListener(
      SearchBookmarksListenerModule instance, Context context) {
    // Rejects a null listener from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOnEventBookmarksListener(context));
  }
}
