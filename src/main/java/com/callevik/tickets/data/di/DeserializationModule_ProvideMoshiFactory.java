/*
 * Produces the Moshi handed out to the converter factory by passing a Moshi from a separate
 * provider to the DeserializationModule method, which returns the Moshi used from then on.
 */
package com.callevik.tickets.data.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DeserializationModule_ProvideMoshiFactory implements Provider {
  private final DeserializationModule module;

  private final Provider<Moshi> initialMoshiProvider;

  public DeserializationModule_ProvideMoshiFactory(DeserializationModule module,
      Provider<Moshi> initialMoshiProvider) {
    this.module = module;
    this.initialMoshiProvider = initialMoshiProvider;
  }

  @Override
  public Moshi get() {
    // The input Moshi is fetched fresh on each call before the module method runs.
    return provideMoshi(module, initialMoshiProvider.get());
  }

  public static Moshi provideMoshi(DeserializationModule instance, Moshi initialMoshi) {
    // Throws a NullPointerException if the module returns null instead of a Moshi.
    return Preconditions.checkNotNullFromProvides(instance.provideMoshi(initialMoshi));
  }
}
