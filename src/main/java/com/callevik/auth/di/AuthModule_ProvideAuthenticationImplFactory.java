/*
 * Builds an AuthenticationImpl for Dagger by fetching three dependencies from their providers and
 * passing them to AuthModule.provideAuthenticationImpl. get() and the static method share one
 * path: get() resolves the providers, and the static method calls the module and rejects a null
 * result.
 */
package com.callevik.auth.di;

import com.callevik.android.pushnotifications.domain.job.NotificationsJobManager;
import com.callevik.auth.AuthenticationImpl;
import com.callevik.auth.CredentialsStorageImpl;
import com.callevik.auth.HasUserProfile;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AuthModule_ProvideAuthenticationImplFactory implements Provider<AuthenticationImpl> {
  private final AuthModule instance;

  private final Provider<CredentialsStorageImpl> credentialsStorageImplProvider;

  private final Provider<NotificationsJobManager> notificationsJobManagerProvider;

  private final Provider<HasUserProfile> hasUserProfileProvider;

  public AuthModule_ProvideAuthenticationImplFactory(AuthModule instance,
      Provider<CredentialsStorageImpl> credentialsStorageImplProvider,
      Provider<NotificationsJobManager> notificationsJobManagerProvider,
      Provider<HasUserProfile> hasUserProfileProvider) {
    this.instance = instance;
    this.credentialsStorageImplProvider = credentialsStorageImplProvider;
    this.notificationsJobManagerProvider = notificationsJobManagerProvider;
    this.hasUserProfileProvider = hasUserProfileProvider;
  }

  @Override
  public AuthenticationImpl get() {
    // Each call fetches the credentials storage, the notifications job manager and the user
    // profile from their providers, in that order. Whether these are new or shared instances
    // depends on how those providers are scoped.
    return provideAuthenticationImpl(instance, credentialsStorageImplProvider.get(), notificationsJobManagerProvider.get(), hasUserProfileProvider.get());
  }

  /**
   * Can be called directly when the three dependencies are already at hand.
   */
  public static AuthenticationImpl provideAuthenticationImpl(AuthModule instance,
      CredentialsStorageImpl credentialsStorageImpl,
      NotificationsJobManager notificationsJobManager, HasUserProfile hasUserProfile) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticationImpl(credentialsStorageImpl, notificationsJobManager, hasUserProfile));
  }
}
