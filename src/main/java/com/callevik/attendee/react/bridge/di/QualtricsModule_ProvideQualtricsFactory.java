/*
 * Supplies the Qualtrics object created by QualtricsModule. get delegates to the static
 * provideQualtrics, which calls the module on every request and throws NullPointerException if it
 * returns null.
 */
package com.callevik.attendee.react.bridge.di;

import com.qualtrics.digital.Qualtrics;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class QualtricsModule_ProvideQualtricsFactory implements Provider {
  private final QualtricsModule module;

  public QualtricsModule_ProvideQualtricsFactory(QualtricsModule module) {
    this.module = module;
  }

  @Override
  public Qualtrics get() {
    return provideQualtrics(module);
  }

  public static Qualtrics provideQualtrics(QualtricsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideQualtrics());
  }
}
