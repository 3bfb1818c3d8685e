/*
 * Declares the single method through which a SeasonalBanner receives injection.
 */
package com.callevik.android.ui.banner;

public interface SeasonalBanner_GeneratedInjector {
  void injectSeasonalBanner(SeasonalBanner seasonalBanner);
}
