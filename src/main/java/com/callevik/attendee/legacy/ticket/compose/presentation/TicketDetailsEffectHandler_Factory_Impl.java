/*
 * Adapts TicketDetailsEffectHandler_Factory to the TicketDetailsEffectHandler.Factory interface:
 * create forwards the event id and analytics category to the delegate's get, and the static
 * helpers wrap one adapter in a Dagger InstanceFactory so every lookup returns that same adapter.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation;

import com.callevik.legacy.common.analytics.AnalyticsCategory;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TicketDetailsEffectHandler_Factory_Impl implements TicketDetailsEffectHandler.Factory {
  private final TicketDetailsEffectHandler_Factory delegateFactory;

  TicketDetailsEffectHandler_Factory_Impl(TicketDetailsEffectHandler_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TicketDetailsEffectHandler create(String eventId, AnalyticsCategory analyticsCategory) {
    return delegateFactory.get(eventId, analyticsCategory);
  }

  public static Provider<TicketDetailsEffectHandler.Factory> create(
      TicketDetailsEffectHandler_Factory delegateFactory) {
    return InstanceFactory.create(new TicketDetailsEffectHandler_Factory_Impl(delegateFactory));
  }

  // Same adapter as the method above, returned as dagger.internal.Provider instead of
  // javax.inject.Provider for callers that need Dagger's own provider type.
  public static dagger.internal.Provider<TicketDetailsEffectHandler.Factory> createFactoryProvider(
      TicketDetailsEffectHandler_Factory delegateFactory) {
    return InstanceFactory.create(new TicketDetailsEffectHandler_Factory_Impl(delegateFactory));
  }
}
