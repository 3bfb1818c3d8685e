package com.callevik.android.features.aboutthisevent.core.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Takes an existing Moshi and returns the module's derived instance; a null result throws.
 */
public final class DeserializationModule_ProvideMoshiFactory implements Provider<Moshi> {
  public static Moshi provideMoshi(DeserializationModule instance, Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(instance.provideMoshi(moshi));
  }
}
