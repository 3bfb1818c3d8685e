/*
 * Produces MyTicketsNavigationBuilder objects for Dagger by combining an Authentication, an
 * IsRebrandingEnabled flag and a MyTicketsScreenBuilder. The providers are kept from construction
 * and queried only in get(), which forwards the three values to newInstance, so every call yields
 * a separate builder.
 */
package com.callevik.attendee.rebranding.tickets.ui;

import com.callevik.attendee.legacy.ticket.MyTicketsScreenBuilder;
import com.callevik.attendee.rebranding.featureflag.domain.IsRebrandingEnabled;
import com.callevik.auth.Authentication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyTicketsNavigationBuilder_Factory implements Factory<MyTicketsNavigationBuilder> {
  private final Provider<Authentication> authenticationProvider;

  private final Provider<IsRebrandingEnabled> isRebrandingEnabledProvider;

  /**
   * Supplies the MyTicketsScreenBuilder that newInstance passes as the third constructor argument,
   * named openMyTickets there.
   */
  private final Provider<MyTicketsScreenBuilder> openMyTicketsProvider;

  public MyTicketsNavigationBuilder_Factory(Provider<Authentication> authenticationProvider,
      Provider<IsRebrandingEnabled> isRebrandingEnabledProvider,
      Provider<MyTicketsScreenBuilder> openMyTicketsProvider) {
    this.authenticationProvider = authenticationProvider;
    this.isRebrandingEnabledProvider = isRebrandingEnabledProvider;
    this.openMyTicketsProvider = openMyTicketsProvider;
  }

  @Override
  public MyTicketsNavigationBuilder get() {
    // The argument order, with authentication first, must match the constructor. The factory does
    // no null checks on what the providers return.
    return newInstance(authenticationProvider.get(), isRebrandingEnabledProvider.get(), openMyTicketsProvider.get());
  }

  public static MyTicketsNavigationBuilder_Factory create(
      Provider<Authentication> authenticationProvider,
      Provider<IsRebrandingEnabled> isRebrandingEnabledProvider,
      Provider<MyTicketsScreenBuilder> openMyTicketsProvider) {
    return new MyTicketsNavigationBuilder_Factory(authenticationProvider, isRebrandingEnabledProvider, openMyTicketsProvider);
  }

  public static MyTicketsNavigationBuilder newInstance(Authentication authentication,
      IsRebrandingEnabled isRebrandingEnabled, MyTicketsScreenBuilder openMyTickets) {
    return new MyTicketsNavigationBuilder(authentication, isRebrandingEnabled, openMyTickets);
  }
}
