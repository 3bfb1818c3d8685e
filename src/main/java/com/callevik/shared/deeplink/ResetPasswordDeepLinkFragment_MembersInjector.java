/*
 * Static helpers write four dependencies straight into fields of a ResetPasswordDeepLinkFragment,
 * so those fields must be reachable from this package. Each helper only assigns its argument, with
 * no check, and a null argument is stored as given.
 */
package com.callevik.shared.deeplink;

import com.callevik.android.analytics.Develytics;
import com.callevik.auth.CredentialsStorage;
import com.callevik.shared.login.analytics.LoginAnalytics;
import com.callevik.shared.login.usecase.Login;

public final class ResetPasswordDeepLinkFragment_MembersInjector {
  /**
   * No helper reads another field, so the four calls can run in any order.
   */
  public static void injectCredentialsStorage(
      ResetPasswordDeepLinkFragment instance, CredentialsStorage credentialsStorage) {
    instance.credentialsStorage = credentialsStorage;
  }

  public static void injectLoginAnalytics(
      ResetPasswordDeepLinkFragment instance, LoginAnalytics loginAnalytics) {
    instance.loginAnalytics = loginAnalytics;
  }

  public static void injectDevelytics(
      ResetPasswordDeepLinkFragment instance, Develytics develytics) {
    instance.develytics = develytics;
  }

  public static void injectLogin(ResetPasswordDeepLinkFragment instance, Login login) {
    instance.login = login;
  }
}
