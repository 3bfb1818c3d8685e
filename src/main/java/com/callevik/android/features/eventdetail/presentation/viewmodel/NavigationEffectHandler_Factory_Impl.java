/*
 * Adapts NavigationEffectHandler_Factory to the NavigationEffectHandler.Factory interface: create
 * takes the three runtime values and forwards them unchanged to the wrapped factory's get. Both
 * static methods wrap a new adapter in an InstanceFactory, so the returned provider yields that
 * one adapter on every get.
 */
package com.callevik.android.features.eventdetail.presentation.viewmodel;

import com.callevik.legacy.common.analytics.AnalyticsCategory;

import dagger.internal.InstanceFactory;

import java.util.Map;

import javax.inject.Provider;

public final class NavigationEffectHandler_Factory_Impl implements NavigationEffectHandler.Factory {
  private final NavigationEffectHandler_Factory delegateFactory;

  NavigationEffectHandler_Factory_Impl(NavigationEffectHandler_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public NavigationEffectHandler create(String eventId,
      Map<String, String> attributionTrackingMap, AnalyticsCategory bookMarkSource) {
    return delegateFactory.get(eventId, attributionTrackingMap, bookMarkSource);
  }

  public static Provider<NavigationEffectHandler.Factory> create(
      NavigationEffectHandler_Factory delegateFactory) {
    NavigationEffectHandler_Factory_Impl toBeReturned = new NavigationEffectHandler_Factory_Impl(delegateFactory);
    return InstanceFactory.create(toBeReturned);
  }

  /**
   * Same result as create above, typed as Dagger's internal Provider rather than
   * javax.inject.Provider.
   */
  public static dagger.internal.Provider<NavigationEffectHandler.Factory> createFactoryProvider(
      NavigationEffectHandler_Factory delegateFactory) {
    NavigationEffectHandler_Factory_Impl toBeReturned = new NavigationEffectHandler_Factory_Impl(delegateFactory);
    return InstanceFactory.create(toBeReturned);
  }
}
