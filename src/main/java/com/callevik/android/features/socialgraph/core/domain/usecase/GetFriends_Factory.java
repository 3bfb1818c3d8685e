package com.callevik.android.features.socialgraph.core.domain.usecase;

import com.callevik.android.features.socialgraph.core.domain.repository.SocialGraphRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new GetFriends on every get(), wired to the repository the provider returns.
 */
public final class GetFriends_Factory implements Factory<GetFriends> {
  private final Provider<SocialGraphRepository> repositoryProvider;

  public GetFriends_Factory(Provider<SocialGraphRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetFriends get() {
    // The repository is fetched per call, so its lifetime follows the binding behind
    // repositoryProvider.
    return newInstance(repositoryProvider.get());
  }

  public static GetFriends_Factory create(Provider<SocialGraphRepository> repositoryProvider) {
    return new GetFriends_Factory(repositoryProvider);
  }

  public static GetFriends newInstance(SocialGraphRepository repository) {
    return new GetFriends(repository);
  }
}
