/*
 * Builds WebAppInterface instances by calling its constructor with a Logger, a Develytics and a
 * BraintreeWrapper, each drawn from its own provider. get() resolves all three on every call, in
 * the constructor's argument order, so every call yields a new WebAppInterface. newInstance takes
 * already-resolved values and skips the providers. Unlike the module-backed factories, no null
 * check is applied to the result.
 */
package com.callevik.attendee.legacy.checkout;

import com.callevik.android.analytics.Develytics;
import com.callevik.attendee.legacy.checkout.utilities.BraintreeWrapper;
import com.callevik.platform.logger.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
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
        // Providers are resolved left to right, logger first; an exception from any of them stops
        // construction.
        return newInstance(loggerProvider.get(), develyticsProvider.get(), braintreeWrapperProvider.get());
    }

    public static WebAppInterface_Factory create(Provider<Logger> loggerProvider,
            Provider<Develytics> develyticsProvider,
            Provider<BraintreeWrapper> braintreeWrapperProvider) {
        return new WebAppInterface_Factory(loggerProvider, develyticsProvider, braintreeWrapperProvider);
    }

    // Direct constructor call, usable when all three dependencies are already at hand.
    public static WebAppInterface newInstance(Logger logger, Develytics develytics,
            BraintreeWrapper braintreeWrapper) {
        return new WebAppInterface(logger, develytics, braintreeWrapper);
    }
}
