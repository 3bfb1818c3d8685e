/*
 * Supplies a truefeed DeeplinkLauncher for Dagger by passing an Android Context to the given
 * TrueFeedDeeplinkLauncherBindings instance.
 */
package com.callevik.attendee.legacy.bindings.truefeed.di;

import android.content.Context;

import com.callevik.android.features.truefeed.domain.usecase.DeeplinkLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrueFeedDeeplinkLauncherBindings_ProvideDeeplinkLauncher$attendee_app_attendeePlaystoreReleaseFactory implements Factory<DeeplinkLauncher> {
  @Override
  public DeeplinkLauncher get() {
    // Always throws; the launcher is obtained only through the static method.
    throw new IllegalStateException("TrueFeedDeeplinkLauncherBindings.INSTANCE cannot be provided without an @Provides-annotated method.");
  }

  public static DeeplinkLauncher provideDeeplinkLauncher$attendee_app_attendeePlaystoreRelease(
      TrueFeedDeeplinkLauncherBindings instance, Context context) {
    // Throws NullPointerException if the module returns a null launcher.
    return Preconditions.checkNotNullFromProvides(instance.provideDeeplinkLauncher$attendee_app_attendeePlaystoreRelease(context));
  }
}
