/*
 * Supplies FragmentRegistry objects through a factory with no dependencies. create returns one
 * shared factory, while each get() still builds a new registry.
 */
package com.callevik.attendee.react.bridge;

import dagger.internal.Factory;

public final class FragmentRegistry_Factory implements Factory<FragmentRegistry> {
  @Override
  public FragmentRegistry get() {
    return newInstance();
  }

  public static FragmentRegistry_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FragmentRegistry newInstance() {
    return new FragmentRegistry();
  }

  private static final class InstanceHolder {
    private static final FragmentRegistry_Factory INSTANCE = new FragmentRegistry_Factory();
  }
}
