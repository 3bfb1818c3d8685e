/*
 * Builds WebAppInterface instances for Dagger from a logger, a Develytics object and a
 * BraintreeWrapper. get takes one value from each of the three providers and passes them, in that
 * order, to newInstance, which calls the constructor. create wraps the providers. newInstance can
 * also build an instance from values already in hand, without any providers.
 */
package com.callevik.attendee.checkout;

import com.callevik.android.analytics.Develytics;
import com.callevik.attendee.checkout.utilities.BraintreeWrapper;
import com.callevik.platform.logger.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebAppInterface_Factory implements Factory<WebAppInterface> {
  private final Provider<Logger> loggerProvider;

  private final Provider<Develytics> develyticsProvider;

  private final Provider<BraintreeWrapper> braintreeWrapperProvider;

  public WebAppInterface_Factory(Provider<Logger> loggerProvider,
      Provider<Develytics> develyticsProvider,
      Provider<BraintreeWrapper> braintreeWrapperProvider) {
    this.loggerProvider = loggerProvider;
    this.develyticsProvider = develyticsProvider;
    this.braintreeWrapperProvider = braintreeWrapperProvider;
  }

  @Override
  public WebAppInterface get() {
    // The argument order matches the WebAppInterface constructor. All three providers are asked on
    // every call, so each new WebAppInterface gets whatever they return at that moment.
    return newInstance(loggerProvider.get(), develyticsProvider.get(), braintreeWrapperProvider.get());
  }

  public static WebAppInterface_Factory create(Provider<Logger> loggerProvider,
      Provider<Develytics> develyticsProvider,
      Provider<BraintreeWrapper> braintreeWrapperProvider) {
    return new WebAppInterface_Factory(loggerProvider, develyticsProvider, braintreeWrapperProvider);
  }

  public static WebAppInterface newInstance(Logger logger, Develytics develytics,
      BraintreeWrapper braintreeWrapper) {
    return new WebAppInterface(logger, develytics, braintreeWrapper);
  }
}
