/*
 * Sets the webInterface and logger fields of an InnerEmbeddedCheckoutFragment from two Dagger
 * providers. injectMembers takes one value from each provider and passes it to a static setter,
 * which writes the field directly. The fields must therefore be visible to this package. They are
 * filled only after the instance already exists, not while it is being constructed.
 */
package com.callevik.attendee.checkout;

import com.callevik.platform.logger.Logger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InnerEmbeddedCheckoutFragment_MembersInjector implements MembersInjector<InnerEmbeddedCheckoutFragment> {
  private final Provider<WebAppInterface> webInterfaceProvider;

  private final Provider<Logger> loggerProvider;

  public InnerEmbeddedCheckoutFragment_MembersInjector(
      Provider<WebAppInterface> webInterfaceProvider, Provider<Logger> loggerProvider) {
    this.webInterfaceProvider = webInterfaceProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<InnerEmbeddedCheckoutFragment> create(
      Provider<WebAppInterface> webInterfaceProvider, Provider<Logger> loggerProvider) {
    return new InnerEmbeddedCheckoutFragment_MembersInjector(webInterfaceProvider, loggerProvider);
  }

  @Override
  public void injectMembers(InnerEmbeddedCheckoutFragment instance) {
    injectWebInterface(instance, webInterfaceProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectWebInterface(InnerEmbeddedCheckoutFragment instance,
      WebAppInterface webInterface) {
    // Overwrites any earlier value, and no null check is made here.
    instance.webInterface = webInterface;
  }

  public static void injectLogger(InnerEmbeddedCheckoutFragment instance, Logger logger) {
    instance.logger = logger;
  }
}
