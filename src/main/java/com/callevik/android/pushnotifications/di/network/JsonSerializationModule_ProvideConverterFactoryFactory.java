package com.callevik.android.pushnotifications.di.network;

import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Converter;

public final class JsonSerializationModule_ProvideConverterFactoryFactory implements Provider {
  public static Converter.Factory provideConverterFactory(JsonSerializationModule instance,
      Moshi moshi) {
    // Wraps the module's converter factory, failing fast if the module method returns null instead
    // of passing null into the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideConverterFactory(moshi));
  }
}
