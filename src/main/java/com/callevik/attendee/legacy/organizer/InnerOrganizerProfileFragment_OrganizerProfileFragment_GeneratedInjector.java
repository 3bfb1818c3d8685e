/*
 * Declares the method a component uses to inject an
 * InnerOrganizerProfileFragment.OrganizerProfileFragment.
 */
package com.callevik.attendee.legacy.organizer;

public interface InnerOrganizerProfileFragment_OrganizerProfileFragment_GeneratedInjector {
  void injectInnerOrganizerProfileFragment_OrganizerProfileFragment(
      InnerOrganizerProfileFragment.OrganizerProfileFragment organizerProfileFragment);
}
