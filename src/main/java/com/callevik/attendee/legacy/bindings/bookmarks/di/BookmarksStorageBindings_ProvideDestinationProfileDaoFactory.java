/*
 * Supplies the DestinationProfileDao that a BookmarksStorageBindings module builds with no further
 * inputs. get() delegates to the static method on each call. A null from the module raises a
 * NullPointerException instead of being returned.
 */
package com.callevik.attendee.legacy.bindings.bookmarks.di;

import com.callevik.attendee.legacy.database.DestinationProfileDao;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BookmarksStorageBindings_ProvideDestinationProfileDaoFactory implements Provider {
  private final BookmarksStorageBindings module;

  public BookmarksStorageBindings_ProvideDestinationProfileDaoFactory(BookmarksStorageBindings module) {
    this.module = module;
  }

  @Override
  public DestinationProfileDao get() {
    return provideDestinationProfileDao(module);
  }

  public static DestinationProfileDao provideDestinationProfileDao(BookmarksStorageBindings instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDestinationProfileDao());
  }
}
