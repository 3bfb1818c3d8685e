/*
 * Creates LocaleEqualsTargetCountry objects, which take no dependencies, through one shared,
 * lazily created factory.
 */
package com.callevik.attendee.rebranding.featureflag.domain;

import dagger.internal.Factory;

public final class LocaleEqualsTargetCountry_Factory implements Factory<LocaleEqualsTargetCountry> {
  @Override
  public LocaleEqualsTargetCountry get() {
    return newInstance();
  }

  public static LocaleEqualsTargetCountry_Factory create() {
    // The JVM creates INSTANCE once, thread-safely, the first time InstanceHolder is loaded; get()
    // still builds a new object per call.
    return InstanceHolder.INSTANCE;
  }

  public static LocaleEqualsTargetCountry newInstance() {
    return new LocaleEqualsTargetCountry();
  }

  private static final class InstanceHolder {
    private static final LocaleEqualsTargetCountry_Factory INSTANCE = new LocaleEqualsTargetCountry_Factory();
  }
}
