/*
 * Supplies GetRelatedEvents instances to Dagger, which need no dependencies; get() and
 * newInstance() build a new object on every call.
 */
package com.callevik.attendee.legacy.event.usecase;

import dagger.internal.Factory;

public final class GetRelatedEvents_Factory implements Factory<GetRelatedEvents> {
  @Override
  public GetRelatedEvents get() {
    return newInstance();
  }

  public static GetRelatedEvents_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetRelatedEvents newInstance() {
    return new GetRelatedEvents();
  }

  /**
   * The holder class creates the single shared factory the first time create() reads INSTANCE, and
   * JVM class initialization guarantees this happens once.
   */
  private static final class InstanceHolder {
    private static final GetRelatedEvents_Factory INSTANCE = new GetRelatedEvents_Factory();
  }
}
