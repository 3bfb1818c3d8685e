/*
 * Adapts NavigationEffectHandler_Factory to the NavigationEffectHandler.Factory interface and
 * passes eventId, affiliateCodeMap and shareContentsCategory unchanged to the delegate's get. Each
 * static method wraps a new adapter around the given delegate in InstanceFactory, whose provider
 * then returns that one adapter on every call. The two methods differ only in returning a
 * javax.inject.Provider or a dagger.internal.Provider.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel;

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
  public NavigationEffectHandler create(String eventId, Map<String, String> affiliateCodeMap,
      AnalyticsCategory shareContentsCategory) {
    return delegateFactory.get(eventId, affiliateCodeMap, shareContentsCategory);
  }

  public static Provider<NavigationEffectHandler.Factory> create(
      NavigationEffectHandler_Factory delegateFactory) {
    return InstanceFactory.create(new NavigationEffectHandler_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<NavigationEffectHandler.Factory> createFactoryProvider(
      NavigationEffectHandler_Factory delegateFactory) {
    return InstanceFactory.create(new NavigationEffectHandler_Factory_Impl(delegateFactory));
  }
}
