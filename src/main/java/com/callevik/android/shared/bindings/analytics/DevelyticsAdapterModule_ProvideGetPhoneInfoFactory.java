package com.callevik.android.shared.bindings.analytics;

import android.content.Context;

import com.callevik.android.configuration.domain.GetPhoneInfo;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DevelyticsAdapterModule_ProvideGetPhoneInfoFactory implements Provider {
  public static GetPhoneInfo provideGetPhoneInfo(DevelyticsAdapterModule instance, Context context,
      CoroutineDispatcher dispatcher) {
    // The phone info use case gets the context and a coroutine dispatcher from the graph; a null
    // return from the module throws here.
    return Preconditions.checkNotNullFromProvides(instance.provideGetPhoneInfo(context, dispatcher));
  }
}
