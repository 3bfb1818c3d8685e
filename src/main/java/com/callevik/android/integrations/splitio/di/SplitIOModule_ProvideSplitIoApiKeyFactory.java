/*
 * Obtains the API key String from SplitIOModule's provideSplitIoApiKey, given a Context. The
 * context provider is asked again on each get().
 */
package com.callevik.android.integrations.splitio.di;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SplitIOModule_ProvideSplitIoApiKeyFactory implements Provider<String> {
  private final SplitIOModule module;

  private final Provider<Context> contextProvider;

  public SplitIOModule_ProvideSplitIoApiKeyFactory(SplitIOModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideSplitIoApiKey(module, contextProvider.get());
  }

  public static String provideSplitIoApiKey(SplitIOModule instance, Context context) {
    // Only null is rejected; an empty String passes the check unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideSplitIoApiKey(context));
  }
}
