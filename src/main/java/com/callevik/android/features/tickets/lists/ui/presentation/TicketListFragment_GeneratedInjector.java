package com.callevik.android.features.tickets.lists.ui.presentation;

/**
 * Declares one method that injects dependencies into a TicketListFragment.
 */
public interface TicketListFragment_GeneratedInjector {
  void injectTicketListFragment(TicketListFragment ticketListFragment);
}
