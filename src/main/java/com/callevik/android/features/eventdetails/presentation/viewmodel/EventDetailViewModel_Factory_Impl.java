/*
 * Exposes EventDetailViewModel_Factory through the EventDetailViewModel.Factory interface: create
 * takes the three per-call strings and forwards them unchanged to the delegate, which supplies the
 * injected dependencies.
 */
package com.callevik.android.features.eventdetails.presentation.viewmodel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Assisted factory implementation that takes the assisted parameters in its `create` method and
 * delegates to {@link EventDetailViewModel_Factory}.
 */
public final class EventDetailViewModel_Factory_Impl implements EventDetailViewModel.Factory {
  private final EventDetailViewModel_Factory delegateFactory;

  EventDetailViewModel_Factory_Impl(EventDetailViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public EventDetailViewModel create(String eid, String ssaid, String className) {
    return delegateFactory.get(eid, ssaid, className);
  }

  /**
   * Returns an InstanceFactory around one adapter, so the graph hands out the same adapter on
   * every request, while each create on it still builds a new view model.
   */
  public static Provider<EventDetailViewModel.Factory> create(
      EventDetailViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new EventDetailViewModel_Factory_Impl(delegateFactory));
  }
}
