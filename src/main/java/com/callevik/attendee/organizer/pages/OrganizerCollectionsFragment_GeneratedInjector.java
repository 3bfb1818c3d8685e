/*
 * Declares one void method that takes an OrganizerCollectionsFragment to inject.
 */
package com.callevik.attendee.organizer.pages;

public interface OrganizerCollectionsFragment_GeneratedInjector {
  void injectOrganizerCollectionsFragment(OrganizerCollectionsFragment organizerCollectionsFragment);
}
