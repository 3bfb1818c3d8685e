/*
 * Creates UserProfilePackage objects from a profile sync service, authentication utilities, the
 * bookmarks repository and a CoroutineScope. The factory stores one provider for each, and get
 * resolves all four and forwards them to newInstance. newInstance calls the constructor in the
 * same order: profile sync, auth utilities, bookmarks repository, scope. create is the static
 * entry point that wraps a set of providers in a new factory.
 */
package com.callevik.attendee.react.bridge.user;

import com.callevik.android.feature.bookmarks.domain.repository.BookmarksRepository;
import com.callevik.shared.sync.IProfileSync;
import com.callevik.shared.utilities.IAuthUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserProfilePackage_Factory implements Factory<UserProfilePackage> {
  private final Provider<IProfileSync> profileSyncProvider;

  private final Provider<IAuthUtils> authUtilsProvider;

  private final Provider<BookmarksRepository> bookmarksRepositoryProvider;

  // As in UserLocationPackage_Factory, the scope is injected, so both packages receive the same
  // scope whenever their providers return the same instance.
  private final Provider<CoroutineScope> coroutineScopeProvider;

  public UserProfilePackage_Factory(Provider<IProfileSync> profileSyncProvider,
      Provider<IAuthUtils> authUtilsProvider,
      Provider<BookmarksRepository> bookmarksRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.profileSyncProvider = profileSyncProvider;
    this.authUtilsProvider = authUtilsProvider;
    this.bookmarksRepositoryProvider = bookmarksRepositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public UserProfilePackage get() {
    // No result is cached, so calling get twice yields two separate packages.
    return newInstance(profileSyncProvider.get(), authUtilsProvider.get(), bookmarksRepositoryProvider.get(), coroutineScopeProvider.get());
  }

  public static UserProfilePackage_Factory create(Provider<IProfileSync> profileSyncProvider,
      Provider<IAuthUtils> authUtilsProvider,
      Provider<BookmarksRepository> bookmarksRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new UserProfilePackage_Factory(profileSyncProvider, authUtilsProvider, bookmarksRepositoryProvider, coroutineScopeProvider);
  }

  public static UserProfilePackage newInstance(IProfileSync profileSync, IAuthUtils authUtils,
      BookmarksRepository bookmarksRepository, CoroutineScope coroutineScope) {
    return new UserProfilePackage(profileSync, authUtils, bookmarksRepository, coroutineScope);
  }
}
