/*
 * Creates TicketRepositoryImpl objects, fetching an AttendeeDao from its provider on each get and
 * passing it to the constructor through newInstance.
 */
package com.callevik.attendee.legacy.ticket.compose.repository.impl;

import com.callevik.attendee.legacy.database.AttendeeDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketRepositoryImpl_Factory implements Factory<TicketRepositoryImpl> {
  private final Provider<AttendeeDao> attendeeDaoProvider;

  public TicketRepositoryImpl_Factory(Provider<AttendeeDao> attendeeDaoProvider) {
    this.attendeeDaoProvider = attendeeDaoProvider;
  }

  @Override
  public TicketRepositoryImpl get() {
    return newInstance(attendeeDaoProvider.get());
  }

  public static TicketRepositoryImpl_Factory create(Provider<AttendeeDao> attendeeDaoProvider) {
    return new TicketRepositoryImpl_Factory(attendeeDaoProvider);
  }

  /**
   * Static entry point that lets callers build the implementation from a DAO they already hold,
   * skipping the provider.
   */
  public static TicketRepositoryImpl newInstance(AttendeeDao attendeeDao) {
    return new TicketRepositoryImpl(attendeeDao);
  }
}
