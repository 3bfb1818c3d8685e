/*
 * Static helpers that each write one dependency straight into a field of a
 * BottomSheetReviewSummaryFragment, so those fields must be non-private and visible from this
 * package.
 */
package com.callevik.attendee.legacy.event.ratingsummary;

import com.callevik.android.analytics.Analytics;
import com.callevik.android.shared.presentation.navigation.ExternalNavigation;
import com.callevik.android.theme.nightmode.IsNightModeEnabled;
import com.callevik.platform.logger.Logger;

public final class BottomSheetReviewSummaryFragment_MembersInjector {
  /**
   * No null check is made here, so a null argument is stored as is, and a second call overwrites
   * the value set by the first.
   */
  public static void injectIsNightModeEnabled(BottomSheetReviewSummaryFragment instance,
      IsNightModeEnabled isNightModeEnabled) {
    instance.isNightModeEnabled = isNightModeEnabled;
  }

  public static void injectAnalytics(BottomSheetReviewSummaryFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectLogger(BottomSheetReviewSummaryFragment instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectExternalNavigation(BottomSheetReviewSummaryFragment instance,
      ExternalNavigation externalNavigation) {
    instance.externalNavigation = externalNavigation;
  }
}
