/*
 * Supplies ShouldShowFollowOrganizerToastUseCase, which needs no dependencies. The factory
 * therefore holds no state, and create can return one shared factory instance.
 */
package com.callevik.attendee.legacy.ticket;

import dagger.internal.Factory;

public final class ShouldShowFollowOrganizerToastUseCase_Factory implements Factory<ShouldShowFollowOrganizerToastUseCase> {
  @Override
  public ShouldShowFollowOrganizerToastUseCase get() {
    // Builds a new use case on every get; only the factory is shared.
    return newInstance();
  }

  public static ShouldShowFollowOrganizerToastUseCase_Factory create() {
    // The shared factory lives in InstanceHolder, so it is created when create is first called.
    // JVM class initialization makes that creation happen once, even across threads.
    return InstanceHolder.INSTANCE;
  }

  public static ShouldShowFollowOrganizerToastUseCase newInstance() {
    return new ShouldShowFollowOrganizerToastUseCase();
  }

  private static final class InstanceHolder {
    private static final ShouldShowFollowOrganizerToastUseCase_Factory INSTANCE = new ShouldShowFollowOrganizerToastUseCase_Factory();
  }
}
