/*
 * Static setters that assign analytics, login analytics, a logger and credentials storage directly
 * into the fields of a SetPasswordDeepLinkFragmentRebrand. Each call sets one dependency, without
 * a null check.
 */
package com.callevik.shared.deeplinkrebrand;

import com.callevik.android.analytics.Develytics;
import com.callevik.auth.CredentialsStorage;
import com.callevik.platform.logger.Logger;
import com.callevik.shared.login.analytics.LoginAnalytics;

/**
 * Matches the reset-password injector except that it has no Login setter, so this fragment gets no
 * Login use case through this class.
 */
public final class SetPasswordDeepLinkFragmentRebrand_MembersInjector {
  public static void injectDevelytics(SetPasswordDeepLinkFragmentRebrand instance,
      Develytics develytics) {
    instance.develytics = develytics;
  }

  public static void injectLoginAnalytics(SetPasswordDeepLinkFragmentRebrand instance,
      LoginAnalytics loginAnalytics) {
    instance.loginAnalytics = loginAnalytics;
  }

  public static void injectLogger(SetPasswordDeepLinkFragmentRebrand instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectCredentialsStorage(SetPasswordDeepLinkFragmentRebrand instance,
      CredentialsStorage credentialsStorage) {
    instance.credentialsStorage = credentialsStorage;
  }
}
