/*
 * Builds the ImpressionListener from a Logger through SplitIOModule's provideImpressionListener.
 * ImpressionListener is the input type of the SplitClientConfig factory in the same package.
 */
package com.callevik.android.integrations.splitio.di;

import com.callevik.platform.logger.Logger;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.split.android.client.impressions.ImpressionListener;

public final class SplitIOModule_ProvideImpressionListenerFactory implements Provider<ImpressionListener> {
  private final SplitIOModule module;

  private final Provider<Logger> loggerProvider;

  public SplitIOModule_ProvideImpressionListenerFactory(SplitIOModule module,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ImpressionListener get() {
    return provideImpressionListener(module, loggerProvider.get());
  }

  public static ImpressionListener provideImpressionListener(SplitIOModule instance, Logger logger) {
    // Null from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideImpressionListener(logger));
  }
}
