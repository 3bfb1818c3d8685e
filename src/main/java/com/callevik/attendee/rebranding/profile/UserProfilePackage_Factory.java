/*
 * Yields a fresh UserProfilePackage on each get() with no inputs; create() always returns the
 * single factory held in InstanceHolder, which is created on first access.
 */
package com.callevik.attendee.rebranding.profile;

import dagger.internal.Factory;

public final class UserProfilePackage_Factory implements Factory<UserProfilePackage> {
  @Override
  public UserProfilePackage get() {
    return newInstance();
  }

  public static UserProfilePackage_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserProfilePackage newInstance() {
    return new UserProfilePackage();
  }

  private static final class InstanceHolder {
    private static final UserProfilePackage_Factory INSTANCE = new UserProfilePackage_Factory();
  }
}
