/*
 * Declares the one injection method for an
 * InnerOrganizerCollectionsFragment.OrganizerCollectionsFragment instance.
 */
package com.callevik.attendee.legacy.organizer.pages;

public interface InnerOrganizerCollectionsFragment_OrganizerCollectionsFragment_GeneratedInjector {
  void injectInnerOrganizerCollectionsFragment_OrganizerCollectionsFragment(
      InnerOrganizerCollectionsFragment.OrganizerCollectionsFragment organizerCollectionsFragment);
}
