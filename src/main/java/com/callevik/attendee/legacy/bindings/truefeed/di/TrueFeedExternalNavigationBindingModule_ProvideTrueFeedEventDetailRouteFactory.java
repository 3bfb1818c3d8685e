/*
 * Supplies truefeed's ExternalNavigation for Dagger by passing a Context to the given module
 * instance.
 */
package com.callevik.attendee.legacy.bindings.truefeed.di;

import android.content.Context;

import com.callevik.android.features.truefeed.presentation.navigation.ExternalNavigation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrueFeedExternalNavigationBindingModule_ProvideTrueFeedEventDetailRouteFactory implements Factory<ExternalNavigation> {
  @Override
  public ExternalNavigation get() {
    // Always throws; use the static method with a module instance and a Context.
    throw new IllegalStateException("TrueFeedExternalNavigationBindingModule.INSTANCE cannot be provided without an @Provides-annotated method.");
  }

  public static ExternalNavigation provideTrueFeedEventDetailRoute(
      TrueFeedExternalNavigationBindingModule instance, Context activity) {
    // The Context parameter is named activity; a null result raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTrueFeedEventDetailRoute(activity));
  }
}
