/*
 * Supplies ShouldShowFollowOrganizerToastUseCase, which takes no dependencies. get and newInstance
 * each construct a new use case on every call, while create always returns one shared factory.
 */
package com.callevik.attendee.ticket;

import dagger.internal.Factory;

public final class ShouldShowFollowOrganizerToastUseCase_Factory implements Factory<ShouldShowFollowOrganizerToastUseCase> {
  @Override
  public ShouldShowFollowOrganizerToastUseCase get() {
    return newInstance();
  }

  public static ShouldShowFollowOrganizerToastUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShouldShowFollowOrganizerToastUseCase newInstance() {
    return new ShouldShowFollowOrganizerToastUseCase();
  }

  /**
   * The holder class defers building the shared factory until create first runs.
   */
  private static final class InstanceHolder {
    private static final ShouldShowFollowOrganizerToastUseCase_Factory INSTANCE = new ShouldShowFollowOrganizerToastUseCase_Factory();
  }
}
