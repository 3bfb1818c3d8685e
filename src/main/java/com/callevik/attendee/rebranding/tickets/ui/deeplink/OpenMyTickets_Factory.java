/*
 * Supplies dependency-free OpenMyTickets objects through one shared, stateless factory, while
 * get() still builds a new OpenMyTickets on each call.
 */
package com.callevik.attendee.rebranding.tickets.ui.deeplink;

import dagger.internal.Factory;

public final class OpenMyTickets_Factory implements Factory<OpenMyTickets> {
  @Override
  public OpenMyTickets get() {
    return newInstance();
  }

  public static OpenMyTickets_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OpenMyTickets newInstance() {
    return new OpenMyTickets();
  }

  /**
   * The holder is initialized on the first use of create(), which gives one thread-safe instance.
   */
  private static final class InstanceHolder {
    private static final OpenMyTickets_Factory INSTANCE = new OpenMyTickets_Factory();
  }
}
