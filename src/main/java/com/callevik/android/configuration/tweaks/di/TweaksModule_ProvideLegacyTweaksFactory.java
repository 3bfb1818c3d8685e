/*
 * Supplies the legacy Tweak set straight from TweaksModule, with no inputs. The static
 * provideLegacyTweaks throws a NullPointerException if the module returns null.
 */
package com.callevik.android.configuration.tweaks.di;

import com.callevik.android.configuration.tweaks.model.Tweak;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Set;

public final class TweaksModule_ProvideLegacyTweaksFactory implements Provider {
  private final TweaksModule instance;

  public TweaksModule_ProvideLegacyTweaksFactory(TweaksModule instance) {
    this.instance = instance;
  }

  @Override
  public Set<Tweak> get() {
    return provideLegacyTweaks(instance);
  }

  public static Set<Tweak> provideLegacyTweaks(TweaksModule instance) {
    // Called again on every get(), since this factory caches nothing.
    return Preconditions.checkNotNullFromProvides(instance.provideLegacyTweaks());
  }
}
