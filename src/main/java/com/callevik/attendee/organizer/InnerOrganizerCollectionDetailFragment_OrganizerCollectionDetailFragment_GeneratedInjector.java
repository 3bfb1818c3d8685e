/*
 * Lets a Dagger component inject fields into the nested OrganizerCollectionDetailFragment through
 * a single method call.
 */
package com.callevik.attendee.organizer;

public interface InnerOrganizerCollectionDetailFragment_OrganizerCollectionDetailFragment_GeneratedInjector {
  void injectInnerOrganizerCollectionDetailFragment_OrganizerCollectionDetailFragment(
      InnerOrganizerCollectionDetailFragment.OrganizerCollectionDetailFragment organizerCollectionDetailFragment);
}
