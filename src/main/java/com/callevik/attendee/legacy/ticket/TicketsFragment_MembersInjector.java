/*
 * Sets a TicketsFragment's ticket details screen builder and authentication through two
 * independent static assignments that have no checks.
 */
package com.callevik.attendee.legacy.ticket;

import com.callevik.auth.Authentication;

public final class TicketsFragment_MembersInjector {
  public static void injectTicketDetailsScreenBuilder(TicketsFragment instance,
      TicketDetailsScreenBuilder ticketDetailsScreenBuilder) {
    instance.ticketDetailsScreenBuilder = ticketDetailsScreenBuilder;
  }

  public static void injectAuthentication(TicketsFragment instance, Authentication authentication) {
    instance.authentication = authentication;
  }
}
