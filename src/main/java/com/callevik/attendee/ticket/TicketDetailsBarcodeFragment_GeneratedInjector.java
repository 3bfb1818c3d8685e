/*
 * Declares one void method that takes a TicketDetailsBarcodeFragment to inject.
 */
package com.callevik.attendee.ticket;

public interface TicketDetailsBarcodeFragment_GeneratedInjector {
  void injectTicketDetailsBarcodeFragment(TicketDetailsBarcodeFragment ticketDetailsBarcodeFragment);
}
