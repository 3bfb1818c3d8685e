/*
 * Declares one injection method taking the TicketDetailsBarcodeFragment nested in
 * InnerTicketDetailsBarcodeFragment.
 */
package com.callevik.attendee.ticket;

public interface InnerTicketDetailsBarcodeFragment_TicketDetailsBarcodeFragment_GeneratedInjector {
  void injectInnerTicketDetailsBarcodeFragment_TicketDetailsBarcodeFragment(
      InnerTicketDetailsBarcodeFragment.TicketDetailsBarcodeFragment fragment);
}
