/*
 * Declares the one method a component calls to inject an
 * InnerOrganizerCollectionDetailFragment.OrganizerCollectionDetailFragment instance.
 */
package com.callevik.attendee.legacy.organizer;

public interface InnerOrganizerCollectionDetailFragment_OrganizerCollectionDetailFragment_GeneratedInjector {
  void injectInnerOrganizerCollectionDetailFragment_OrganizerCollectionDetailFragment(
      InnerOrganizerCollectionDetailFragment.OrganizerCollectionDetailFragment organizerCollectionDetailFragment);
}
