/*
 * Static setters that write two dependencies straight into fields of an InnerFeedbackFragment.
 * Each call sets one field and reads nothing, so the two can run in either order, and a null
 * argument is stored as is.
 */
package com.callevik.attendee.legacy.feedback;

import com.callevik.android.theme.nightmode.IsNightModeEnabled;
import com.callevik.attendee.foundation.deeplink.action.OpenFeed;

public final class InnerFeedbackFragment_MembersInjector {
  public static void injectIsNightModeEnabled(InnerFeedbackFragment instance,
      IsNightModeEnabled isNightModeEnabled) {
    instance.isNightModeEnabled = isNightModeEnabled;
  }

  public static void injectOpenFeed(InnerFeedbackFragment instance, OpenFeed openFeed) {
    instance.openFeed = openFeed;
  }
}
