/*
 * Returns the fully qualified AgeSignalsViewModel class name as a fixed string key.
 */
package com.callevik.platform.agesignals.ui.presentation.viewmodel;

public final class AgeSignalsViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.callevik.platform.agesignals.ui.presentation.viewmodel.AgeSignalsViewModel";
  }
}
