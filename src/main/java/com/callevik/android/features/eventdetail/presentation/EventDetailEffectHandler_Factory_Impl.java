/*
 * Adapts EventDetailEffectHandler_Factory to the EventDetailEffectHandler.Factory interface, so
 * callers create handlers by passing an id, a name and an analytics category.
 */
package com.callevik.android.features.eventdetail.presentation;

import com.callevik.legacy.common.analytics.AnalyticsCategory;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class EventDetailEffectHandler_Factory_Impl implements
    EventDetailEffectHandler.Factory {
  private final EventDetailEffectHandler_Factory delegateFactory;

  EventDetailEffectHandler_Factory_Impl(EventDetailEffectHandler_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public EventDetailEffectHandler create(String id, String name,
      AnalyticsCategory analyticsCategory) {
    // Passes the arguments in the same order the delegate expects.
    return delegateFactory.get(id, name, analyticsCategory);
  }

  public static Provider<EventDetailEffectHandler.Factory> create(
      EventDetailEffectHandler_Factory delegateFactory) {
    // InstanceFactory returns this one adapter on every get(), so all injection points share it.
    return InstanceFactory.create(new EventDetailEffectHandler_Factory_Impl(delegateFactory));
  }
}
