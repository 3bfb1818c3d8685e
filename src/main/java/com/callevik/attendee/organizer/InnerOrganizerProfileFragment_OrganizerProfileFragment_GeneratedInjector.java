/*
 * Lets a Dagger component inject fields into the nested OrganizerProfileFragment through one
 * method.
 */
package com.callevik.attendee.organizer;

public interface InnerOrganizerProfileFragment_OrganizerProfileFragment_GeneratedInjector {
  void injectInnerOrganizerProfileFragment_OrganizerProfileFragment(
      InnerOrganizerProfileFragment.OrganizerProfileFragment organizerProfileFragment);
}
