/*
 * Supplies ShareOrganizer through Dagger's Provider interface by calling
 * ShareOrganizerBindingModule.provideShareOrganizer with a Share taken from shareProvider.
 */
package com.callevik.attendee.legacy.bindings.share;

import com.callevik.android.features.share.presentation.Share;
import com.callevik.attendee.legacy.common.utilities.ShareOrganizer;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ShareOrganizerBindingModule_ProvideShareOrganizerFactory implements Provider {
  private final ShareOrganizerBindingModule module;

  private final Provider<Share> shareProvider;

  public ShareOrganizerBindingModule_ProvideShareOrganizerFactory(
      ShareOrganizerBindingModule module, Provider<Share> shareProvider) {
    this.module = module;
    this.shareProvider = shareProvider;
  }

  @Override
  public ShareOrganizer get() {
    return provideShareOrganizer(module, shareProvider.get());
  }

  /**
   * This static entry point works without a factory instance. It throws a NullPointerException
   * through checkNotNullFromProvides when the module returns null.
   */
  public static ShareOrganizer provideShareOrganizer(ShareOrganizerBindingModule instance,
      Share share) {
    return Preconditions.checkNotNullFromProvides(instance.provideShareOrganizer(share));
  }
}
