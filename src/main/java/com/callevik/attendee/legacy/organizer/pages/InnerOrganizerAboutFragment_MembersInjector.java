/*
 * Sets the isNightModeEnabled field of an InnerOrganizerAboutFragment directly from the given
 * IsNightModeEnabled object, overwriting any earlier value without a null check.
 */
package com.callevik.attendee.legacy.organizer.pages;

import com.callevik.android.theme.nightmode.IsNightModeEnabled;

public final class InnerOrganizerAboutFragment_MembersInjector {
  public static void injectIsNightModeEnabled(InnerOrganizerAboutFragment instance,
      IsNightModeEnabled isNightModeEnabled) {
    instance.isNightModeEnabled = isNightModeEnabled;
  }
}
