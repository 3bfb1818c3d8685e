/*
 * Supplies GetPhoneNumbers objects built from a ContentResolver and a Logger, the same two
 * dependencies GetContactsId takes. The factory holds one provider for each, and get resolves both
 * on every request. newInstance performs the constructor call, so direct callers and get go
 * through the same path.
 */
package com.callevik.attendee.react.bridge.social.contacts.usecase;

import android.content.ContentResolver;

import com.callevik.platform.logger.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetPhoneNumbers_Factory implements Factory<GetPhoneNumbers> {
  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<Logger> loggerProvider;

  public GetPhoneNumbers_Factory(Provider<ContentResolver> contentResolverProvider,
      Provider<Logger> loggerProvider) {
    this.contentResolverProvider = contentResolverProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public GetPhoneNumbers get() {
    // No instance is kept between calls, so each request yields a separate GetPhoneNumbers object.
    return newInstance(contentResolverProvider.get(), loggerProvider.get());
  }

  public static GetPhoneNumbers_Factory create(Provider<ContentResolver> contentResolverProvider,
      Provider<Logger> loggerProvider) {
    return new GetPhoneNumbers_Factory(contentResolverProvider, loggerProvider);
  }

  public static GetPhoneNumbers newInstance(ContentResolver contentResolver, Logger logger) {
    return new GetPhoneNumbers(contentResolver, logger);
  }
}
