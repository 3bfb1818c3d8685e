/*
 * Supplies GetPhoneInfo to the Dagger graph by calling the provides method on a held
 * PhoneInfoModule with a Context taken from a provider. get() requests the Context on each call
 * and hands off to the static helper, which rejects a null result.
 */
package com.callevik.android.shared.bindings.analytics;

import android.content.Context;

import com.callevik.android.pushnotifications.data.GetPhoneInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhoneInfoModule_ProvideGetPhoneInfoFactory implements Factory<GetPhoneInfo> {
  private final PhoneInfoModule module;

  private final Provider<Context> contextProvider;

  public PhoneInfoModule_ProvideGetPhoneInfoFactory(PhoneInfoModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GetPhoneInfo get() {
    return provideGetPhoneInfo(module, contextProvider.get());
  }

  public static PhoneInfoModule_ProvideGetPhoneInfoFactory create(PhoneInfoModule module,
      Provider<Context> contextProvider) {
    return new PhoneInfoModule_ProvideGetPhoneInfoFactory(module, contextProvider);
  }

  public static GetPhoneInfo provideGetPhoneInfo(PhoneInfoModule instance, Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so null
    // never enters the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideGetPhoneInfo(context));
  }
}
