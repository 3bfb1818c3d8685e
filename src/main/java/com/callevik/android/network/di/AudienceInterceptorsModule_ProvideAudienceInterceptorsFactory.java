/*
 * Supplies the interceptor list built by AudienceInterceptorsModule to Dagger. A null list from
 * the module is turned into a NullPointerException instead of being handed on.
 */
package com.callevik.android.network.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.ArrayList;

import okhttp3.Interceptor;

public final class AudienceInterceptorsModule_ProvideAudienceInterceptorsFactory implements Provider<ArrayList<Interceptor>> {
  @Override
  public ArrayList<Interceptor> get() {
    // The module is created anew for every get(), since no module field is held. Whether the list
    // itself is shared depends on the module method.
    return provideAudienceInterceptors(new AudienceInterceptorsModule());
  }

  public static ArrayList<Interceptor> provideAudienceInterceptors(
      AudienceInterceptorsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAudienceInterceptors());
  }
}
