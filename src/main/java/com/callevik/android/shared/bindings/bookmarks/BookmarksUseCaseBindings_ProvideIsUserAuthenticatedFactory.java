/*
 * Produces the bookmarks IsUserAuthenticated use case: get() obtains a UserRepository from its
 * provider and passes it to BookmarksUseCaseBindings.provideIsUserAuthenticated, returning the
 * result unchanged unless it is null.
 */
package com.callevik.android.shared.bindings.bookmarks;

import com.callevik.android.feature.bookmarks.domain.usecase.IsUserAuthenticated;
import com.callevik.android.feature.user.domain.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookmarksUseCaseBindings_ProvideIsUserAuthenticatedFactory implements Factory<IsUserAuthenticated> {
  private final BookmarksUseCaseBindings module;

  /**
   * Resolved only when get() runs, not when the factory is constructed.
   */
  private final Provider<UserRepository> repositoryProvider;

  public BookmarksUseCaseBindings_ProvideIsUserAuthenticatedFactory(BookmarksUseCaseBindings module,
      Provider<UserRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IsUserAuthenticated get() {
    return provideIsUserAuthenticated(module, repositoryProvider.get());
  }

  /**
   * Only wraps the two arguments in a new factory, and no provider is called yet.
   */
  public static BookmarksUseCaseBindings_ProvideIsUserAuthenticatedFactory create(
      BookmarksUseCaseBindings module, Provider<UserRepository> repositoryProvider) {
    return new BookmarksUseCaseBindings_ProvideIsUserAuthenticatedFactory(module, repositoryProvider);
  }

  public static IsUserAuthenticated provideIsUserAuthenticated(BookmarksUseCaseBindings instance,
      UserRepository repository) {
    // Throws NullPointerException when the binding method returns null, so callers never receive
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideIsUserAuthenticated(repository));
  }
}
