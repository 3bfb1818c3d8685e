/*
 * Interface whose single method takes the CallevikApplication instance to inject its dependencies
 * into.
 */
package com.callevik.attendee.legacy.activities;

/** Injector for {@link com.callevik.attendee.legacy.activities.CallevikApplication}. */
public interface CallevikApplication_GeneratedInjector {
  void injectCallevikApplication(CallevikApplication callevikApplication);
}
