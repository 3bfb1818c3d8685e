/*
 * Creates GetShareableEvent, which takes no dependencies, so one shared factory is enough.
 */
package com.callevik.android.features.eventdetails.domain.usecase;

import dagger.internal.Factory;

public final class GetShareableEvent_Factory implements Factory<GetShareableEvent> {
  @Override
  public GetShareableEvent get() {
    return newInstance();
  }

  public static GetShareableEvent_Factory create() {
    // The holder class creates the shared factory only when create() first touches it, and JVM
    // class initialization makes that setup thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static GetShareableEvent newInstance() {
    return new GetShareableEvent();
  }

  private static final class InstanceHolder {
    private static final GetShareableEvent_Factory INSTANCE = new GetShareableEvent_Factory();
  }
}
