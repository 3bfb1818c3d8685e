/*
 * Builds GetEventSessions from a DestinationEventRepository and a CoroutineDispatcher, which get()
 * reads from providers and passes straight to the constructor through newInstance. create() only
 * wraps the constructor, and no instance is kept between calls.
 */
package com.callevik.android.features.eventdetails.domain.usecase;

import com.callevik.android.features.eventdetails.data.repository.DestinationEventRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetEventSessions_Factory implements Factory<GetEventSessions> {
  /**
   * Same repository type that GetEventDetails_Factory and GetMoreLikeThis_Factory consume.
   */
  private final Provider<DestinationEventRepository> repositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetEventSessions_Factory(Provider<DestinationEventRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetEventSessions get() {
    // The repository is requested before the dispatcher, matching the constructor.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetEventSessions_Factory create(
      Provider<DestinationEventRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetEventSessions_Factory(repositoryProvider, dispatcherProvider);
  }

  public static GetEventSessions newInstance(DestinationEventRepository repository,
      CoroutineDispatcher dispatcher) {
    return new GetEventSessions(repository, dispatcher);
  }
}
