/*
 * Static helpers that each assign one dependency to a field of a CloseAccountWebViewFragment; the
 * fields are reachable from this package, and a repeat call overwrites the earlier value.
 */
package com.callevik.attendee.foundation.deeplink.action.profile.closeAccount;

import com.callevik.auth.Authentication;
import com.callevik.shared.utilities.IAuthUtils;

public final class CloseAccountWebViewFragment_MembersInjector {
  public static void injectAuthentication(CloseAccountWebViewFragment instance,
      Authentication authentication) {
    instance.authentication = authentication;
  }

  public static void injectAuthUtils(CloseAccountWebViewFragment instance, IAuthUtils authUtils) {
    instance.authUtils = authUtils;
  }
}
