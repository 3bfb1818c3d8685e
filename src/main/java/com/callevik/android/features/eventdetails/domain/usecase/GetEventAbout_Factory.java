/*
 * Builds a GetEventAbout use case for Dagger from an EventDescriptionRepository. Each get asks the
 * stored provider for a repository and passes it to newInstance, so this class caches nothing; any
 * sharing comes from the provider's own scope.
 */
package com.callevik.android.features.eventdetails.domain.usecase;

import com.callevik.android.features.eventdetails.data.repository.EventDescriptionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetEventAbout_Factory implements Factory<GetEventAbout> {
  private final Provider<EventDescriptionRepository> repositoryProvider;

  public GetEventAbout_Factory(Provider<EventDescriptionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetEventAbout get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetEventAbout_Factory create(
      Provider<EventDescriptionRepository> repositoryProvider) {
    return new GetEventAbout_Factory(repositoryProvider);
  }

  // Callers that already hold a repository can use this to skip the provider.
  public static GetEventAbout newInstance(EventDescriptionRepository repository) {
    return new GetEventAbout(repository);
  }
}
