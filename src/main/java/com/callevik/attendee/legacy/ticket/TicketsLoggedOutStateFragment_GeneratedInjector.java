/*
 * Declares one method an implementing component uses to inject a TicketsLoggedOutStateFragment.
 */
package com.callevik.attendee.legacy.ticket;

public interface TicketsLoggedOutStateFragment_GeneratedInjector {
  void injectTicketsLoggedOutStateFragment(
      TicketsLoggedOutStateFragment ticketsLoggedOutStateFragment);
}
