/*
 * Builds OnBookmarkTappedReactNative objects by handing a Context, a DeferredSaveUtils, an
 * Authentication and a CoroutineDispatcher to a BookmarksReactNativeListenerModule. The
 * constructor stores the module and one provider per input. get() resolves all four providers on
 * each call. It then feeds the results, with the module, into the static method, which wraps the
 * module's result in a not-null check.
 */
package com.callevik.attendee.legacy.bindings.bookmarks.di;

import android.content.Context;

import com.callevik.android.feature.bookmarks.domain.usecase.OnBookmarkTappedReactNative;
import com.callevik.attendee.legacy.common.utilities.DeferredSaveUtils;
import com.callevik.auth.Authentication;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class BookmarksReactNativeListenerModule_ProvideOnBookmarkTappedNewFactory implements Provider {
  private final BookmarksReactNativeListenerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DeferredSaveUtils> deferredSaveUtilsProvider;

  private final Provider<Authentication> authenticationProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public BookmarksReactNativeListenerModule_ProvideOnBookmarkTappedNewFactory(BookmarksReactNativeListenerModule module,
      Provider<Context> contextProvider,
      Provider<DeferredSaveUtils> deferredSaveUtilsProvider,
      Provider<Authentication> authenticationProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.deferredSaveUtilsProvider = deferredSaveUtilsProvider;
    this.authenticationProvider = authenticationProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public OnBookmarkTappedReactNative get() {
    // The four provider calls run left to right and must line up with the static method's
    // parameters: context, deferredSaveUtils, authentication, then coroutineDispatcher. Every
    // parameter type differs, so a mismatch would fail to compile.
    return provideOnBookmarkTappedNew(module,
        contextProvider.get(),
        deferredSaveUtilsProvider.get(),
        authenticationProvider.get(),
        coroutineDispatcherProvider.get());
  }

  public static OnBookmarkTappedReactNative provideOnBookmarkTappedNew(
      BookmarksReactNativeListenerModule instance, Context context,
      DeferredSaveUtils deferredSaveUtils, Authentication authentication,
      CoroutineDispatcher coroutineDispatcher) {
    // When the module's method yields null, this throws a NullPointerException instead of
    // returning it, so get() never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideOnBookmarkTappedNew(context, deferredSaveUtils, authentication, coroutineDispatcher));
  }
}
