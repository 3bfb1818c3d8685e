package com.callevik.android.features.eventdetail.domain.usecase;

import com.callevik.android.features.eventdetail.domain.repository.DestinationEventRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies GetEvent backed by the DestinationEventRepository its provider returns.
 */
public final class GetEvent_Factory implements Factory<GetEvent> {
  private final Provider<DestinationEventRepository> eventRepositoryProvider;

  public GetEvent_Factory(Provider<DestinationEventRepository> eventRepositoryProvider) {
    this.eventRepositoryProvider = eventRepositoryProvider;
  }

  @Override
  public GetEvent get() {
    return newInstance(eventRepositoryProvider.get());
  }

  /**
   * Allocates a fresh factory per call; the wrapped provider is kept as given.
   */
  public static GetEvent_Factory create(
      Provider<DestinationEventRepository> eventRepositoryProvider) {
    return new GetEvent_Factory(eventRepositoryProvider);
  }

  public static GetEvent newInstance(DestinationEventRepository eventRepository) {
    return new GetEvent(eventRepository);
  }
}
