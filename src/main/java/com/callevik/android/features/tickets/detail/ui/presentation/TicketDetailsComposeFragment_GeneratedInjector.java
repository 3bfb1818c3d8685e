package com.callevik.android.features.tickets.detail.ui.presentation;

/**
 * Declares one method that injects dependencies into a given TicketDetailsComposeFragment.
 */
public interface TicketDetailsComposeFragment_GeneratedInjector {
  void injectTicketDetailsComposeFragment(TicketDetailsComposeFragment ticketDetailsComposeFragment);
}
