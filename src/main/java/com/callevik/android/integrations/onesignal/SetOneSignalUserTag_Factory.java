/*
 * Provides SetOneSignalUserTag, which takes no dependencies, so create returns one shared factory
 * while get() still builds a new object on every call.
 */
package com.callevik.android.integrations.onesignal;

import dagger.internal.Factory;

public final class SetOneSignalUserTag_Factory implements Factory<SetOneSignalUserTag> {
  @Override
  public SetOneSignalUserTag get() {
    return newInstance();
  }

  public static SetOneSignalUserTag_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SetOneSignalUserTag newInstance() {
    return new SetOneSignalUserTag();
  }

  /**
   * The holder defers creating INSTANCE until create first touches it, and JVM class
   * initialization makes that happen only once.
   */
  private static final class InstanceHolder {
    private static final SetOneSignalUserTag_Factory INSTANCE = new SetOneSignalUserTag_Factory();
  }
}
