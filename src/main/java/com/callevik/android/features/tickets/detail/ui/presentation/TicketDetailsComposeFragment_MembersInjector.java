/*
 * Sets five fields of a TicketDetailsComposeFragment directly: the night-mode check, the event
 * date/time formatter, the tickets-change notifier, the effect-handler factory and the view-model
 * factory. Each static method writes exactly one field and takes whatever value it is given, with
 * no null check. None of them depends on another, so any call order works. The fragment should not
 * read a field before its setter has run. Fields are assigned by name, so renaming one or making
 * it private stops this class from compiling.
 */
package com.callevik.android.features.tickets.detail.ui.presentation;

import com.obvilio.tickets.detail.usecase.NotifyTicketsChange;
import com.callevik.android.features.tickets.detail.ui.presentation.viewmodel.TicketDetailsEffectHandler;
import com.callevik.android.features.tickets.detail.ui.presentation.viewmodel.TicketDetailsViewModel;
import com.callevik.android.theme.nightmode.IsNightModeEnabled;
import com.callevik.android.ui.time.EventDateTimeFormatter;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TicketDetailsComposeFragment_MembersInjector {
  public static void injectIsNightModeEnabled(TicketDetailsComposeFragment instance,
      IsNightModeEnabled isNightModeEnabled) {
    instance.isNightModeEnabled = isNightModeEnabled;
  }

  public static void injectEventDateTimeFormatter(TicketDetailsComposeFragment instance,
      EventDateTimeFormatter eventDateTimeFormatter) {
    instance.eventDateTimeFormatter = eventDateTimeFormatter;
  }

  public static void injectNotifyTicketsChange(TicketDetailsComposeFragment instance,
      NotifyTicketsChange notifyTicketsChange) {
    instance.notifyTicketsChange = notifyTicketsChange;
  }

  public static void injectEffectHandlerFactory(TicketDetailsComposeFragment instance,
      TicketDetailsEffectHandler.Factory effectHandlerFactory) {
    instance.effectHandlerFactory = effectHandlerFactory;
  }

  public static void injectTicketDetailsViewModelFactory(TicketDetailsComposeFragment instance,
      TicketDetailsViewModel.Factory ticketDetailsViewModelFactory) {
    instance.ticketDetailsViewModelFactory = ticketDetailsViewModelFactory;
  }
}
