/*
 * Writes an IsNightModeEnabled into a ReviewConfirmationFragment field by direct assignment. The
 * field must be visible from this package for that assignment to compile.
 */
package com.callevik.android.reviews.presentation.screens.feedback;

import com.callevik.android.theme.nightmode.IsNightModeEnabled;

public final class ReviewConfirmationFragment_MembersInjector {
  public static void injectIsNightModeEnabled(ReviewConfirmationFragment instance,
      IsNightModeEnabled isNightModeEnabled) {
    instance.isNightModeEnabled = isNightModeEnabled;
  }
}
