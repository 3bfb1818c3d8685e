/*
 * Builds CheckoutIntegration objects for Dagger from a Logger, a Develytics instance and a
 * GooglePayPayments instance. create stores the three providers. get reads each provider once, in
 * the order Logger, Develytics, GooglePayPayments, and hands the results to newInstance, which
 * calls the constructor with the same argument order.
 */
package com.callevik.integrations.checkout;

import com.callevik.android.analytics.Develytics;
import com.callevik.platform.logger.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckoutIntegration_Factory implements Factory<CheckoutIntegration> {
  private final Provider<Logger> loggerProvider;

  private final Provider<Develytics> develyticsProvider;

  private final Provider<GooglePayPayments> googlePayPaymentsProvider;

  public CheckoutIntegration_Factory(Provider<Logger> loggerProvider,
      Provider<Develytics> develyticsProvider, Provider<GooglePayPayments> googlePayPaymentsProvider) {
    this.loggerProvider = loggerProvider;
    this.develyticsProvider = develyticsProvider;
    this.googlePayPaymentsProvider = googlePayPaymentsProvider;
  }

  @Override
  public CheckoutIntegration get() {
    // No instance is cached in this factory: every get call builds a new CheckoutIntegration with
    // freshly requested dependencies.
    return newInstance(loggerProvider.get(), develyticsProvider.get(), googlePayPaymentsProvider.get());
  }

  public static CheckoutIntegration_Factory create(Provider<Logger> loggerProvider,
      Provider<Develytics> develyticsProvider,
      Provider<GooglePayPayments> googlePayPaymentsProvider) {
    return new CheckoutIntegration_Factory(loggerProvider, develyticsProvider, googlePayPaymentsProvider);
  }

  public static CheckoutIntegration newInstance(Logger logger, Develytics develytics,
      GooglePayPayments googlePayPayments) {
    return new CheckoutIntegration(logger, develytics, googlePayPayments);
  }
}
