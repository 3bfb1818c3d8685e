/*
 * Declares one injection method that an implementing component calls with the
 * TicketDetailsBarcodeFragment nested inside InnerTicketDetailsBarcodeFragment.
 */
package com.callevik.attendee.legacy.ticket;

public interface InnerTicketDetailsBarcodeFragment_TicketDetailsBarcodeFragment_GeneratedInjector {
  void injectInnerTicketDetailsBarcodeFragment_TicketDetailsBarcodeFragment(
      InnerTicketDetailsBarcodeFragment.TicketDetailsBarcodeFragment innerTicketDetailsBarcodeFragment);
}
