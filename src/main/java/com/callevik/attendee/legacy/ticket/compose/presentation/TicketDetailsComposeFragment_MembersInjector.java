/*
 * Fills five fields of a TicketDetailsComposeFragment from providers held since construction.
 * injectMembers reads each provider once and passes the value to a static setter that assigns the
 * fragment field directly, so those fields must be visible to this package and not private. The
 * fragment receives factories for its effect handler and view model rather than finished objects,
 * because both need an event id supplied at runtime.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation;

import com.callevik.android.theme.nightmode.IsNightModeEnabled;
import com.callevik.android.ui.time.EventDateTimeFormatter;
import com.callevik.attendee.legacy.ticket.compose.domain.NotifyTicketsChange;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class TicketDetailsComposeFragment_MembersInjector implements MembersInjector<TicketDetailsComposeFragment> {
  private final Provider<IsNightModeEnabled> isNightModeEnabledProvider;

  private final Provider<EventDateTimeFormatter> eventDateTimeFormatterProvider;

  private final Provider<NotifyTicketsChange> notifyTicketsChangeProvider;

  // Factory rather than handler: TicketDetailsEffectHandler also needs an event id and an
  // analytics category that are only known when the fragment calls create.
  private final Provider<TicketDetailsEffectHandler.Factory> effectHandlerFactoryProvider;

  // Likewise a factory: the view model's create takes an event id and a NotifyTicketsChange at
  // call time.
  private final Provider<TicketDetailsViewModel.Factory> ticketDetailsViewModelFactoryProvider;

  public TicketDetailsComposeFragment_MembersInjector(
      Provider<IsNightModeEnabled> isNightModeEnabledProvider,
      Provider<EventDateTimeFormatter> eventDateTimeFormatterProvider,
      Provider<NotifyTicketsChange> notifyTicketsChangeProvider,
      Provider<TicketDetailsEffectHandler.Factory> effectHandlerFactoryProvider,
      Provider<TicketDetailsViewModel.Factory> ticketDetailsViewModelFactoryProvider) {
    this.isNightModeEnabledProvider = isNightModeEnabledProvider;
    this.eventDateTimeFormatterProvider = eventDateTimeFormatterProvider;
    this.notifyTicketsChangeProvider = notifyTicketsChangeProvider;
    this.effectHandlerFactoryProvider = effectHandlerFactoryProvider;
    this.ticketDetailsViewModelFactoryProvider = ticketDetailsViewModelFactoryProvider;
  }

  // Same as calling the constructor; typed as MembersInjector so callers depend only on the
  // interface.
  public static MembersInjector<TicketDetailsComposeFragment> create(
      Provider<IsNightModeEnabled> isNightModeEnabledProvider,
      Provider<EventDateTimeFormatter> eventDateTimeFormatterProvider,
      Provider<NotifyTicketsChange> notifyTicketsChangeProvider,
      Provider<TicketDetailsEffectHandler.Factory> effectHandlerFactoryProvider,
      Provider<TicketDetailsViewModel.Factory> ticketDetailsViewModelFactoryProvider) {
    return new TicketDetailsComposeFragment_MembersInjector(isNightModeEnabledProvider, eventDateTimeFormatterProvider, notifyTicketsChangeProvider, effectHandlerFactoryProvider, ticketDetailsViewModelFactoryProvider);
  }

  // Every call pulls new values from all five providers and overwrites the fragment's fields, so
  // injecting twice replaces earlier dependencies; the order of these assignments does not matter
  // because none reads another.
  @Override
  public void injectMembers(TicketDetailsComposeFragment instance) {
    injectIsNightModeEnabled(instance, isNightModeEnabledProvider.get());
    injectEventDateTimeFormatter(instance, eventDateTimeFormatterProvider.get());
    injectNotifyTicketsChange(instance, notifyTicketsChangeProvider.get());
    injectEffectHandlerFactory(instance, effectHandlerFactoryProvider.get());
    injectTicketDetailsViewModelFactory(instance, ticketDetailsViewModelFactoryProvider.get());
  }

  // The static setters let a component set one field without building this injector; they do no
  // null checks, so a null argument leaves the field null.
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
