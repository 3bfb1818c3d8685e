/*
 * Sets the authentication field of a given UpgradeReceiver directly, replacing any value the field
 * already held.
 */
package com.callevik.attendee.legacy.application.receivers;

import com.callevik.auth.Authentication;

public final class UpgradeReceiver_MembersInjector {
  public static void injectAuthentication(UpgradeReceiver instance, Authentication authentication) {
    instance.authentication = authentication;
  }
}
