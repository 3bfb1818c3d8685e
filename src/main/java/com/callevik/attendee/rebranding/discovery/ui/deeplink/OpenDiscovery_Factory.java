/*
 * Creates OpenDiscovery, which takes no constructor arguments. create() returns a single factory
 * shared through a holder class, and each get() call returns a new OpenDiscovery.
 */
package com.callevik.attendee.rebranding.discovery.ui.deeplink;

import dagger.internal.Factory;

public final class OpenDiscovery_Factory implements Factory<OpenDiscovery> {
  @Override
  public OpenDiscovery get() {
    return newInstance();
  }

  public static OpenDiscovery_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OpenDiscovery newInstance() {
    return new OpenDiscovery();
  }

  private static final class InstanceHolder {
    private static final OpenDiscovery_Factory INSTANCE = new OpenDiscovery_Factory();
  }
}
