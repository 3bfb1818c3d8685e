/*
 * Creates FeedbackWebViewInterface for Dagger from providers of OpenFeed and an Android Context.
 * Both are resolved at each get(), OpenFeed first, and passed to a new interface object; the
 * factory itself keeps no instance.
 */
package com.callevik.attendee.legacy.feedback;

import android.content.Context;

import com.callevik.attendee.foundation.deeplink.action.OpenFeed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackWebViewInterface_Factory
    implements Factory<FeedbackWebViewInterface> {
  private final Provider<OpenFeed> openFeedProvider;

  /**
   * Which Context is supplied, application or activity, is decided by the binding behind this
   * provider.
   */
  private final Provider<Context> contextProvider;

  public FeedbackWebViewInterface_Factory(Provider<OpenFeed> openFeedProvider,
      Provider<Context> contextProvider) {
    this.openFeedProvider = openFeedProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call builds a separate interface object with freshly resolved OpenFeed and Context.
   */
  @Override
  public FeedbackWebViewInterface get() {
    return newInstance(openFeedProvider.get(), contextProvider.get());
  }

  public static FeedbackWebViewInterface_Factory create(
      Provider<OpenFeed> openFeedProvider, Provider<Context> contextProvider) {
    return new FeedbackWebViewInterface_Factory(openFeedProvider, contextProvider);
  }

  /**
   * Direct path for callers that already hold both values; the parameter order matches the
   * constructor.
   */
  public static FeedbackWebViewInterface newInstance(OpenFeed openFeed, Context context) {
    return new FeedbackWebViewInterface(openFeed, context);
  }
}
