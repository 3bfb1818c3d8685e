/*
 * Builds the Interceptor that InterceptorsModule.provideUnauthorizedInterceptor returns, handing
 * it a NotifyUnauthorizedAccess taken from another provider. get() resolves that dependency and a
 * new module, then defers to the static method, which does the call and the null check.
 */
package com.callevik.android.network.di;

import com.callevik.android.network.auth.NotifyUnauthorizedAccess;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.Interceptor;

public final class InterceptorsModule_ProvideUnauthorizedInterceptorFactory implements Provider<Interceptor> {
  /**
   * Asked for a value only inside get(), never at construction, so the dependency is resolved late
   * and on each request.
   */
  private final Provider<NotifyUnauthorizedAccess> notifyUnauthorizedAccessProvider;

  public InterceptorsModule_ProvideUnauthorizedInterceptorFactory(
      Provider<NotifyUnauthorizedAccess> notifyUnauthorizedAccessProvider) {
    this.notifyUnauthorizedAccessProvider = notifyUnauthorizedAccessProvider;
  }

  @Override
  public Interceptor get() {
    // Whether the same NotifyUnauthorizedAccess comes back every time depends on how that provider
    // is scoped, not on this class.
    return provideUnauthorizedInterceptor(new InterceptorsModule(), notifyUnauthorizedAccessProvider.get());
  }

  public static Interceptor provideUnauthorizedInterceptor(InterceptorsModule instance,
      NotifyUnauthorizedAccess notifyUnauthorizedAccess) {
    return Preconditions.checkNotNullFromProvides(instance.provideUnauthorizedInterceptor(notifyUnauthorizedAccess));
  }
}
