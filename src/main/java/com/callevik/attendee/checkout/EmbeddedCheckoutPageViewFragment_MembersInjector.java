/*
 * Fills the logger and getHeapAnalyticsSessionInfo fields of an EmbeddedCheckoutPageViewFragment
 * from two Dagger providers. create wraps the providers in a new injector. injectMembers takes one
 * value from each provider per call and routes it through the matching static setter. The setters
 * can also be called alone to replace a single dependency.
 */
package com.callevik.attendee.checkout;

import com.callevik.attendee.analytics.GetHeapAnalyticsSessionInfo;
import com.callevik.platform.logger.Logger;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EmbeddedCheckoutPageViewFragment_MembersInjector implements MembersInjector<EmbeddedCheckoutPageViewFragment> {
  private final Provider<Logger> loggerProvider;

  private final Provider<GetHeapAnalyticsSessionInfo> getHeapAnalyticsSessionInfoProvider;

  public EmbeddedCheckoutPageViewFragment_MembersInjector(Provider<Logger> loggerProvider,
      Provider<GetHeapAnalyticsSessionInfo> getHeapAnalyticsSessionInfoProvider) {
    this.loggerProvider = loggerProvider;
    this.getHeapAnalyticsSessionInfoProvider = getHeapAnalyticsSessionInfoProvider;
  }

  public static MembersInjector<EmbeddedCheckoutPageViewFragment> create(
      Provider<Logger> loggerProvider,
      Provider<GetHeapAnalyticsSessionInfo> getHeapAnalyticsSessionInfoProvider) {
    return new EmbeddedCheckoutPageViewFragment_MembersInjector(loggerProvider, getHeapAnalyticsSessionInfoProvider);
  }

  // The logger is set first, then the session-info dependency. Each call to get may return a new
  // or a shared instance, depending on how the provider is bound.
  @Override
  public void injectMembers(EmbeddedCheckoutPageViewFragment instance) {
    injectLogger(instance, loggerProvider.get());
    injectGetHeapAnalyticsSessionInfo(instance, getHeapAnalyticsSessionInfoProvider.get());
  }

  public static void injectLogger(EmbeddedCheckoutPageViewFragment instance, Logger logger) {
    // A direct field write, so the fragment's field must be reachable from this package.
    instance.logger = logger;
  }

  public static void injectGetHeapAnalyticsSessionInfo(
      EmbeddedCheckoutPageViewFragment instance,
      GetHeapAnalyticsSessionInfo getHeapAnalyticsSessionInfo) {
    // Stores the value on the fragment without checking it, so a null from the provider would be
    // kept as is.
    instance.getHeapAnalyticsSessionInfo = getHeapAnalyticsSessionInfo;
  }
}
