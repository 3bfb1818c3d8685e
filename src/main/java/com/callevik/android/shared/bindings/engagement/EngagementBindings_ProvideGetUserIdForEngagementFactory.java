/*
 * Supplies the GetUserId use case by fetching a Context on each get() call and passing it to
 * EngagementBindings, failing if the module returns null.
 */
package com.callevik.android.shared.bindings.engagement;

import android.content.Context;

import com.callevik.platform.engagement.ui.usecases.GetUserId;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EngagementBindings_ProvideGetUserIdForEngagementFactory implements Provider<GetUserId> {
  private final EngagementBindings module;

  private final Provider<Context> contextProvider;

  public EngagementBindings_ProvideGetUserIdForEngagementFactory(EngagementBindings module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GetUserId get() {
    // Resolving the Context here, not in the constructor, keeps construction free of work.
    return provideGetUserIdForEngagement(module, contextProvider.get());
  }

  public static GetUserId provideGetUserIdForEngagement(EngagementBindings instance, Context context) {
    // Static entry point for callers that already hold a Context; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGetUserIdForEngagement(context));
  }
}
