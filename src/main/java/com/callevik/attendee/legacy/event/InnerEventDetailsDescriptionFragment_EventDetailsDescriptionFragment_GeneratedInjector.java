/*
 * Declares the single method that injects the members of an
 * InnerEventDetailsDescriptionFragment.EventDetailsDescriptionFragment instance.
 */
package com.callevik.attendee.legacy.event;

public interface InnerEventDetailsDescriptionFragment_EventDetailsDescriptionFragment_GeneratedInjector {
  void injectInnerEventDetailsDescriptionFragment_EventDetailsDescriptionFragment(InnerEventDetailsDescriptionFragment.EventDetailsDescriptionFragment eventDetailsDescriptionFragment);
}
