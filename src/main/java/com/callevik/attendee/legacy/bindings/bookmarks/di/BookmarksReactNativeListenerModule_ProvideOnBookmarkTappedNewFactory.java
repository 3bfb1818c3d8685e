package com.callevik.attendee.legacy.bindings.bookmarks.di;

import android.content.Context;

import com.callevik.android.feature.bookmarks.domain.usecase.OnBookmarkTappedReactNative;
import com.callevik.attendee.legacy.common.utilities.DeferredSaveUtils;
import com.callevik.auth.Authentication;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class BookmarksReactNativeListenerModule_ProvideOnBookmarkTappedNewFactory implements Provider {
  /**
   * The arguments go to the module in this exact order. A null result fails here instead of in the
   * bookmark handler.
   */
  public static OnBookmarkTappedReactNative provideOnBookmarkTappedNew(
      BookmarksReactNativeListenerModule instance, Context context,
      DeferredSaveUtils deferredSaveUtils, Authentication authentication,
      CoroutineDispatcher coroutineDispatcher) {
    return Preconditions.checkNotNullFromProvides(instance.provideOnBookmarkTappedNew(context, deferredSaveUtils, authentication, coroutineDispatcher));
  }
}
