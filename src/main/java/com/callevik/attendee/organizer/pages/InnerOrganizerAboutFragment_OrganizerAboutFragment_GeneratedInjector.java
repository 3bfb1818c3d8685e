/*
 * Lets a Dagger component inject fields into the nested OrganizerAboutFragment through one method.
 */
package com.callevik.attendee.organizer.pages;

public interface InnerOrganizerAboutFragment_OrganizerAboutFragment_GeneratedInjector {
  void injectInnerOrganizerAboutFragment_OrganizerAboutFragment(
      InnerOrganizerAboutFragment.OrganizerAboutFragment organizerAboutFragment);
}
