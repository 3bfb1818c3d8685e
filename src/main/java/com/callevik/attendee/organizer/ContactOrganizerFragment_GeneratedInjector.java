/*
 * Declares one void method that takes a ContactOrganizerFragment to inject.
 */
package com.callevik.attendee.organizer;

public interface ContactOrganizerFragment_GeneratedInjector {
  void injectContactOrganizerFragment(ContactOrganizerFragment contactOrganizerFragment);
}
