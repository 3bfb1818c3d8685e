/*
 * Builds a GetEventDescription use case for Dagger from an EventDescriptionRepository. The
 * provider is resolved only inside get, not in the constructor or create, so each get asks it
 * again and this class keeps no instance of its own.
 */
package com.callevik.android.features.eventdetails.domain.usecase;

import com.callevik.android.features.eventdetails.data.repository.EventDescriptionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetEventDescription_Factory implements Factory<GetEventDescription> {
  private final Provider<EventDescriptionRepository> repositoryProvider;

  public GetEventDescription_Factory(Provider<EventDescriptionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetEventDescription get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetEventDescription_Factory create(
      Provider<EventDescriptionRepository> repositoryProvider) {
    return new GetEventDescription_Factory(repositoryProvider);
  }

  // Static path for callers that already hold a repository, with no provider involved.
  public static GetEventDescription newInstance(EventDescriptionRepository repository) {
    return new GetEventDescription(repository);
  }
}
