/*
 * Creates GetFriends use cases for Dagger from an IsUserLogged check and a SocialGraphRepository.
 * get draws one instance from each provider and passes them, in that order, to the GetFriends
 * constructor through newInstance.
 */
package com.callevik.android.features.socialgraph.core.domain.usecase;

import com.callevik.android.features.socialgraph.core.domain.repository.SocialGraphRepository;
import com.callevik.auth.IsUserLogged;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFriends_Factory implements Factory<GetFriends> {
  private final Provider<IsUserLogged> isUserLoggedProvider;

  private final Provider<SocialGraphRepository> repositoryProvider;

  public GetFriends_Factory(Provider<IsUserLogged> isUserLoggedProvider,
      Provider<SocialGraphRepository> repositoryProvider) {
    this.isUserLoggedProvider = isUserLoggedProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetFriends get() {
    // Providers are queried left to right, the login check first, and nothing is cached, so each
    // call builds a new GetFriends.
    return newInstance(isUserLoggedProvider.get(), repositoryProvider.get());
  }

  public static GetFriends_Factory create(Provider<IsUserLogged> isUserLoggedProvider,
      Provider<SocialGraphRepository> repositoryProvider) {
    return new GetFriends_Factory(isUserLoggedProvider, repositoryProvider);
  }

  public static GetFriends newInstance(IsUserLogged isUserLogged,
      SocialGraphRepository repository) {
    return new GetFriends(isUserLogged, repository);
  }
}
