/*
 * Builds the initial TweaksState from a set of Tweak values by calling
 * TweaksModule.provideInitialState. get() resolves the set from its provider and delegates to the
 * static method, which throws if the result is null.
 */
package com.callevik.android.configuration.tweaks.di;

import com.callevik.android.configuration.tweaks.TweaksState;
import com.callevik.android.configuration.tweaks.model.Tweak;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Set;

public final class TweaksModule_ProvideInitialStateFactory implements Provider {
  private final TweaksModule instance;

  private final Provider<Set<Tweak>> legacyTweaksProvider;

  public TweaksModule_ProvideInitialStateFactory(TweaksModule instance,
      Provider<Set<Tweak>> legacyTweaksProvider) {
    this.instance = instance;
    this.legacyTweaksProvider = legacyTweaksProvider;
  }

  @Override
  public TweaksState get() {
    // The set is fetched on every call, so the state reflects whatever that provider returns at
    // that moment.
    return provideInitialState(instance, legacyTweaksProvider.get());
  }

  public static TweaksState provideInitialState(TweaksModule instance, Set<Tweak> legacyTweaks) {
    return Preconditions.checkNotNullFromProvides(instance.provideInitialState(legacyTweaks));
  }
}
