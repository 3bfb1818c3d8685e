/*
 * Supplies a Moshi by passing the Moshi obtained from builderProvider through
 * DeserializationModule's provideMoshi. Input and output share the Moshi type, and nothing is
 * cached between get() calls.
 */
package com.callevik.android.features.userprofile.data.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DeserializationModule_ProvideMoshiFactory implements Provider<Moshi> {
  private final DeserializationModule module;

  private final Provider<Moshi> builderProvider;

  public DeserializationModule_ProvideMoshiFactory(DeserializationModule module,
      Provider<Moshi> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public Moshi get() {
    return provideMoshi(module, builderProvider.get());
  }

  public static Moshi provideMoshi(DeserializationModule instance, Moshi builder) {
    // Null from the module method is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMoshi(builder));
  }
}
