/*
 * Supplies IsEditorialCollectionEnabled objects to Dagger through one shared factory whose get
 * builds a new instance each time, since the target takes no dependencies.
 */
package com.callevik.attendee.legacy.deeplink.usecase.featureflags;

import dagger.internal.Factory;

public final class IsEditorialCollectionEnabled_Factory implements Factory<IsEditorialCollectionEnabled> {
  @Override
  public IsEditorialCollectionEnabled get() {
    return newInstance();
  }

  public static IsEditorialCollectionEnabled_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IsEditorialCollectionEnabled newInstance() {
    return new IsEditorialCollectionEnabled();
  }

  private static final class InstanceHolder {
    /**
     * The holder class is initialised by the JVM only when create first reads INSTANCE, so the
     * shared factory is built once, on first use, without explicit locking.
     */
    private static final IsEditorialCollectionEnabled_Factory INSTANCE = new IsEditorialCollectionEnabled_Factory();
  }
}
