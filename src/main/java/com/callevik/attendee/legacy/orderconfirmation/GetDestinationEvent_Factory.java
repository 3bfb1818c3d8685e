/*
 * Builds GetDestinationEvent objects from three dependencies: a LegacyEventRepository, a
 * DestinationEventDao and a CoroutineDispatcher. get resolves each provider in that order and
 * passes the results by position to the constructor. The constructor and newInstance parameters
 * must therefore stay in the same order.
 */
package com.callevik.attendee.legacy.orderconfirmation;

import com.callevik.android.features.eventdetail.datalegacy.repository.LegacyEventRepository;
import com.callevik.attendee.legacy.database.DestinationEventDao;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetDestinationEvent_Factory implements Factory<GetDestinationEvent> {
  // This provider supplies the repository given as the first constructor argument, and
  // localProvider supplies the DAO as the second.
  private final Provider<LegacyEventRepository> networkProvider;

  private final Provider<DestinationEventDao> localProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetDestinationEvent_Factory(Provider<LegacyEventRepository> networkProvider,
      Provider<DestinationEventDao> localProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.networkProvider = networkProvider;
    this.localProvider = localProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetDestinationEvent get() {
    // Every call resolves all three providers and creates a new object, because nothing is cached
    // in the factory.
    return newInstance(networkProvider.get(), localProvider.get(), dispatcherProvider.get());
  }

  public static GetDestinationEvent_Factory create(Provider<LegacyEventRepository> networkProvider,
      Provider<DestinationEventDao> localProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetDestinationEvent_Factory(networkProvider, localProvider, dispatcherProvider);
  }

  public static GetDestinationEvent newInstance(LegacyEventRepository network,
      DestinationEventDao local, CoroutineDispatcher dispatcher) {
    return new GetDestinationEvent(network, local, dispatcher);
  }
}
