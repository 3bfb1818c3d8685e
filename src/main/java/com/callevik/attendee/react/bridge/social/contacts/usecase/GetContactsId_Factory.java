/*
 * Supplies GetContactsId objects by taking a ContentResolver and a Logger from their providers and
 * passing them to the constructor. create wraps the two providers in a factory, get resolves both
 * on every call, and newInstance is the shared construction step that get delegates to.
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
public final class GetContactsId_Factory implements Factory<GetContactsId> {
  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<Logger> loggerProvider;

  public GetContactsId_Factory(Provider<ContentResolver> contentResolverProvider,
      Provider<Logger> loggerProvider) {
    this.contentResolverProvider = contentResolverProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public GetContactsId get() {
    // The resolver comes first and the logger second, matching the newInstance and constructor
    // parameter order.
    return newInstance(contentResolverProvider.get(), loggerProvider.get());
  }

  public static GetContactsId_Factory create(Provider<ContentResolver> contentResolverProvider,
      Provider<Logger> loggerProvider) {
    return new GetContactsId_Factory(contentResolverProvider, loggerProvider);
  }

  public static GetContactsId newInstance(ContentResolver contentResolver, Logger logger) {
    return new GetContactsId(contentResolver, logger);
  }
}
