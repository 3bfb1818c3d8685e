package com.callevik.android.features.eventdetail.domain.usecase;

import com.callevik.android.features.eventdetail.domain.repository.DestinationEventRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds GetMoreLikeThis; the GetPromotedEvents dependency is itself resolved through a provider
 * on each get().
 */
public final class GetMoreLikeThis_Factory implements Factory<GetMoreLikeThis> {
  private final Provider<DestinationEventRepository> repositoryProvider;

  private final Provider<GetPromotedEvents> getPromotedEventsProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetMoreLikeThis_Factory(Provider<DestinationEventRepository> repositoryProvider,
      Provider<GetPromotedEvents> getPromotedEventsProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.getPromotedEventsProvider = getPromotedEventsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetMoreLikeThis get() {
    // All three providers are queried on every call, so repeated get() yields distinct
    // GetMoreLikeThis objects unless the providers return shared instances.
    return newInstance(repositoryProvider.get(), getPromotedEventsProvider.get(), dispatcherProvider.get());
  }

  public static GetMoreLikeThis_Factory create(
      Provider<DestinationEventRepository> repositoryProvider,
      Provider<GetPromotedEvents> getPromotedEventsProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetMoreLikeThis_Factory(repositoryProvider, getPromotedEventsProvider, dispatcherProvider);
  }

  public static GetMoreLikeThis newInstance(DestinationEventRepository repository,
      GetPromotedEvents getPromotedEvents, CoroutineDispatcher dispatcher) {
    return new GetMoreLikeThis(repository, getPromotedEvents, dispatcher);
  }
}
