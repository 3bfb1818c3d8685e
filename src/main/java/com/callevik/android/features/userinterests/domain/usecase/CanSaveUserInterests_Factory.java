/*
 * Supplies CanSaveUserInterests, which needs no dependencies, so get() just calls the no-argument
 * constructor and returns a new object.
 */
package com.callevik.android.features.userinterests.domain.usecase;

import dagger.internal.Factory;

public final class CanSaveUserInterests_Factory implements Factory<CanSaveUserInterests> {
  @Override
  public CanSaveUserInterests get() {
    return newInstance();
  }

  public static CanSaveUserInterests_Factory create() {
    // The holder class is initialised by the JVM on first use, so every create() call returns the
    // one shared factory.
    return InstanceHolder.INSTANCE;
  }

  public static CanSaveUserInterests newInstance() {
    return new CanSaveUserInterests();
  }

  private static final class InstanceHolder {
    private static final CanSaveUserInterests_Factory INSTANCE = new CanSaveUserInterests_Factory();
  }
}
