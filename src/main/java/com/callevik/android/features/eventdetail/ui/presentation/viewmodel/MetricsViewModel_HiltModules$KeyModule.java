/*
 * Returns the fully qualified class name of the metrics view model as a constant string key.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel;

public final class MetricsViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.callevik.android.features.eventdetail.ui.presentation.viewmodel.MetricsViewModel";
  }
}
