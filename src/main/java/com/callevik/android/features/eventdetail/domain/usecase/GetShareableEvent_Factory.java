package com.callevik.android.features.eventdetail.domain.usecase;

import dagger.internal.Factory;

/**
 * Factory for GetShareableEvent, which needs no dependencies.
 */
public final class GetShareableEvent_Factory implements Factory<GetShareableEvent> {
  @Override
  public GetShareableEvent get() {
    return newInstance();
  }

  public static GetShareableEvent_Factory create() {
    // Always returns the one lazily created shared factory, held by the InstanceHolder idiom.
    return InstanceHolder.INSTANCE;
  }

  public static GetShareableEvent newInstance() {
    return new GetShareableEvent();
  }

  private static final class InstanceHolder {
    private static final GetShareableEvent_Factory INSTANCE = new GetShareableEvent_Factory();
  }
}
