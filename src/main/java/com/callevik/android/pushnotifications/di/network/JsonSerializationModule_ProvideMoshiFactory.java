package com.callevik.android.pushnotifications.di.network;

import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class JsonSerializationModule_ProvideMoshiFactory implements Provider {
  public static Moshi provideMoshi(JsonSerializationModule instance, Moshi backingMoshi) {
    // The module receives a Moshi instance and returns the one exposed; a null result throws here.
    return Preconditions.checkNotNullFromProvides(instance.provideMoshi(backingMoshi));
  }
}
