/*
 * Sets a ReviewFragment's dependencies one field at a time: the night mode check, external
 * navigation and Develytics. Each static method writes a single field directly, so the methods
 * don't depend on each other and can run in any order. Each field stays unset until its method
 * runs.
 */
package com.callevik.android.reviews.presentation.screens.review;

import com.callevik.android.analytics.Develytics;
import com.callevik.android.shared.presentation.navigation.ExternalNavigation;
import com.callevik.android.theme.nightmode.IsNightModeEnabled;

public final class ReviewFragment_MembersInjector {
  public static void injectIsNightModeEnabled(ReviewFragment instance,
      IsNightModeEnabled isNightModeEnabled) {
    instance.isNightModeEnabled = isNightModeEnabled;
  }

  public static void injectExternalNavigation(ReviewFragment instance,
      ExternalNavigation externalNavigation) {
    instance.externalNavigation = externalNavigation;
  }

  public static void injectDevelytics(ReviewFragment instance, Develytics develytics) {
    instance.develytics = develytics;
  }
}
