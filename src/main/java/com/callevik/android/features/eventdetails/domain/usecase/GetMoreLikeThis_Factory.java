/*
 * Builds GetMoreLikeThis from a DestinationEventRepository and a CoroutineDispatcher, with the
 * same shape as GetEventSessions_Factory: get() reads the providers and passes them through
 * newInstance to the constructor, and nothing is cached.
 */
package com.callevik.android.features.eventdetails.domain.usecase;

import com.callevik.android.features.eventdetails.data.repository.DestinationEventRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetMoreLikeThis_Factory implements Factory<GetMoreLikeThis> {
  private final Provider<DestinationEventRepository> repositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetMoreLikeThis_Factory(Provider<DestinationEventRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetMoreLikeThis get() {
    // Each call yields a new GetMoreLikeThis with dependencies freshly requested from the
    // providers.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetMoreLikeThis_Factory create(
      Provider<DestinationEventRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetMoreLikeThis_Factory(repositoryProvider, dispatcherProvider);
  }

  public static GetMoreLikeThis newInstance(DestinationEventRepository repository,
      CoroutineDispatcher dispatcher) {
    // newInstance also lets callers build the use case from ready-made arguments without going
    // through providers.
    return new GetMoreLikeThis(repository, dispatcher);
  }
}
