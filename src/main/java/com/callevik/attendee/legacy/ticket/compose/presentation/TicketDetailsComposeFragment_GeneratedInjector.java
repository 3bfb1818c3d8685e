/*
 * Declares the one entry point a dependency component implements to fill the injected fields of a
 * TicketDetailsComposeFragment.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public interface TicketDetailsComposeFragment_GeneratedInjector {
  void injectTicketDetailsComposeFragment(TicketDetailsComposeFragment ticketDetailsComposeFragment);
}
