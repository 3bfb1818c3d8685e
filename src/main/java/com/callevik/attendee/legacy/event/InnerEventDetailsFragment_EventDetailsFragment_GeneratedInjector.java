/*
 * Declares one method for injecting members into an InnerEventDetailsFragment.EventDetailsFragment
 * instance.
 */
package com.callevik.attendee.legacy.event;

public interface InnerEventDetailsFragment_EventDetailsFragment_GeneratedInjector {
  void injectInnerEventDetailsFragment_EventDetailsFragment(InnerEventDetailsFragment.EventDetailsFragment eventDetailsFragment);
}
