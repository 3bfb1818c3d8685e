/*
 * Supplies, through Dagger's Factory interface, the String key from
 * FeedEngagementViewModel_HiltModules.KeyModule.provide, and throws if that key is null.
 */
package com.callevik.android.features.truefeed.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedEngagementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FeedEngagementViewModel_HiltModules.KeyModule.provide());
  }

  @Override
  public String get() {
    return provide();
  }
}
