/*
 * Produces BookmarksStorage objects from a BookmarksStorageBindings module, a SaveStateDao, a
 * CoroutineDispatcher and a DestinationProfileDao. get() asks each of the three providers for a
 * value every time it runs and forwards the values, with the stored module, to the static method.
 * The static method calls the module's provideBookmarksStorage and rejects a null result. The
 * sibling factory in this package yields the DestinationProfileDao type from the same module type.
 */
package com.callevik.attendee.legacy.bindings.bookmarks.di;

import com.callevik.android.feature.bookmarks.data.BookmarksStorage;
import com.callevik.attendee.legacy.database.DestinationProfileDao;
import com.callevik.attendee.legacy.database.SaveStateDao;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class BookmarksStorageBindings_ProvideBookmarksStorageFactory implements Provider {
  private final BookmarksStorageBindings module;

  private final Provider<SaveStateDao> saveStateDaoProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<DestinationProfileDao> destinationProfileDaoProvider;

  public BookmarksStorageBindings_ProvideBookmarksStorageFactory(BookmarksStorageBindings module,
      Provider<SaveStateDao> saveStateDaoProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<DestinationProfileDao> destinationProfileDaoProvider) {
    this.module = module;
    this.saveStateDaoProvider = saveStateDaoProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.destinationProfileDaoProvider = destinationProfileDaoProvider;
  }

  @Override
  public BookmarksStorage get() {
    // The arguments go in the static method's order: saveStateDao, coroutineDispatcher, then
    // destinationProfileDao. Every value is fetched anew on each get() call.
    return provideBookmarksStorage(module,
        saveStateDaoProvider.get(),
        coroutineDispatcherProvider.get(),
        destinationProfileDaoProvider.get());
  }

  public static BookmarksStorage provideBookmarksStorage(BookmarksStorageBindings instance,
      SaveStateDao saveStateDao, CoroutineDispatcher coroutineDispatcher,
      DestinationProfileDao destinationProfileDao) {
    // A null from the module becomes a NullPointerException here, so no caller ever receives null.
    return Preconditions.checkNotNullFromProvides(instance.provideBookmarksStorage(saveStateDao, coroutineDispatcher, destinationProfileDao));
  }
}
