/*
 * Supplies OrganizerBookmarks to Dagger by passing a Context from the injected provider to the
 * module's provideOrganizerBookmarks. get() resolves the Context on every call and delegates to
 * the static helper, which rejects a null result.
 */
package com.callevik.attendee.legacy.bindings.bookmarks.di;

import android.content.Context;

import com.callevik.android.feature.bookmarks.domain.usecase.OrganizerBookmarks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookmarksListenerModule_ProvideOrganizerBookmarksFactory implements Factory<OrganizerBookmarks> {
  private final BookmarksListenerModule module;

  private final Provider<Context> activityProvider;

  public BookmarksListenerModule_ProvideOrganizerBookmarksFactory(BookmarksListenerModule module,
      Provider<Context> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public OrganizerBookmarks get() {
    // Each call asks the provider for a Context and invokes the module again; this factory holds
    // no value between calls.
    return provideOrganizerBookmarks(module, activityProvider.get());
  }

  public static BookmarksListenerModule_ProvideOrganizerBookmarksFactory create(
      BookmarksListenerModule module, Provider<Context> activityProvider) {
    return new BookmarksListenerModule_ProvideOrganizerBookmarksFactory(module, activityProvider);
  }

  public static OrganizerBookmarks provideOrganizerBookmarks(BookmarksListenerModule instance,
      Context activity) {
    // A null returned by the module method becomes a NullPointerException here instead of being
    // handed on.
    return Preconditions.checkNotNullFromProvides(instance.provideOrganizerBookmarks(activity));
  }
}
