package com.callevik.android.features.eventdetail.ui.presentation.viewmodel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Implements the AnalyticsEffectHandler.Factory interface by forwarding to the generated delegate
 * factory.
 */
public final class AnalyticsEffectHandler_Factory_Impl implements AnalyticsEffectHandler.Factory {
  private final AnalyticsEffectHandler_Factory delegateFactory;

  AnalyticsEffectHandler_Factory_Impl(AnalyticsEffectHandler_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AnalyticsEffectHandler create(String eventId) {
    return delegateFactory.get(eventId);
  }

  /**
   * Wraps one Impl in an InstanceFactory, so the returned provider always yields that same Impl.
   */
  public static Provider<AnalyticsEffectHandler.Factory> create(
      AnalyticsEffectHandler_Factory delegateFactory) {
    return InstanceFactory.create(new AnalyticsEffectHandler_Factory_Impl(delegateFactory));
  }

  /**
   * Same as create, typed with Dagger's internal Provider for callers that need that type.
   */
  public static dagger.internal.Provider<AnalyticsEffectHandler.Factory> createFactoryProvider(
      AnalyticsEffectHandler_Factory delegateFactory) {
    return InstanceFactory.create(new AnalyticsEffectHandler_Factory_Impl(delegateFactory));
  }
}
