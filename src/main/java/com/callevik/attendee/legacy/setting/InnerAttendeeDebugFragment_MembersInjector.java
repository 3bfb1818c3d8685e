/*
 * Static setters that write four dependencies straight into fields of an
 * InnerAttendeeDebugFragment. Each method sets exactly one field and reads nothing, so they can be
 * called in any order. A repeated call replaces the earlier value, and a null argument is stored
 * as is.
 */
package com.callevik.attendee.legacy.setting;

import com.callevik.android.analytics.Develytics;
import com.callevik.android.configuration.tweaks.usecase.SetTweakValue;
import com.callevik.apprating.featureflag.IsAppRatingEnabled;
import com.callevik.attendee.legacy.user.UserProfileNavigationBuilder;

public final class InnerAttendeeDebugFragment_MembersInjector {
  public static void injectSetTweak(InnerAttendeeDebugFragment instance, SetTweakValue setTweak) {
    instance.setTweak = setTweak;
  }

  public static void injectDevelytics(InnerAttendeeDebugFragment instance, Develytics develytics) {
    instance.develytics = develytics;
  }

  public static void injectUserProfileScreenBuilder(InnerAttendeeDebugFragment instance,
      UserProfileNavigationBuilder userProfileScreenBuilder) {
    instance.userProfileScreenBuilder = userProfileScreenBuilder;
  }

  public static void injectIsAppRatingEnabled(InnerAttendeeDebugFragment instance,
      IsAppRatingEnabled isAppRatingEnabled) {
    instance.isAppRatingEnabled = isAppRatingEnabled;
  }
}
