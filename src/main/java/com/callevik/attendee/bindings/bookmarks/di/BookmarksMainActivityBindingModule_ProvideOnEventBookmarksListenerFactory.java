/*
 * Supplies an OnEventBookmarksListener to Dagger by passing the Context from activityProvider to
 * the module's provideOnEventBookmarksListener. get fetches the context and calls the module anew
 * each time. The static provide method can be called without a factory and applies the same null
 * check.
 */
package com.callevik.attendee.bindings.bookmarks.di;

import android.content.Context;

import com.callevik.android.features.truefeed.presentation.listener.OnEventBookmarksListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookmarksMainActivityBindingModule_ProvideOnEventBookmarksListenerFactory implements Factory<OnEventBookmarksListener> {
  private final BookmarksMainActivityBindingModule module;

  private final Provider<Context> activityProvider;

  public BookmarksMainActivityBindingModule_ProvideOnEventBookmarksListenerFactory(
      BookmarksMainActivityBindingModule module, Provider<Context> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public OnEventBookmarksListener get() {
    // Reads the context at call time, so each get uses whatever activityProvider returns then.
    return provideOnEventBookmarksListener(module, activityProvider.get());
  }

  public static BookmarksMainActivityBindingModule_ProvideOnEventBookmarksListenerFactory create(
      BookmarksMainActivityBindingModule module, Provider<Context> activityProvider) {
    // Creates a fresh factory per call holding the given module and provider.
    return new BookmarksMainActivityBindingModule_ProvideOnEventBookmarksListenerFactory(module, activityProvider);
  }

  public static OnEventBookmarksListener provideOnEventBookmarksListener(
      BookmarksMainActivityBindingModule instance, Context activity) {
    // Throws NullPointerException if the module returns null, so the result is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideOnEventBookmarksListener(activity));
  }
}
