/*
 * Produces the TicketRepository declared by TicketRepositoryModule, which needs an AttendeeDao to
 * build it. The factory keeps the module instance and a provider for the DAO. get resolves the DAO
 * at call time and passes both into the static helper, which runs the module method and rejects a
 * null result.
 */
package com.callevik.attendee.legacy.ticket.compose.di;

import com.callevik.attendee.legacy.database.AttendeeDao;
import com.callevik.attendee.legacy.ticket.compose.repository.TicketRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TicketRepositoryModule_ProvideTicketRepositoryModule$attendee_app_attendeePlaystoreReleaseFactory implements Factory<TicketRepository> {
  private final TicketRepositoryModule module;

  /**
   * Read lazily: the DAO is only obtained when get runs, so building the factory does not itself
   * create an AttendeeDao.
   */
  private final Provider<AttendeeDao> attendeeDaoProvider;

  public TicketRepositoryModule_ProvideTicketRepositoryModule$attendee_app_attendeePlaystoreReleaseFactory(
      TicketRepositoryModule module, Provider<AttendeeDao> attendeeDaoProvider) {
    this.module = module;
    this.attendeeDaoProvider = attendeeDaoProvider;
  }

  @Override
  public TicketRepository get() {
    return provideTicketRepositoryModule$attendee_app_attendeePlaystoreRelease(module, attendeeDaoProvider.get());
  }

  public static TicketRepositoryModule_ProvideTicketRepositoryModule$attendee_app_attendeePlaystoreReleaseFactory create(
      TicketRepositoryModule module, Provider<AttendeeDao> attendeeDaoProvider) {
    return new TicketRepositoryModule_ProvideTicketRepositoryModule$attendee_app_attendeePlaystoreReleaseFactory(module, attendeeDaoProvider);
  }

  public static TicketRepository provideTicketRepositoryModule$attendee_app_attendeePlaystoreRelease(
      TicketRepositoryModule instance, AttendeeDao attendeeDao) {
    // A null return from the module method becomes a NullPointerException here instead of reaching
    // whatever asked for the repository.
    return Preconditions.checkNotNullFromProvides(instance.provideTicketRepositoryModule$attendee_app_attendeePlaystoreRelease(attendeeDao));
  }
}
