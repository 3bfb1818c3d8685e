/*
 * Adapts EventDetailsEffectHandler_Factory to the EventDetailsEffectHandler.Factory interface, so
 * code that holds only the interface can build handlers by passing the four per-call values while
 * the delegate fills in the injected dependencies.
 */
package com.callevik.android.features.eventdetails.presentation;

import com.callevik.legacy.common.analytics.GACategory;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Assisted factory implementation that takes the assisted parameters in its `create` method and
 * delegates to {@link EventDetailsEffectHandler_Factory}.
 */
public final class EventDetailsEffectHandler_Factory_Impl implements EventDetailsEffectHandler.Factory {
  private final EventDetailsEffectHandler_Factory delegateFactory;

  EventDetailsEffectHandler_Factory_Impl(EventDetailsEffectHandler_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public EventDetailsEffectHandler create(String eid, String ssaid, String className,
      GACategory origin) {
    return delegateFactory.get(eid, ssaid, className, origin);
  }

  /**
   * Wraps a single adapter in Dagger's InstanceFactory, so every get on the returned provider
   * yields that same adapter, while each create call on it still builds a new handler.
   */
  public static Provider<EventDetailsEffectHandler.Factory> create(
      EventDetailsEffectHandler_Factory delegateFactory) {
    return InstanceFactory.create(new EventDetailsEffectHandler_Factory_Impl(delegateFactory));
  }
}
