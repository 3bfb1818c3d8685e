/*
 * Declares one void method that takes a TicketDetailsFragment to inject.
 */
package com.callevik.attendee.ticket;

public interface TicketDetailsFragment_GeneratedInjector {
  void injectTicketDetailsFragment(TicketDetailsFragment ticketDetailsFragment);
}
