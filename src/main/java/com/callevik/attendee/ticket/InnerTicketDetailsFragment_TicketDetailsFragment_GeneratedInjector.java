/*
 * Declares one injection method for the nested TicketDetailsFragment of
 * InnerTicketDetailsFragment.
 */
package com.callevik.attendee.ticket;

public interface InnerTicketDetailsFragment_TicketDetailsFragment_GeneratedInjector {
  void injectInnerTicketDetailsFragment_TicketDetailsFragment(
      InnerTicketDetailsFragment.TicketDetailsFragment fragment);
}
