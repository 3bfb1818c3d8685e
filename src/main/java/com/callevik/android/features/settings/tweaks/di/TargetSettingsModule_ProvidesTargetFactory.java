/*
 * Provider that yields the Target built by TargetSettingsModule.providesTarget(), with get()
 * delegating to the static providesTarget so both paths behave alike.
 */
package com.callevik.android.features.settings.tweaks.di;

import com.callevik.android.language.core.feature.Target;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TargetSettingsModule_ProvidesTargetFactory implements Provider<Target> {
  private final TargetSettingsModule module;

  public TargetSettingsModule_ProvidesTargetFactory(TargetSettingsModule module) {
    this.module = module;
  }

  @Override
  public Target get() {
    return providesTarget(module);
  }

  public static Target providesTarget(TargetSettingsModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null Target.
    return Preconditions.checkNotNullFromProvides(instance.providesTarget());
  }
}
