/*
 * Supplies CreatePushNotificationDeeplinkIntent objects to Dagger. The factory itself is one
 * shared object, while each get() call constructs a fresh instance that needs no dependencies.
 */
package com.callevik.shared.push.usecase;

import dagger.internal.Factory;

public final class CreatePushNotificationDeeplinkIntent_Factory implements Factory<CreatePushNotificationDeeplinkIntent> {
  @Override
  public CreatePushNotificationDeeplinkIntent get() {
    return newInstance();
  }

  public static CreatePushNotificationDeeplinkIntent_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CreatePushNotificationDeeplinkIntent newInstance() {
    return new CreatePushNotificationDeeplinkIntent();
  }

  /**
   * INSTANCE is built only when create() first reads it, so the JVM's class-initialization rules
   * give one lazily created factory without explicit locking.
   */
  private static final class InstanceHolder {
    private static final CreatePushNotificationDeeplinkIntent_Factory INSTANCE = new CreatePushNotificationDeeplinkIntent_Factory();
  }
}
