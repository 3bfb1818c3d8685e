/*
 * Creates BottomNavigationEffectHandler, which has no dependencies. create() returns one shared
 * factory held in a lazily initialized nested class, while get() still builds a new handler on
 * every call.
 */
package com.callevik.attendee.rebranding.bottomnav.ui.presentation.viewmodel;

import dagger.internal.Factory;

public final class BottomNavigationEffectHandler_Factory implements Factory<BottomNavigationEffectHandler> {
  @Override
  public BottomNavigationEffectHandler get() {
    return newInstance();
  }

  public static BottomNavigationEffectHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BottomNavigationEffectHandler newInstance() {
    return new BottomNavigationEffectHandler();
  }

  private static final class InstanceHolder {
    private static final BottomNavigationEffectHandler_Factory INSTANCE = new BottomNavigationEffectHandler_Factory();
  }
}
