/*
 * Declares the method a component calls to inject an
 * InnerOrganizerEventsFragment.OrganizerEventsFragment.
 */
package com.callevik.attendee.legacy.organizer.pages;

public interface InnerOrganizerEventsFragment_OrganizerEventsFragment_GeneratedInjector {
  void injectInnerOrganizerEventsFragment_OrganizerEventsFragment(
      InnerOrganizerEventsFragment.OrganizerEventsFragment organizerEventsFragment);
}
