/*
 * Fills a TagsFragment's isNightModeEnabled and logger fields by direct assignment. Each method
 * sets one field and neither depends on the other, so call order doesn't matter.
 */
package com.callevik.android.reviews.presentation.screens.tag;

import com.callevik.android.theme.nightmode.IsNightModeEnabled;
import com.callevik.platform.logger.Logger;

public final class TagsFragment_MembersInjector {
  public static void injectIsNightModeEnabled(TagsFragment instance,
      IsNightModeEnabled isNightModeEnabled) {
    instance.isNightModeEnabled = isNightModeEnabled;
  }

  public static void injectLogger(TagsFragment instance, Logger logger) {
    instance.logger = logger;
  }
}
