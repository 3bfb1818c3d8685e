/*
 * Declares one void method that takes an OrganizerEventsFragment to inject.
 */
package com.callevik.attendee.organizer.pages;

public interface OrganizerEventsFragment_GeneratedInjector {
  void injectOrganizerEventsFragment(OrganizerEventsFragment organizerEventsFragment);
}
