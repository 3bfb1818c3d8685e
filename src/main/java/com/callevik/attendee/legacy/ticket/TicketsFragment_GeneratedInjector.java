/*
 * Declares one method an implementing component uses to inject a TicketsFragment.
 */
package com.callevik.attendee.legacy.ticket;

public interface TicketsFragment_GeneratedInjector {
  void injectTicketsFragment(TicketsFragment ticketsFragment);
}
