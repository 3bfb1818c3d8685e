/*
 * Supplies the set of Tweak values straight from TweaksModule, with no other inputs, and fails on
 * a null set.
 */
package com.callevik.android.shared.bindings.configuration;

import com.callevik.android.configuration.tweaks.model.Tweak;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Set;

public final class TweaksModule_ProvideFlavoredTweaksFactory implements Provider<Set<Tweak>> {
  private final TweaksModule module;

  public TweaksModule_ProvideFlavoredTweaksFactory(TweaksModule module) {
    this.module = module;
  }

  @Override
  public Set<Tweak> get() {
    return provideFlavoredTweaks(module);
  }

  public static Set<Tweak> provideFlavoredTweaks(TweaksModule instance) {
    // An empty set is non-null and passes this check; only a null return from the module throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFlavoredTweaks());
  }
}
