package com.callevik.attendee.legacy.bindings.bookmarks.di;

import com.callevik.android.feature.bookmarks.data.BookmarksStorage;
import com.callevik.attendee.legacy.database.DestinationProfileDao;
import com.callevik.attendee.legacy.database.SaveStateDao;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class BookmarksStorageBindings_ProvideBookmarksStorageFactory implements Provider {
  /**
   * Argument order (DAO, dispatcher, profile DAO) must match the module method's signature. A null
   * return throws here.
   */
  public static BookmarksStorage provideBookmarksStorage(BookmarksStorageBindings instance,
      SaveStateDao saveStateDao, CoroutineDispatcher coroutineDispatcher,
      DestinationProfileDao destinationProfileDao) {
    return Preconditions.checkNotNullFromProvides(instance.provideBookmarksStorage(saveStateDao, coroutineDispatcher, destinationProfileDao));
  }
}
