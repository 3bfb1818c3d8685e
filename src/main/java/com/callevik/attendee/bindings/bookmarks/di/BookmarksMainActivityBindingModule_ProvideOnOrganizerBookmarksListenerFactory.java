/*
 * Supplies an OnOrganizerBookmarksListener to Dagger by passing the Context from activityProvider
 * to the module's provideOnOrganizerBookmarksListener. It mirrors the event-listener factory,
 * differing only in the listener type and module method. Each get resolves the context and calls
 * the module again, keeping no instance.
 */
package com.callevik.attendee.bindings.bookmarks.di;

import android.content.Context;

import com.callevik.android.features.truefeed.presentation.listener.OnOrganizerBookmarksListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookmarksMainActivityBindingModule_ProvideOnOrganizerBookmarksListenerFactory implements Factory<OnOrganizerBookmarksListener> {
  private final BookmarksMainActivityBindingModule module;

  private final Provider<Context> activityProvider;

  public BookmarksMainActivityBindingModule_ProvideOnOrganizerBookmarksListenerFactory(
      BookmarksMainActivityBindingModule module, Provider<Context> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public OnOrganizerBookmarksListener get() {
    // The context is fetched on every call rather than captured when the factory is built.
    return provideOnOrganizerBookmarksListener(module, activityProvider.get());
  }

  public static BookmarksMainActivityBindingModule_ProvideOnOrganizerBookmarksListenerFactory create(
      BookmarksMainActivityBindingModule module, Provider<Context> activityProvider) {
    // Returns a new factory holding the given module and provider.
    return new BookmarksMainActivityBindingModule_ProvideOnOrganizerBookmarksListenerFactory(module, activityProvider);
  }

  public static OnOrganizerBookmarksListener provideOnOrganizerBookmarksListener(
      BookmarksMainActivityBindingModule instance, Context activity) {
    // Throws NullPointerException when the module method returns null, so callers never get null.
    return Preconditions.checkNotNullFromProvides(instance.provideOnOrganizerBookmarksListener(activity));
  }
}
