/*
 * Supplies OpenGuide objects whose only constructor argument is a DeeplinkErrorHandler, fetched
 * from the stored provider each time get() runs.
 */
package com.callevik.attendee.rebranding.guides.ui.deeplink;

import com.callevik.attendee.legacy.deeplink.usecase.actions.DeeplinkErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenGuide_Factory implements Factory<OpenGuide> {
  private final Provider<DeeplinkErrorHandler> errorHandlerProvider;

  public OpenGuide_Factory(Provider<DeeplinkErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public OpenGuide get() {
    // No OpenGuide is cached here, so each call constructs a new one.
    return newInstance(errorHandlerProvider.get());
  }

  public static OpenGuide_Factory create(Provider<DeeplinkErrorHandler> errorHandlerProvider) {
    return new OpenGuide_Factory(errorHandlerProvider);
  }

  public static OpenGuide newInstance(DeeplinkErrorHandler errorHandler) {
    return new OpenGuide(errorHandler);
  }
}
