/*
 * Builds a new NativeNavigationBridgePackage, which needs no dependencies, on each get(); the
 * factory itself is one shared object.
 */
package com.callevik.attendee.foundation.deeplink;

import dagger.internal.Factory;

public final class NativeNavigationBridgePackage_Factory implements Factory<NativeNavigationBridgePackage> {
  @Override
  public NativeNavigationBridgePackage get() {
    return newInstance();
  }

  public static NativeNavigationBridgePackage_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NativeNavigationBridgePackage newInstance() {
    return new NativeNavigationBridgePackage();
  }

  /**
   * Class initialization runs once, on first access from create(), so every create() call returns
   * the same factory.
   */
  private static final class InstanceHolder {
    private static final NativeNavigationBridgePackage_Factory INSTANCE = new NativeNavigationBridgePackage_Factory();
  }
}
