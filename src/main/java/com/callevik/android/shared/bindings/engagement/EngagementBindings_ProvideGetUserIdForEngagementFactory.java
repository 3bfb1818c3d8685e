package com.callevik.android.shared.bindings.engagement;

import android.content.Context;

import com.callevik.platform.engagement.ui.usecases.GetUserId;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the GetUserId used by engagement code, built by the module from a Context.
 */
public final class EngagementBindings_ProvideGetUserIdForEngagementFactory implements Provider<GetUserId> {
  public static GetUserId provideGetUserIdForEngagement(EngagementBindings instance, Context context) {
    // Fails fast on null so engagement code never holds a missing GetUserId.
    return Preconditions.checkNotNullFromProvides(instance.provideGetUserIdForEngagement(context));
  }
}
