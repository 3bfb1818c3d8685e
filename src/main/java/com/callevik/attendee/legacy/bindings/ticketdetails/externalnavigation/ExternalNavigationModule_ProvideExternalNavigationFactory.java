/*
 * Supplies the TicketDetailsExternalNavigation by gathering a Fragment, calendar, maps, passbook
 * and my-tickets helpers, a web host use case and a CoroutineScope from seven providers and
 * passing them to a new ExternalNavigationModule. The providers are stored at construction and
 * read only inside get(), one after another, each time a value is requested.
 */
package com.callevik.attendee.legacy.bindings.ticketdetails.externalnavigation;

import androidx.fragment.app.Fragment;

import com.callevik.android.configuration.environment.usecase.GetWebHost;
import com.callevik.android.features.tickets.detail.ui.presentation.navigation.TicketDetailsExternalNavigation;
import com.callevik.android.shared.presentation.share.AddToCalendar;
import com.callevik.android.shared.presentation.share.AddToPassbook;
import com.callevik.android.shared.presentation.share.OpenOnMaps;
import com.callevik.attendee.legacy.ticket.MyTicketsScreenBuilder;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ExternalNavigationModule_ProvideExternalNavigationFactory implements Provider<TicketDetailsExternalNavigation> {
  private final Provider<Fragment> fragmentProvider;

  private final Provider<AddToCalendar> addToCalendarProvider;

  private final Provider<OpenOnMaps> openOnMapsProvider;

  private final Provider<AddToPassbook> addToPassbookProvider;

  /**
   * Holds the MyTicketsScreenBuilder that the module receives under the parameter name
   * openMyTickets.
   */
  private final Provider<MyTicketsScreenBuilder> openMyTicketsProvider;

  private final Provider<GetWebHost> getWebHostProvider;

  private final Provider<CoroutineScope> scopeProvider;

  /**
   * Keeps the seven providers as given, without calling any of them yet.
   */
  public ExternalNavigationModule_ProvideExternalNavigationFactory(
      Provider<Fragment> fragmentProvider, Provider<AddToCalendar> addToCalendarProvider,
      Provider<OpenOnMaps> openOnMapsProvider, Provider<AddToPassbook> addToPassbookProvider,
      Provider<MyTicketsScreenBuilder> openMyTicketsProvider,
      Provider<GetWebHost> getWebHostProvider, Provider<CoroutineScope> scopeProvider) {
    this.fragmentProvider = fragmentProvider;
    this.addToCalendarProvider = addToCalendarProvider;
    this.openOnMapsProvider = openOnMapsProvider;
    this.addToPassbookProvider = addToPassbookProvider;
    this.openMyTicketsProvider = openMyTicketsProvider;
    this.getWebHostProvider = getWebHostProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public TicketDetailsExternalNavigation get() {
    // Each provider is asked once per call, in the order the fields are declared, so a provider
    // that builds new objects yields new ones for every navigation instance built here.
    return provideExternalNavigation(new ExternalNavigationModule(), fragmentProvider.get(), addToCalendarProvider.get(), openOnMapsProvider.get(), addToPassbookProvider.get(), openMyTicketsProvider.get(), getWebHostProvider.get(), scopeProvider.get());
  }

  public static TicketDetailsExternalNavigation provideExternalNavigation(
      ExternalNavigationModule instance, Fragment fragment, AddToCalendar addToCalendar,
      OpenOnMaps openOnMaps, AddToPassbook addToPassbook, MyTicketsScreenBuilder openMyTickets,
      GetWebHost getWebHost, CoroutineScope scope) {
    // Dagger's check raises NullPointerException when the module returns null, so a bad binding
    // fails here rather than later at first use.
    return Preconditions.checkNotNullFromProvides(instance.provideExternalNavigation(fragment, addToCalendar, openOnMaps, addToPassbook, openMyTickets, getWebHost, scope));
  }
}
