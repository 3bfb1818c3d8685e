/*
 * Declares one void method that takes an OrganizerCollectionDetailFragment instance to inject.
 */
package com.callevik.attendee.organizer;

public interface OrganizerCollectionDetailFragment_GeneratedInjector {
  void injectOrganizerCollectionDetailFragment(
      OrganizerCollectionDetailFragment organizerCollectionDetailFragment);
}
