/*
 * Dagger factory for PostOrderDetailsNavigationEffectHandler that supplies a
 * PostOrderDetailsNavigation from the held provider. get resolves the navigation at call time and
 * builds a new handler through newInstance, which can also be called directly with a navigation
 * object already in hand.
 */
package com.callevik.android.features.tickets.detail.ui.presentation.viewmodel;

import com.callevik.android.features.tickets.detail.ui.presentation.navigation.PostOrderDetailsNavigation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostOrderDetailsNavigationEffectHandler_Factory implements Factory<PostOrderDetailsNavigationEffectHandler> {
  private final Provider<PostOrderDetailsNavigation> navigationProvider;

  public PostOrderDetailsNavigationEffectHandler_Factory(
      Provider<PostOrderDetailsNavigation> navigationProvider) {
    this.navigationProvider = navigationProvider;
  }

  @Override
  public PostOrderDetailsNavigationEffectHandler get() {
    // Nothing is cached, so repeated calls give distinct handlers; they share one navigation
    // object only if that binding itself hands out the same instance.
    return newInstance(navigationProvider.get());
  }

  public static PostOrderDetailsNavigationEffectHandler_Factory create(
      Provider<PostOrderDetailsNavigation> navigationProvider) {
    return new PostOrderDetailsNavigationEffectHandler_Factory(navigationProvider);
  }

  public static PostOrderDetailsNavigationEffectHandler newInstance(
      PostOrderDetailsNavigation navigation) {
    return new PostOrderDetailsNavigationEffectHandler(navigation);
  }
}
