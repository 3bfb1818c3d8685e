/*
 * Constructs OrderConfirmationViewModel objects whose starting state comes from the caller, while
 * the coroutine dispatcher, analytics and IsFollowed lookup come from providers. The instance
 * method get fetches those three dependencies and hands everything to the static newInstance, the
 * only place in this class that calls the view model constructor. The _Factory_Impl wrapper
 * reaches this class only through get.
 */
package com.callevik.android.features.orderconfirmation.ui.presentation.viewmodel;

import com.callevik.android.features.orderconfirmation.domain.analytics.OrderConfirmationAnalytics;
import com.callevik.android.features.orderconfirmation.domain.follow.IsFollowed;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * initialState is supplied per call, while the dispatcher, analytics and follow lookup are pulled
 * from their providers each time get() runs.
 */
public final class OrderConfirmationViewModel_Factory {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<OrderConfirmationAnalytics> analyticsProvider;

  private final Provider<IsFollowed> isFollowedProvider;

  public OrderConfirmationViewModel_Factory(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<OrderConfirmationAnalytics> analyticsProvider,
      Provider<IsFollowed> isFollowedProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.analyticsProvider = analyticsProvider;
    this.isFollowedProvider = isFollowedProvider;
  }

  public OrderConfirmationViewModel get(OrderConfirmationState initialState) {
    // Provider calls run in argument order: dispatcher, then analytics, then isFollowed.
    // initialState is passed as given, so a null state reaches the view model constructor
    // unchecked here.
    return newInstance(initialState, dispatcherProvider.get(), analyticsProvider.get(),
        isFollowedProvider.get());
  }

  public static OrderConfirmationViewModel_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<OrderConfirmationAnalytics> analyticsProvider,
      Provider<IsFollowed> isFollowedProvider) {
    return new OrderConfirmationViewModel_Factory(dispatcherProvider, analyticsProvider,
        isFollowedProvider);
  }

  public static OrderConfirmationViewModel newInstance(OrderConfirmationState initialState,
      CoroutineDispatcher dispatcher, OrderConfirmationAnalytics analytics, IsFollowed isFollowed) {
    return new OrderConfirmationViewModel(initialState, dispatcher, analytics, isFollowed);
  }
}
