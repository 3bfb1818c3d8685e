/*
 * Declares the single method that injects dependencies into the nested ContactOrganizerFragment
 * instance passed to it.
 */
package com.callevik.attendee.legacy.organizer;

public interface InnerContactOrganizerFragment_ContactOrganizerFragment_GeneratedInjector {
  void injectInnerContactOrganizerFragment_ContactOrganizerFragment(
      InnerContactOrganizerFragment.ContactOrganizerFragment contactOrganizerFragment);
}
