/*
 * Builds UpdateUserProfile objects for Dagger from five providers: an application Context, a
 * ProfileService, an IProfileSync, an Authentication and a Logger. The constructor and create only
 * store the providers. Each get resolves all five in that order and passes them to newInstance,
 * which calls the UpdateUserProfile constructor with the same order.
 */
package com.callevik.attendee.legacy.user;

import android.content.Context;

import com.callevik.auth.Authentication;
import com.callevik.legacy.network.profile.ProfileService;
import com.callevik.platform.logger.Logger;
import com.callevik.shared.sync.IProfileSync;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateUserProfile_Factory implements Factory<UpdateUserProfile> {
  /**
   * Supplies the Context that UpdateUserProfile receives as applicationContext. The factory does
   * not check which kind of Context the provider returns.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<ProfileService> profileServiceProvider;

  private final Provider<IProfileSync> userProfileSyncProvider;

  private final Provider<Authentication> authenticationProvider;

  private final Provider<Logger> loggerProvider;

  public UpdateUserProfile_Factory(Provider<Context> applicationContextProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<IProfileSync> userProfileSyncProvider,
      Provider<Authentication> authenticationProvider, Provider<Logger> loggerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.userProfileSyncProvider = userProfileSyncProvider;
    this.authenticationProvider = authenticationProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public UpdateUserProfile get() {
    // Providers are resolved left to right. An exception from any of them stops the call before
    // UpdateUserProfile is constructed, and the remaining providers are not queried.
    return newInstance(applicationContextProvider.get(), profileServiceProvider.get(), userProfileSyncProvider.get(), authenticationProvider.get(), loggerProvider.get());
  }

  public static UpdateUserProfile_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<IProfileSync> userProfileSyncProvider,
      Provider<Authentication> authenticationProvider, Provider<Logger> loggerProvider) {
    return new UpdateUserProfile_Factory(applicationContextProvider, profileServiceProvider, userProfileSyncProvider, authenticationProvider, loggerProvider);
  }

  /**
   * Constructs the use case from values the caller already has, without touching any provider.
   * Arguments are forwarded in the same order as the constructor's parameters.
   */
  public static UpdateUserProfile newInstance(Context applicationContext,
      ProfileService profileService, IProfileSync userProfileSync, Authentication authentication,
      Logger logger) {
    return new UpdateUserProfile(applicationContext, profileService, userProfileSync, authentication, logger);
  }
}
