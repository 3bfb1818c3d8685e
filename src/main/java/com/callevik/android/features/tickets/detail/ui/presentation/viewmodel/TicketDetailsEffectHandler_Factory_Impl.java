/*
 * Exposes TicketDetailsEffectHandler_Factory as the TicketDetailsEffectHandler.Factory interface.
 * create(notificationId, appSection) forwards both values to the delegate's get, which adds the
 * injected collaborators. The static create and createFactoryProvider each wrap a new adapter in
 * an InstanceFactory, a provider that returns that one adapter on every get.
 */
package com.callevik.android.features.tickets.detail.ui.presentation.viewmodel;

import com.callevik.legacy.common.analytics.AnalyticsCategory;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class TicketDetailsEffectHandler_Factory_Impl implements TicketDetailsEffectHandler.Factory {
  private final TicketDetailsEffectHandler_Factory delegateFactory;

  TicketDetailsEffectHandler_Factory_Impl(TicketDetailsEffectHandler_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TicketDetailsEffectHandler create(String notificationId, AnalyticsCategory appSection) {
    return delegateFactory.get(notificationId, appSection);
  }

  public static Provider<TicketDetailsEffectHandler.Factory> create(
      TicketDetailsEffectHandler_Factory delegateFactory) {
    return InstanceFactory.create(new TicketDetailsEffectHandler_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<TicketDetailsEffectHandler.Factory> createFactoryProvider(
      TicketDetailsEffectHandler_Factory delegateFactory) {
    return InstanceFactory.create(new TicketDetailsEffectHandler_Factory_Impl(delegateFactory));
  }
}
