/*
 * Stores the given Authentication directly in the fragment's authentication field, with no null
 * check.
 */
package com.callevik.attendee.legacy.favorites.pages;

import com.callevik.auth.Authentication;

public final class FollowedOrganizersFragment_MembersInjector {
  public static void injectAuthentication(
      FollowedOrganizersFragment instance, Authentication authentication) {
    instance.authentication = authentication;
  }
}
