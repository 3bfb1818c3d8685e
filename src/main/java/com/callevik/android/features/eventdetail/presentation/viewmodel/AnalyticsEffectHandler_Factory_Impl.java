/*
 * Adapts AnalyticsEffectHandler_Factory to the AnalyticsEffectHandler.Factory interface.
 * create(eventId) forwards to the delegate's get, so every handler gets freshly resolved services
 * plus the caller's id. Both static methods wrap one adapter in an InstanceFactory, which returns
 * that same adapter on every get.
 */
package com.callevik.android.features.eventdetail.presentation.viewmodel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class AnalyticsEffectHandler_Factory_Impl implements AnalyticsEffectHandler.Factory {
  private final AnalyticsEffectHandler_Factory delegateFactory;

  AnalyticsEffectHandler_Factory_Impl(AnalyticsEffectHandler_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AnalyticsEffectHandler create(String eventId) {
    // Keeps no state of its own, so concurrent calls with different ids only meet inside the
    // delegate's providers.
    return delegateFactory.get(eventId);
  }

  public static Provider<AnalyticsEffectHandler.Factory> create(
      AnalyticsEffectHandler_Factory delegateFactory) {
    return InstanceFactory.create(new AnalyticsEffectHandler_Factory_Impl(delegateFactory));
  }

  /**
   * Same adapter as the method above, typed as Dagger's own Provider instead of
   * javax.inject.Provider.
   */
  public static dagger.internal.Provider<AnalyticsEffectHandler.Factory> createFactoryProvider(
      AnalyticsEffectHandler_Factory delegateFactory) {
    return InstanceFactory.create(new AnalyticsEffectHandler_Factory_Impl(delegateFactory));
  }
}
