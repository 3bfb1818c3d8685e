/*
 * Supplies GetShareableTicket objects, which take no arguments; create returns one shared factory
 * and each get builds a new object.
 */
package com.callevik.attendee.legacy.ticket.compose.domain;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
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

  // INSTANCE is built when create first loads this holder class, and JVM class initialisation runs
  // only once.
  private static final class InstanceHolder {
    @SuppressWarnings("deprecation")
    private static final GetShareableTicket_Factory INSTANCE = new GetShareableTicket_Factory();
  }
}
