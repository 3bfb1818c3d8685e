/*
 * Lets a Dagger component inject fields into the nested OrganizerCollectionsFragment through a
 * single method call.
 */
package com.callevik.attendee.organizer.pages;

public interface InnerOrganizerCollectionsFragment_OrganizerCollectionsFragment_GeneratedInjector {
  void injectInnerOrganizerCollectionsFragment_OrganizerCollectionsFragment(
      InnerOrganizerCollectionsFragment.OrganizerCollectionsFragment organizerCollectionsFragment);
}
