/*
 * Supplies a Moshi by passing another Moshi, taken from an injected provider, to
 * DeserializationModule.provideMoshi and returning what that method returns. The input provider is
 * resolved on every get(), and the result is checked for null before it leaves the factory.
 */
package com.callevik.android.features.eventdetail.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DeserializationModule_ProvideMoshiFactory implements Factory<Moshi> {
  private final DeserializationModule module;

  // Source of the Moshi handed to the module method. It is not called until get() runs.
  private final Provider<Moshi> moshiProvider;

  public DeserializationModule_ProvideMoshiFactory(DeserializationModule module,
      Provider<Moshi> moshiProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Moshi get() {
    return provideMoshi(module, moshiProvider.get());
  }

  public static DeserializationModule_ProvideMoshiFactory create(DeserializationModule module,
      Provider<Moshi> moshiProvider) {
    return new DeserializationModule_ProvideMoshiFactory(module, moshiProvider);
  }

  public static Moshi provideMoshi(DeserializationModule instance, Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(instance.provideMoshi(moshi));
  }
}
