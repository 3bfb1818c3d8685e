/*
 * Declares one injection method that an implementing component calls with
 * InnerTicketDetailsFragment's nested TicketDetailsFragment.
 */
package com.callevik.attendee.legacy.ticket;

public interface InnerTicketDetailsFragment_TicketDetailsFragment_GeneratedInjector {
  void injectInnerTicketDetailsFragment_TicketDetailsFragment(
      InnerTicketDetailsFragment.TicketDetailsFragment innerTicketDetailsFragment);
}
