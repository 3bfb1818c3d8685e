/*
 * Sets a FavoritesFragment's isRebrandingEnabled field by writing it directly, with no null check
 * on the value passed in.
 */
package com.callevik.attendee.legacy.favorites;

import com.callevik.attendee.rebranding.featureflag.domain.IsRebrandingEnabled;

public final class FavoritesFragment_MembersInjector {
  public static void injectIsRebrandingEnabled(FavoritesFragment instance,
      IsRebrandingEnabled isRebrandingEnabled) {
    instance.isRebrandingEnabled = isRebrandingEnabled;
  }
}
