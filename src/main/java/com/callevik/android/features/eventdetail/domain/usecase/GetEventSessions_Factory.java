package com.callevik.android.features.eventdetail.domain.usecase;

import com.callevik.android.features.eventdetail.domain.repository.DestinationEventRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds GetEventSessions from a repository and a dispatcher.
 */
public final class GetEventSessions_Factory implements Factory<GetEventSessions> {
  private final Provider<DestinationEventRepository> repositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetEventSessions_Factory(Provider<DestinationEventRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetEventSessions get() {
    // Both providers are resolved in constructor order; a provider that throws aborts construction
    // before GetEventSessions is created.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetEventSessions_Factory create(
      Provider<DestinationEventRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetEventSessions_Factory(repositoryProvider, dispatcherProvider);
  }

  /**
   * Parameter order must match GetEventSessions' constructor: repository, dispatcher.
   */
  public static GetEventSessions newInstance(DestinationEventRepository repository,
      CoroutineDispatcher dispatcher) {
    return new GetEventSessions(repository, dispatcher);
  }
}
