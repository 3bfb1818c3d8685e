/*
 * Stores the given Authentication directly in the fragment's authentication field, with no null
 * check.
 */
package com.callevik.attendee.legacy.favorites;

import com.callevik.auth.Authentication;

public final class FavoritesLoggedOutStateFragment_MembersInjector {
  public static void injectAuthentication(
      FavoritesLoggedOutStateFragment instance, Authentication authentication) {
    instance.authentication = authentication;
  }
}
