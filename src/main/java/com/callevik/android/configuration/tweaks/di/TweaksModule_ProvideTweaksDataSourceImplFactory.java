/*
 * Builds a TweaksDataSourceImpl from a Preferences DataStore and the legacy Tweak set through
 * TweaksModule. get() resolves both providers, the store first and then the set, and passes them
 * to the static provideTweaksDataSourceImpl. That method throws if the module returns null.
 */
package com.callevik.android.configuration.tweaks.di;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.callevik.android.configuration.tweaks.datasource.TweaksDataSourceImpl;
import com.callevik.android.configuration.tweaks.model.Tweak;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Set;

public final class TweaksModule_ProvideTweaksDataSourceImplFactory implements Provider {
  private final TweaksModule instance;

  /**
   * Provides the androidx Preferences DataStore passed to the module as the tweaks store.
   */
  private final Provider<DataStore<Preferences>> tweaksStoreProvider;

  /**
   * Provides the same kind of Tweak set that the initial-state factory receives.
   */
  private final Provider<Set<Tweak>> legacyTweaksProvider;

  public TweaksModule_ProvideTweaksDataSourceImplFactory(TweaksModule instance,
      Provider<DataStore<Preferences>> tweaksStoreProvider,
      Provider<Set<Tweak>> legacyTweaksProvider) {
    this.instance = instance;
    this.tweaksStoreProvider = tweaksStoreProvider;
    this.legacyTweaksProvider = legacyTweaksProvider;
  }

  @Override
  public TweaksDataSourceImpl get() {
    // Arguments are evaluated left to right, so the store provider is queried before the legacy
    // set provider.
    return provideTweaksDataSourceImpl(instance, tweaksStoreProvider.get(), legacyTweaksProvider.get());
  }

  public static TweaksDataSourceImpl provideTweaksDataSourceImpl(TweaksModule instance,
      DataStore<Preferences> tweaksStore, Set<Tweak> legacyTweaks) {
    return Preconditions.checkNotNullFromProvides(instance.provideTweaksDataSourceImpl(tweaksStore, legacyTweaks));
  }
}
