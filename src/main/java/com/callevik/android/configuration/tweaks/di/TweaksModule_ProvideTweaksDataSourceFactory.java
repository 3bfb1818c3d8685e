/*
 * Exposes a TweaksDataSource by passing a TweaksDataSourceImpl through
 * TweaksModule.provideTweaksDataSource. get() resolves the implementation from its provider, and
 * the module method returns it typed as the TweaksDataSource interface. A null return is rejected
 * with a NullPointerException.
 */
package com.callevik.android.configuration.tweaks.di;

import com.callevik.android.configuration.tweaks.datasource.TweaksDataSource;
import com.callevik.android.configuration.tweaks.datasource.TweaksDataSourceImpl;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TweaksModule_ProvideTweaksDataSourceFactory implements Provider {
  private final TweaksModule instance;

  private final Provider<TweaksDataSourceImpl> provideTweaksDataSourceImplProvider;

  public TweaksModule_ProvideTweaksDataSourceFactory(TweaksModule instance,
      Provider<TweaksDataSourceImpl> provideTweaksDataSourceImplProvider) {
    this.instance = instance;
    this.provideTweaksDataSourceImplProvider = provideTweaksDataSourceImplProvider;
  }

  @Override
  public TweaksDataSource get() {
    // The implementation comes from a separate provider, so how it is built is decided there, not
    // here.
    return provideTweaksDataSource(instance, provideTweaksDataSourceImplProvider.get());
  }

  public static TweaksDataSource provideTweaksDataSource(TweaksModule instance,
      TweaksDataSourceImpl tweaksDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideTweaksDataSource(tweaksDataSource));
  }
}
