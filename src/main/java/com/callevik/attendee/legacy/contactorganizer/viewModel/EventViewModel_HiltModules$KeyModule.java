/*
 * Returns the fully qualified EventViewModel class name as a fixed string key.
 */
package com.callevik.attendee.legacy.contactorganizer.viewModel;

public final class EventViewModel_HiltModules$KeyModule {
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public static String provide() {
    return "com.callevik.attendee.legacy.contactorganizer.viewModel.EventViewModel";
  }
}
