/*
 * Adapts EventDetailViewModel_Factory to the EventDetailViewModel.Factory interface, so callers
 * pass only eventId and savedState and create forwards them straight to the wrapped factory's get.
 * The two static methods each wrap a new adapter in an InstanceFactory, whose provider returns
 * that same adapter on every get.
 */
package com.callevik.android.features.eventdetail.presentation.viewmodel;

import com.callevik.android.features.eventdetail.presentation.EventDetailViewState;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class EventDetailViewModel_Factory_Impl implements EventDetailViewModel.Factory {
  private final EventDetailViewModel_Factory delegateFactory;

  EventDetailViewModel_Factory_Impl(EventDetailViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public EventDetailViewModel create(String eventId, EventDetailViewState savedState) {
    return delegateFactory.get(eventId, savedState);
  }

  public static Provider<EventDetailViewModel.Factory> create(
      EventDetailViewModel_Factory delegateFactory) {
    EventDetailViewModel_Factory_Impl toBeReturned = new EventDetailViewModel_Factory_Impl(delegateFactory);
    return InstanceFactory.create(toBeReturned);
  }

  /**
   * Does the same as create above, but the result is typed as Dagger's internal Provider instead
   * of javax.inject.Provider.
   */
  public static dagger.internal.Provider<EventDetailViewModel.Factory> createFactoryProvider(
      EventDetailViewModel_Factory delegateFactory) {
    EventDetailViewModel_Factory_Impl toBeReturned = new EventDetailViewModel_Factory_Impl(delegateFactory);
    return InstanceFactory.create(toBeReturned);
  }
}
