/*
 * Interface with one method that takes an OrganizerProfileReactFragment for injection and returns
 * nothing.
 */
package com.callevik.attendee.rebranding.organizer;

public interface OrganizerProfileReactFragment_GeneratedInjector {
  void injectOrganizerProfileReactFragment(
      OrganizerProfileReactFragment organizerProfileReactFragment);
}
