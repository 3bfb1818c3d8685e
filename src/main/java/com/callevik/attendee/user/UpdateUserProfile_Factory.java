/*
 * Creates UpdateUserProfile objects from four stored providers: an application Context, a
 * ProfileService, an IProfileSync and a Logger. Each get call resolves every provider once, in
 * that order, and passes the values to newInstance, which invokes the UpdateUserProfile
 * constructor. The static create method does the same as the constructor.
 */
package com.callevik.attendee.user;

import android.content.Context;

import com.callevik.network.profile.ProfileService;
import com.callevik.platform.logger.Logger;
import com.callevik.shared.sync.IProfileSync;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateUserProfile_Factory implements Factory<UpdateUserProfile> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<ProfileService> profileServiceProvider;

  private final Provider<IProfileSync> userProfileSyncProvider;

  private final Provider<Logger> loggerProvider;

  public UpdateUserProfile_Factory(Provider<Context> applicationContextProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<IProfileSync> userProfileSyncProvider, Provider<Logger> loggerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.userProfileSyncProvider = userProfileSyncProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public UpdateUserProfile get() {
    // Every call builds a new UpdateUserProfile, though its dependencies are only as fresh as each
    // provider makes them.
    return newInstance(applicationContextProvider.get(), profileServiceProvider.get(), userProfileSyncProvider.get(), loggerProvider.get());
  }

  public static UpdateUserProfile_Factory create(Provider<Context> applicationContextProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<IProfileSync> userProfileSyncProvider, Provider<Logger> loggerProvider) {
    return new UpdateUserProfile_Factory(applicationContextProvider, profileServiceProvider, userProfileSyncProvider, loggerProvider);
  }

  /**
   * Used where the dependencies are already in hand, and keeps the argument order of the
   * UpdateUserProfile constructor in one place.
   */
  public static UpdateUserProfile newInstance(Context applicationContext,
      ProfileService profileService, IProfileSync userProfileSync, Logger logger) {
    return new UpdateUserProfile(applicationContext, profileService, userProfileSync, logger);
  }
}
