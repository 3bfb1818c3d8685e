/*
 * Declares the method used to inject an InnerOrganizerAboutFragment.OrganizerAboutFragment.
 */
package com.callevik.attendee.legacy.organizer.pages;

public interface InnerOrganizerAboutFragment_OrganizerAboutFragment_GeneratedInjector {
  void injectInnerOrganizerAboutFragment_OrganizerAboutFragment(
      InnerOrganizerAboutFragment.OrganizerAboutFragment organizerAboutFragment);
}
