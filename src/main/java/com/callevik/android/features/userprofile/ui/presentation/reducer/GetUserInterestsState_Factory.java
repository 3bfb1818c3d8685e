/*
 * Supplies GetUserInterestsState, which takes no dependencies, so get() simply calls its
 * no-argument constructor and returns a new object on each call.
 */
package com.callevik.android.features.userprofile.ui.presentation.reducer;

import dagger.internal.Factory;

public final class GetUserInterestsState_Factory implements Factory<GetUserInterestsState> {
  @Override
  public GetUserInterestsState get() {
    return newInstance();
  }

  public static GetUserInterestsState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetUserInterestsState newInstance() {
    return new GetUserInterestsState();
  }

  /**
   * Lazy holder: the JVM builds INSTANCE once, on the first access from create().
   */
  private static final class InstanceHolder {
    private static final GetUserInterestsState_Factory INSTANCE = new GetUserInterestsState_Factory();
  }
}
