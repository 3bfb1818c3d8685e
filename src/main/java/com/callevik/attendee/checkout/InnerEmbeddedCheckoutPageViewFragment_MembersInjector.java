/*
 * Fills four fields of an InnerEmbeddedCheckoutPageViewFragment, each from its own Dagger
 * provider: a logger, the abandon-cart notify and clear use cases, and a Heap analytics
 * session-info lookup. injectMembers takes one value from each provider and passes it to a
 * matching static setter, which assigns the field directly. Each static setter can also be called
 * on its own to set a single field.
 */
package com.callevik.attendee.checkout;

import com.callevik.abandoncart.usecase.ClearAbandonCart;
import com.callevik.abandoncart.usecase.NotifyAbandonCart;
import com.callevik.attendee.analytics.GetHeapAnalyticsSessionInfo;
import com.callevik.platform.logger.Logger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InnerEmbeddedCheckoutPageViewFragment_MembersInjector implements MembersInjector<InnerEmbeddedCheckoutPageViewFragment> {
  private final Provider<Logger> loggerProvider;

  private final Provider<NotifyAbandonCart> notifyAbandonCartProvider;

  private final Provider<ClearAbandonCart> clearAbandonCartProvider;

  private final Provider<GetHeapAnalyticsSessionInfo> getHeapAnalyticsSessionInfoProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs, so a provider that
   * fails shows up at injection time, not here.
   */
  public InnerEmbeddedCheckoutPageViewFragment_MembersInjector(Provider<Logger> loggerProvider,
      Provider<NotifyAbandonCart> notifyAbandonCartProvider,
      Provider<ClearAbandonCart> clearAbandonCartProvider,
      Provider<GetHeapAnalyticsSessionInfo> getHeapAnalyticsSessionInfoProvider) {
    this.loggerProvider = loggerProvider;
    this.notifyAbandonCartProvider = notifyAbandonCartProvider;
    this.clearAbandonCartProvider = clearAbandonCartProvider;
    this.getHeapAnalyticsSessionInfoProvider = getHeapAnalyticsSessionInfoProvider;
  }

  public static MembersInjector<InnerEmbeddedCheckoutPageViewFragment> create(
      Provider<Logger> loggerProvider, Provider<NotifyAbandonCart> notifyAbandonCartProvider,
      Provider<ClearAbandonCart> clearAbandonCartProvider,
      Provider<GetHeapAnalyticsSessionInfo> getHeapAnalyticsSessionInfoProvider) {
    return new InnerEmbeddedCheckoutPageViewFragment_MembersInjector(loggerProvider, notifyAbandonCartProvider, clearAbandonCartProvider, getHeapAnalyticsSessionInfoProvider);
  }

  @Override
  public void injectMembers(InnerEmbeddedCheckoutPageViewFragment instance) {
    // Every call asks each provider again, so whether a fragment gets a shared instance or a fresh
    // one depends on how that provider was bound.
    injectLogger(instance, loggerProvider.get());
    injectNotifyAbandonCart(instance, notifyAbandonCartProvider.get());
    injectClearAbandonCart(instance, clearAbandonCartProvider.get());
    injectGetHeapAnalyticsSessionInfo(instance, getHeapAnalyticsSessionInfoProvider.get());
  }

  public static void injectLogger(InnerEmbeddedCheckoutPageViewFragment instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectNotifyAbandonCart(InnerEmbeddedCheckoutPageViewFragment instance,
      NotifyAbandonCart notifyAbandonCart) {
    instance.notifyAbandonCart = notifyAbandonCart;
  }

  public static void injectClearAbandonCart(InnerEmbeddedCheckoutPageViewFragment instance,
      ClearAbandonCart clearAbandonCart) {
    instance.clearAbandonCart = clearAbandonCart;
  }

  public static void injectGetHeapAnalyticsSessionInfo(
      InnerEmbeddedCheckoutPageViewFragment instance,
      GetHeapAnalyticsSessionInfo getHeapAnalyticsSessionInfo) {
    instance.getHeapAnalyticsSessionInfo = getHeapAnalyticsSessionInfo;
  }
}
