/*
 * Fills the logger and setUserSelectedLocation fields of an InnerLocationPickerFragment from two
 * Dagger providers. create wraps the providers, and injectMembers takes one value from each
 * provider on every call. It then hands those values to the static setters, which a component can
 * also call directly when it already holds the values.
 */
package com.callevik.attendee.location;

import com.callevik.platform.logger.Logger;
import com.callevik.shared.location.domain.usecase.SetUserSelectedLocation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InnerLocationPickerFragment_MembersInjector implements MembersInjector<InnerLocationPickerFragment> {
  private final Provider<Logger> loggerProvider;

  private final Provider<SetUserSelectedLocation> setUserSelectedLocationProvider;

  public InnerLocationPickerFragment_MembersInjector(Provider<Logger> loggerProvider,
      Provider<SetUserSelectedLocation> setUserSelectedLocationProvider) {
    this.loggerProvider = loggerProvider;
    this.setUserSelectedLocationProvider = setUserSelectedLocationProvider;
  }

  public static MembersInjector<InnerLocationPickerFragment> create(Provider<Logger> loggerProvider,
      Provider<SetUserSelectedLocation> setUserSelectedLocationProvider) {
    return new InnerLocationPickerFragment_MembersInjector(loggerProvider, setUserSelectedLocationProvider);
  }

  @Override
  public void injectMembers(InnerLocationPickerFragment instance) {
    // Each call asks the providers again, so whether the fragment gets a shared or a fresh
    // instance depends on the providers' scope. The logger is set before setUserSelectedLocation.
    injectLogger(instance, loggerProvider.get());
    injectSetUserSelectedLocation(instance, setUserSelectedLocationProvider.get());
  }

  public static void injectLogger(InnerLocationPickerFragment instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectSetUserSelectedLocation(InnerLocationPickerFragment instance,
      SetUserSelectedLocation setUserSelectedLocation) {
    instance.setUserSelectedLocation = setUserSelectedLocation;
  }
}
