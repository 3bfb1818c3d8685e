/*
 * Lets a Dagger component inject fields into the nested OrganizerEventsFragment through one
 * method.
 */
package com.callevik.attendee.organizer.pages;

public interface InnerOrganizerEventsFragment_OrganizerEventsFragment_GeneratedInjector {
  void injectInnerOrganizerEventsFragment_OrganizerEventsFragment(
      InnerOrganizerEventsFragment.OrganizerEventsFragment organizerEventsFragment);
}
