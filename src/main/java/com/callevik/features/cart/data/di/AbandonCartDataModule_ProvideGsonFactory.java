/*
 * Supplies a Gson by calling provideGson on the AbandonCartDataModule.INSTANCE singleton. The
 * factory holds no state, and a null result throws.
 */
package com.callevik.features.cart.data.di;

import com.google.gson.Gson;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AbandonCartDataModule_ProvideGsonFactory implements Provider<Gson> {
  @Override
  public Gson get() {
    return provideGson();
  }

  public static Gson provideGson() {
    return Preconditions.checkNotNullFromProvides(AbandonCartDataModule.INSTANCE.provideGson());
  }
}
