/*
 * Turns an ImpressionListener into a SplitClientConfig via SplitIOModule's provideSplitIOConfig.
 * SplitClientConfig is in turn an input of the SplitClient factory, so this type sits between the
 * listener and the client.
 */
package com.callevik.android.integrations.splitio.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.split.android.client.SplitClientConfig;
import io.split.android.client.impressions.ImpressionListener;

public final class SplitIOModule_ProvideSplitIOConfigFactory implements Provider<SplitClientConfig> {
  private final SplitIOModule module;

  private final Provider<ImpressionListener> impressionListenerProvider;

  public SplitIOModule_ProvideSplitIOConfigFactory(SplitIOModule module,
      Provider<ImpressionListener> impressionListenerProvider) {
    this.module = module;
    this.impressionListenerProvider = impressionListenerProvider;
  }

  @Override
  public SplitClientConfig get() {
    return provideSplitIOConfig(module, impressionListenerProvider.get());
  }

  public static SplitClientConfig provideSplitIOConfig(SplitIOModule instance,
      ImpressionListener impressionListener) {
    // A null config from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSplitIOConfig(impressionListener));
  }
}
