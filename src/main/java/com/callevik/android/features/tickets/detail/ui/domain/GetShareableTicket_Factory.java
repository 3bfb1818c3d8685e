/*
 * Dagger factory for GetShareableTicket, which takes no dependencies; create returns one shared
 * factory, while each get builds a new GetShareableTicket.
 */
package com.callevik.android.features.tickets.detail.ui.domain;

import dagger.internal.Factory;

public final class GetShareableTicket_Factory implements Factory<GetShareableTicket> {
  @Override
  public GetShareableTicket get() {
    return newInstance();
  }

  public static GetShareableTicket_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetShareableTicket newInstance() {
    return new GetShareableTicket();
  }

  /**
   * The JVM initializes this holder class on first use of create, so INSTANCE is created lazily
   * and thread-safely without explicit locking.
   */
  private static final class InstanceHolder {
    private static final GetShareableTicket_Factory INSTANCE = new GetShareableTicket_Factory();
  }
}
