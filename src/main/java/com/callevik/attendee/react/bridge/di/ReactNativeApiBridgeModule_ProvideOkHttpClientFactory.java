/*
 * Produces the OkHttpClient that ReactNativeApiBridgeModule derives from an Android Context and an
 * existing OkHttpClient. get fetches both inputs from their providers, the context first, and
 * hands them to the static provideOkHttpClient. That method returns the module's result or throws
 * NullPointerException on null. Whether the result is the input client or a new one is decided by
 * the module.
 */
package com.callevik.attendee.react.bridge.di;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class ReactNativeApiBridgeModule_ProvideOkHttpClientFactory implements Provider {
  private final ReactNativeApiBridgeModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ReactNativeApiBridgeModule_ProvideOkHttpClientFactory(ReactNativeApiBridgeModule module,
      Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module, contextProvider.get(), okHttpClientProvider.get());
  }

  public static OkHttpClient provideOkHttpClient(ReactNativeApiBridgeModule instance,
      Context context, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(context, okHttpClient));
  }
}
