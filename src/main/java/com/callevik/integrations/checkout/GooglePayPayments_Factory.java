/*
 * Supplies GooglePayPayments objects to Dagger. On each get it reads an Android Context from its
 * provider and passes it through newInstance to the GooglePayPayments constructor. create and the
 * public constructor both just store that provider.
 */
package com.callevik.integrations.checkout;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GooglePayPayments_Factory implements Factory<GooglePayPayments> {
  private final Provider<Context> contextProvider;

  public GooglePayPayments_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GooglePayPayments get() {
    return newInstance(contextProvider.get());
  }

  public static GooglePayPayments_Factory create(Provider<Context> contextProvider) {
    return new GooglePayPayments_Factory(contextProvider);
  }

  public static GooglePayPayments newInstance(Context context) {
    return new GooglePayPayments(context);
  }
}
