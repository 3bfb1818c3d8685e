/*
 * Static setters that each assign one dependency into a field of a
 * ResetPasswordDeepLinkFragmentRebrand: analytics, login analytics, a logger, credentials storage
 * and a Login use case. Each setter assigns its argument directly, with no null checks and no
 * required order between calls.
 */
package com.callevik.shared.deeplinkrebrand;

import com.callevik.android.analytics.Develytics;
import com.callevik.auth.CredentialsStorage;
import com.callevik.platform.logger.Logger;
import com.callevik.shared.login.analytics.LoginAnalytics;
import com.callevik.shared.login.usecase.Login;

/**
 * Has no instance state. It acts only on the fragment passed to each static method.
 */
public final class ResetPasswordDeepLinkFragmentRebrand_MembersInjector {
  public static void injectDevelytics(ResetPasswordDeepLinkFragmentRebrand instance,
      Develytics develytics) {
    instance.develytics = develytics;
  }

  public static void injectLoginAnalytics(ResetPasswordDeepLinkFragmentRebrand instance,
      LoginAnalytics loginAnalytics) {
    instance.loginAnalytics = loginAnalytics;
  }

  public static void injectLogger(ResetPasswordDeepLinkFragmentRebrand instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectCredentialsStorage(ResetPasswordDeepLinkFragmentRebrand instance,
      CredentialsStorage credentialsStorage) {
    instance.credentialsStorage = credentialsStorage;
  }

  /**
   * Of the two deep-link fragments shown, only this one receives a Login use case. The
   * set-password injector has no matching setter.
   */
  public static void injectLogin(ResetPasswordDeepLinkFragmentRebrand instance, Login login) {
    instance.login = login;
  }
}
