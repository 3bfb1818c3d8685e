/*
 * Declares one method an implementing component uses to inject a DigitalContentFragment.
 */
package com.callevik.attendee.legacy.ticket;

public interface DigitalContentFragment_GeneratedInjector {
  void injectDigitalContentFragment(DigitalContentFragment digitalContentFragment);
}
