/*
 * Stores a SplitLoginTicketsScreenBuilder in the openSplitLoginTickets field of a
 * TicketsLoggedOutStateFragment by direct assignment.
 */
package com.callevik.attendee.legacy.ticket;

import com.callevik.attendee.legacy.login.SplitLoginTicketsScreenBuilder;

public final class TicketsLoggedOutStateFragment_MembersInjector {
  public static void injectOpenSplitLoginTickets(TicketsLoggedOutStateFragment instance,
      SplitLoginTicketsScreenBuilder openSplitLoginTickets) {
    instance.openSplitLoginTickets = openSplitLoginTickets;
  }
}
