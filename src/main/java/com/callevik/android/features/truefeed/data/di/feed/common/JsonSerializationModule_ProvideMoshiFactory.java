/*
 * Supplies a Moshi that JsonSerializationModule produces from an input Moshi, appMoshi, which is
 * fetched from its provider on each get() call.
 */
package com.callevik.android.features.truefeed.data.di.feed.common;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JsonSerializationModule_ProvideMoshiFactory implements Factory<Moshi> {
  @Override
  public Moshi get() {
    return provideMoshi(instance, appMoshiProvider.get());
  }

  private final JsonSerializationModule instance;

  private final Provider<Moshi> appMoshiProvider;

  public JsonSerializationModule_ProvideMoshiFactory(JsonSerializationModule instance,
      Provider<Moshi> appMoshiProvider) {
    this.instance = instance;
    this.appMoshiProvider = appMoshiProvider;
  }

  public static Moshi provideMoshi(JsonSerializationModule instance, Moshi appMoshi) {
    // Null results from the module are rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMoshi(appMoshi));
  }
}
