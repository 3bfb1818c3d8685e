/*
 * Fills a WebviewEventFragment's logger field from a Logger provider. injectMembers pulls a Logger
 * from the provider on each call and hands it to injectLogger, which assigns it directly.
 */
package com.callevik.attendee.legacy.event.ui;

import com.callevik.platform.logger.Logger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebviewEventFragment_MembersInjector implements MembersInjector<WebviewEventFragment> {
  private final Provider<Logger> loggerProvider;

  public WebviewEventFragment_MembersInjector(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<WebviewEventFragment> create(Provider<Logger> loggerProvider) {
    return new WebviewEventFragment_MembersInjector(loggerProvider);
  }

  @Override
  public void injectMembers(WebviewEventFragment instance) {
    // get() runs on every injection, so whether fragments share one Logger depends on how the
    // provider is scoped.
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectLogger(WebviewEventFragment instance, Logger logger) {
    // Writes the field directly, so logger must not be private and must sit in this package. Any
    // value already there is overwritten.
    instance.logger = logger;
  }
}
