package com.callevik.attendee.activities;

/**
 * A single injection method that fills the members of an CallevikApplication.
 */
public interface CallevikApplication_GeneratedInjector {
  void injectCallevikApplication(CallevikApplication application);
}
