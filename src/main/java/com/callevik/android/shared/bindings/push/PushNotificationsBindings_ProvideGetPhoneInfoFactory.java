/*
 * Provides GetPhoneInfo by passing a Context from its provider to
 * PushNotificationsBindings.provideGetPhoneInfo. get resolves the Context and delegates to the
 * static provideGetPhoneInfo, which enforces a non-null result.
 */
package com.callevik.android.shared.bindings.push;

import android.content.Context;

import com.callevik.android.pushnotifications.data.GetPhoneInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushNotificationsBindings_ProvideGetPhoneInfoFactory implements
    Factory<GetPhoneInfo> {
  private final PushNotificationsBindings module;

  private final Provider<Context> contextProvider;

  public PushNotificationsBindings_ProvideGetPhoneInfoFactory(PushNotificationsBindings module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GetPhoneInfo get() {
    // The Context is fetched on each call, so repeated get calls each reach the module anew.
    return provideGetPhoneInfo(module, contextProvider.get());
  }

  public static PushNotificationsBindings_ProvideGetPhoneInfoFactory create(
      PushNotificationsBindings module, Provider<Context> contextProvider) {
    return new PushNotificationsBindings_ProvideGetPhoneInfoFactory(module, contextProvider);
  }

  public static GetPhoneInfo provideGetPhoneInfo(PushNotificationsBindings module, Context context) {
    // A null GetPhoneInfo from the module becomes a NullPointerException here instead of a null
    // injection.
    return Preconditions.checkNotNullFromProvides(module.provideGetPhoneInfo(context));
  }
}
