/*
 * A single static setter that stores the given Analytics object in the fragment's analytics field,
 * replacing any earlier value.
 */
package com.callevik.attendee.legacy.organizer;

import com.callevik.android.analytics.Analytics;

public final class InnerContactOrganizerFragment_MembersInjector {
  public static void injectAnalytics(InnerContactOrganizerFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
