/*
 * Supplies EventBookmarks to Dagger by passing a Context from the injected provider to the
 * module's provideEventBookmarks. get() resolves the Context on every call and delegates to the
 * static helper, which rejects a null result.
 */
package com.callevik.attendee.legacy.bindings.bookmarks.di;

import android.content.Context;

import com.callevik.android.feature.bookmarks.domain.usecase.EventBookmarks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookmarksListenerModule_ProvideEventBookmarksFactory implements Factory<EventBookmarks> {
  private final BookmarksListenerModule module;

  private final Provider<Context> activityProvider;

  public BookmarksListenerModule_ProvideEventBookmarksFactory(BookmarksListenerModule module,
      Provider<Context> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public EventBookmarks get() {
    // Each call asks the provider for a Context and invokes the module again; nothing is kept
    // between calls.
    return provideEventBookmarks(module, activityProvider.get());
  }

  public static BookmarksListenerModule_ProvideEventBookmarksFactory create(
      BookmarksListenerModule module, Provider<Context> activityProvider) {
    return new BookmarksListenerModule_ProvideEventBookmarksFactory(module, activityProvider);
  }

  public static EventBookmarks provideEventBookmarks(BookmarksListenerModule instance,
      Context activity) {
    // A null returned by the module method becomes a NullPointerException here instead of reaching
    // the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideEventBookmarks(activity));
  }
}
