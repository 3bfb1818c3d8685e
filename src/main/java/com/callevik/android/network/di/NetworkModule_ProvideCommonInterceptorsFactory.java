/*
 * Collects seven individually bound Interceptor values into the list that
 * NetworkModule.provideCommonInterceptors returns. Every slot has the same type, Interceptor, so
 * the compiler cannot tell them apart: meaning comes only from position. The constructor, get()
 * and the static method must keep the same order, header, authorization, version, language,
 * unauthorized, timezone, additional. The finished list is a dependency of the external
 * OkHttpClient provider.
 */
package com.callevik.android.network.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.ArrayList;

import okhttp3.Interceptor;

public final class NetworkModule_ProvideCommonInterceptorsFactory implements Provider<ArrayList<Interceptor>> {
  private final NetworkModule module;

  /**
   * All seven fields share the type Provider<Interceptor>. Swapping two constructor arguments
   * would still compile but would route an interceptor into the wrong parameter.
   */
  private final Provider<Interceptor> headerInterceptorProvider;

  private final Provider<Interceptor> authorizationInterceptorProvider;

  private final Provider<Interceptor> callevikVersionInterceptorProvider;

  private final Provider<Interceptor> languageInterceptorProvider;

  private final Provider<Interceptor> unauthorizedInterceptorProvider;

  private final Provider<Interceptor> timezoneInterceptorProvider;

  private final Provider<Interceptor> additionalInterceptorsProvider;

  public NetworkModule_ProvideCommonInterceptorsFactory(NetworkModule module,
      Provider<Interceptor> headerInterceptorProvider,
      Provider<Interceptor> authorizationInterceptorProvider,
      Provider<Interceptor> callevikVersionInterceptorProvider,
      Provider<Interceptor> languageInterceptorProvider,
      Provider<Interceptor> unauthorizedInterceptorProvider,
      Provider<Interceptor> timezoneInterceptorProvider,
      Provider<Interceptor> additionalInterceptorsProvider) {
    this.module = module;
    this.headerInterceptorProvider = headerInterceptorProvider;
    this.authorizationInterceptorProvider = authorizationInterceptorProvider;
    this.callevikVersionInterceptorProvider = callevikVersionInterceptorProvider;
    this.languageInterceptorProvider = languageInterceptorProvider;
    this.unauthorizedInterceptorProvider = unauthorizedInterceptorProvider;
    this.timezoneInterceptorProvider = timezoneInterceptorProvider;
    this.additionalInterceptorsProvider = additionalInterceptorsProvider;
  }

  @Override
  public ArrayList<Interceptor> get() {
    // Each provider is asked in argument order, left to right. If one throws, none after it is
    // resolved and no list is built.
    return provideCommonInterceptors(module, headerInterceptorProvider.get(), authorizationInterceptorProvider.get(), callevikVersionInterceptorProvider.get(), languageInterceptorProvider.get(), unauthorizedInterceptorProvider.get(), timezoneInterceptorProvider.get(), additionalInterceptorsProvider.get());
  }

  public static ArrayList<Interceptor> provideCommonInterceptors(NetworkModule instance,
      Interceptor headerInterceptor, Interceptor authorizationInterceptor,
      Interceptor callevikVersionInterceptor, Interceptor languageInterceptor,
      Interceptor unauthorizedInterceptor, Interceptor timezoneInterceptor,
      Interceptor additionalInterceptors) {
    // Hands all seven interceptors to the module in the same order and rejects a null list.
    // Whatever order the module places them in is decided there.
    return Preconditions.checkNotNullFromProvides(instance.provideCommonInterceptors(headerInterceptor, authorizationInterceptor, callevikVersionInterceptor, languageInterceptor, unauthorizedInterceptor, timezoneInterceptor, additionalInterceptors));
  }
}
