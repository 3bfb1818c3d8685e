/*
 * Wraps ShareEventBindingModule as a Dagger Provider. get() fetches a Share and hands it to the
 * module's provideShareEvent through the static helper, then returns the checked result.
 */
package com.callevik.attendee.legacy.bindings.share;

import com.callevik.android.features.share.presentation.Share;
import com.callevik.attendee.legacy.common.utilities.ShareEvent;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ShareEventBindingModule_ProvideShareEventFactory implements Provider {
  private final ShareEventBindingModule module;

  private final Provider<Share> shareProvider;

  public ShareEventBindingModule_ProvideShareEventFactory(ShareEventBindingModule module,
      Provider<Share> shareProvider) {
    this.module = module;
    this.shareProvider = shareProvider;
  }

  @Override
  public ShareEvent get() {
    // A Share is requested on every call and nothing is cached here, so whether the same Share is
    // reused is up to shareProvider.
    return provideShareEvent(module, shareProvider.get());
  }

  public static ShareEvent provideShareEvent(ShareEventBindingModule instance, Share share) {
    return Preconditions.checkNotNullFromProvides(instance.provideShareEvent(share));
  }
}
