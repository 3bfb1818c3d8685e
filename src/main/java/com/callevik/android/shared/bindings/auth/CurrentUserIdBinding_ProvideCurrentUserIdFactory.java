/*
 * Supplies a CurrentUserId that CurrentUserIdBinding builds from an Android Context and an
 * IProfileSync. get() resolves both inputs through their providers and hands them to the static
 * method, which wraps the module call in a non-null check.
 */
package com.callevik.android.shared.bindings.auth;

import android.content.Context;

import com.callevik.auth.CurrentUserId;
import com.callevik.shared.sync.IProfileSync;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CurrentUserIdBinding_ProvideCurrentUserIdFactory implements Provider {
  private final CurrentUserIdBinding module;

  private final Provider<Context> contextProvider;

  private final Provider<IProfileSync> profileSyncProvider;

  public CurrentUserIdBinding_ProvideCurrentUserIdFactory(CurrentUserIdBinding module,
      Provider<Context> contextProvider,
      Provider<IProfileSync> profileSyncProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.profileSyncProvider = profileSyncProvider;
  }

  @Override
  public CurrentUserId get() {
    // The Context is resolved before the IProfileSync by left-to-right argument order. Each call
    // resolves both again and invokes the module anew.
    return provideCurrentUserId(module, contextProvider.get(), profileSyncProvider.get());
  }

  public static CurrentUserId provideCurrentUserId(CurrentUserIdBinding instance, Context context,
      IProfileSync profileSync) {
    return Preconditions.checkNotNullFromProvides(instance.provideCurrentUserId(context, profileSync));
  }
}
