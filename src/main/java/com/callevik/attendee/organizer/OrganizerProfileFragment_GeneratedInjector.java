/*
 * Declares one void method that takes an OrganizerProfileFragment to inject.
 */
package com.callevik.attendee.organizer;

public interface OrganizerProfileFragment_GeneratedInjector {
  void injectOrganizerProfileFragment(OrganizerProfileFragment organizerProfileFragment);
}
