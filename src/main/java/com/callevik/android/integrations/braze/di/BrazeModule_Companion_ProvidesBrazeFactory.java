/*
 * Supplies the Braze instance from the Application by calling the static providesBraze on
 * BrazeModule.Companion. No module object is stored, only the application provider, which is
 * queried on every get().
 */
package com.callevik.android.integrations.braze.di;

import android.app.Application;

import com.braze.Braze;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BrazeModule_Companion_ProvidesBrazeFactory implements Provider<Braze> {
  private final Provider<Application> applicationProvider;

  public BrazeModule_Companion_ProvidesBrazeFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Braze get() {
    return providesBraze(applicationProvider.get());
  }

  public static Braze providesBraze(Application application) {
    // Null from the companion method throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(BrazeModule.Companion.providesBraze(application));
  }
}
