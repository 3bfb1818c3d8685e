/*
 * Fills the webInterface and logger fields of an EmbeddedCheckoutFragment from two Dagger
 * providers. create builds an injector around the providers. injectMembers then takes one value
 * from each provider and passes it to the static setters, which other code can also call to set a
 * single field.
 */
package com.callevik.attendee.checkout;

import com.callevik.platform.logger.Logger;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EmbeddedCheckoutFragment_MembersInjector implements MembersInjector<EmbeddedCheckoutFragment> {
  private final Provider<WebAppInterface> webInterfaceProvider;

  private final Provider<Logger> loggerProvider;

  public EmbeddedCheckoutFragment_MembersInjector(Provider<WebAppInterface> webInterfaceProvider,
      Provider<Logger> loggerProvider) {
    this.webInterfaceProvider = webInterfaceProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<EmbeddedCheckoutFragment> create(
      Provider<WebAppInterface> webInterfaceProvider, Provider<Logger> loggerProvider) {
    return new EmbeddedCheckoutFragment_MembersInjector(webInterfaceProvider, loggerProvider);
  }

  @Override
  public void injectMembers(EmbeddedCheckoutFragment instance) {
    // Each call asks the providers again, so every fragment gets what they yield at that moment.
    // The web interface is assigned before the logger.
    injectWebInterface(instance, webInterfaceProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectWebInterface(EmbeddedCheckoutFragment instance,
      WebAppInterface webInterface) {
    // A direct field write, so the fragment's field must be visible from this package.
    instance.webInterface = webInterface;
  }

  public static void injectLogger(EmbeddedCheckoutFragment instance, Logger logger) {
    instance.logger = logger;
  }
}
