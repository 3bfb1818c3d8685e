/*
 * Returns the fully qualified RelatedEventsViewModel class name as a constant String key.
 */
package com.callevik.attendee.legacy.orderconfirmation.viewmodel;

public final class RelatedEventsViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.callevik.attendee.legacy.orderconfirmation.viewmodel.RelatedEventsViewModel";
  }
}
