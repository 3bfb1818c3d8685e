/*
 * Supplies an EventTicketsDataSource by reading an AttendeeDao from its provider and handing it to
 * a new EventTicketsDataSourceModule on each get().
 */
package com.callevik.attendee.legacy.bindings.ticketdetails.eventtickets;

import com.callevik.attendee.features.tickets.datasources.EventTicketsDataSource;
import com.callevik.attendee.legacy.database.AttendeeDao;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EventTicketsDataSourceModule_ProvideEventTicketsDataSourceFactory implements Provider<EventTicketsDataSource> {
  private final Provider<AttendeeDao> attendeeDaoProvider;

  /**
   * Only stores the provider; no DAO is requested until get() runs.
   */
  public EventTicketsDataSourceModule_ProvideEventTicketsDataSourceFactory(
      Provider<AttendeeDao> attendeeDaoProvider) {
    this.attendeeDaoProvider = attendeeDaoProvider;
  }

  @Override
  public EventTicketsDataSource get() {
    return provideEventTicketsDataSource(new EventTicketsDataSourceModule(), attendeeDaoProvider.get());
  }

  public static EventTicketsDataSource provideEventTicketsDataSource(
      EventTicketsDataSourceModule instance, AttendeeDao attendeeDao) {
    // Dagger's check throws NullPointerException if the module method returns null, instead of
    // passing null on to the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideEventTicketsDataSource(attendeeDao));
  }
}
