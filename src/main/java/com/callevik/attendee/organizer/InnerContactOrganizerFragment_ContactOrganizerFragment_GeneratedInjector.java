/*
 * Lets a Dagger component inject fields into the nested ContactOrganizerFragment through one
 * method.
 */
package com.callevik.attendee.organizer;

public interface InnerContactOrganizerFragment_ContactOrganizerFragment_GeneratedInjector {
  void injectInnerContactOrganizerFragment_ContactOrganizerFragment(
      InnerContactOrganizerFragment.ContactOrganizerFragment contactOrganizerFragment);
}
