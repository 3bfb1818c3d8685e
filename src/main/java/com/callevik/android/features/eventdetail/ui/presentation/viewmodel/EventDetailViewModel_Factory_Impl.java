/*
 * Adapts EventDetailViewModel_Factory to the EventDetailViewModel.Factory interface, so callers
 * can create view models from an event id and a starting state. Each static method wraps one
 * adapter in InstanceFactory, whose provider returns that same adapter on every call. The two
 * methods differ only in which Provider type they return.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel;

import com.callevik.android.features.eventdetail.ui.presentation.EventDetailViewState;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class EventDetailViewModel_Factory_Impl implements EventDetailViewModel.Factory {
  private final EventDetailViewModel_Factory delegateFactory;

  EventDetailViewModel_Factory_Impl(EventDetailViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public EventDetailViewModel create(String canonicalEventId, EventDetailViewState startingState) {
    return delegateFactory.get(canonicalEventId, startingState);
  }

  public static Provider<EventDetailViewModel.Factory> create(
      EventDetailViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new EventDetailViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<EventDetailViewModel.Factory> createFactoryProvider(
      EventDetailViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new EventDetailViewModel_Factory_Impl(delegateFactory));
  }
}
