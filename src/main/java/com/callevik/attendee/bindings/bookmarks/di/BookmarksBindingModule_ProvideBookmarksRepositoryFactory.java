/*
 * Supplies a BookmarksRepository to Dagger by calling the module's provideBookmarksRepository with
 * a SaveStateDao and a CoroutineDispatcher taken from their providers. get resolves both
 * dependencies on every call, so the factory caches no instance. The static provide method applies
 * the same null check and needs no factory instance.
 */
package com.callevik.attendee.bindings.bookmarks.di;

import com.callevik.attendee.bindings.bookmarks.BookmarksRepository;
import com.callevik.attendee.database.SaveStateDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class BookmarksBindingModule_ProvideBookmarksRepositoryFactory implements Factory<BookmarksRepository> {
  private final BookmarksBindingModule module;

  private final Provider<SaveStateDao> saveStateDaoProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public BookmarksBindingModule_ProvideBookmarksRepositoryFactory(BookmarksBindingModule module,
      Provider<SaveStateDao> saveStateDaoProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.module = module;
    this.saveStateDaoProvider = saveStateDaoProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public BookmarksRepository get() {
    // Resolves the providers lazily on each call, DAO first and dispatcher second, matching the
    // module method's parameter order.
    return provideBookmarksRepository(module, saveStateDaoProvider.get(), coroutineDispatcherProvider.get());
  }

  public static BookmarksBindingModule_ProvideBookmarksRepositoryFactory create(
      BookmarksBindingModule module, Provider<SaveStateDao> saveStateDaoProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    // Builds a new factory each call that keeps the given module and providers.
    return new BookmarksBindingModule_ProvideBookmarksRepositoryFactory(module, saveStateDaoProvider, coroutineDispatcherProvider);
  }

  public static BookmarksRepository provideBookmarksRepository(BookmarksBindingModule instance,
      SaveStateDao saveStateDao, CoroutineDispatcher coroutineDispatcher) {
    // Throws NullPointerException if the module method returns null, so a caller never receives
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideBookmarksRepository(saveStateDao, coroutineDispatcher));
  }
}
