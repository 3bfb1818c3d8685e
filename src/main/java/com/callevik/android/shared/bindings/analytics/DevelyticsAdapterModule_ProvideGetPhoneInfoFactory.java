/*
 * Supplies a GetPhoneInfo that DevelyticsAdapterModule builds from an Android Context and a
 * CoroutineDispatcher. get() resolves both through their providers and passes them to the static
 * method. A caller that already holds both values can use that method directly.
 */
package com.callevik.android.shared.bindings.analytics;

import android.content.Context;

import com.callevik.android.configuration.domain.GetPhoneInfo;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DevelyticsAdapterModule_ProvideGetPhoneInfoFactory implements Provider {
  private final DevelyticsAdapterModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public DevelyticsAdapterModule_ProvideGetPhoneInfoFactory(DevelyticsAdapterModule module,
      Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetPhoneInfo get() {
    // The Context is resolved before the dispatcher because Java evaluates arguments left to
    // right. Each call asks both providers again.
    return provideGetPhoneInfo(module, contextProvider.get(), dispatcherProvider.get());
  }

  public static GetPhoneInfo provideGetPhoneInfo(DevelyticsAdapterModule instance, Context context,
      CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetPhoneInfo(context, dispatcher));
  }
}
