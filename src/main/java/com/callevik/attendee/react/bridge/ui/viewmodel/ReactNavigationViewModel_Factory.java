/*
 * Creates ReactNavigationViewModel instances, which need no dependencies; get builds a new view
 * model on each call, while create always returns the same factory object.
 */
package com.callevik.attendee.react.bridge.ui.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReactNavigationViewModel_Factory implements Factory<ReactNavigationViewModel> {
  @Override
  public ReactNavigationViewModel get() {
    return newInstance();
  }

  public static ReactNavigationViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReactNavigationViewModel newInstance() {
    return new ReactNavigationViewModel();
  }

  // Holding INSTANCE in a nested class delays building it until create first reads it, and JVM
  // class initialization makes that one-time build thread safe.
  private static final class InstanceHolder {
    private static final ReactNavigationViewModel_Factory INSTANCE = new ReactNavigationViewModel_Factory();
  }
}
