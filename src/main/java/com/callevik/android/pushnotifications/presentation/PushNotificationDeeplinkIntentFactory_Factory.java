/*
 * Supplies PushNotificationDeeplinkIntentFactory objects, which take no dependencies, so one
 * stateless factory can serve every caller.
 */
package com.callevik.android.pushnotifications.presentation;

import dagger.internal.Factory;

public final class PushNotificationDeeplinkIntentFactory_Factory implements Factory<PushNotificationDeeplinkIntentFactory> {
  @Override
  public PushNotificationDeeplinkIntentFactory get() {
    return newInstance();
  }

  public static PushNotificationDeeplinkIntentFactory_Factory create() {
    // Returns the holder's shared instance instead of allocating a factory per call.
    return InstanceHolder.INSTANCE;
  }

  public static PushNotificationDeeplinkIntentFactory newInstance() {
    return new PushNotificationDeeplinkIntentFactory();
  }

  /**
   * The holder class is initialised only on first access, so the JVM creates INSTANCE lazily and
   * exactly once, even under concurrent first calls.
   */
  private static final class InstanceHolder {
    private static final PushNotificationDeeplinkIntentFactory_Factory INSTANCE = new PushNotificationDeeplinkIntentFactory_Factory();
  }
}
