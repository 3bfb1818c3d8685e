/*
 * Adapts ShareCollectionBindingModule's provider method to Dagger's Provider interface. Each get()
 * call pulls a Share from the injected provider and passes it, along with the held module
 * instance, to the static provideShareCollection, which rejects a null result.
 */
package com.callevik.attendee.legacy.bindings.share;

import com.callevik.android.features.share.presentation.Share;
import com.callevik.attendee.legacy.common.utilities.ShareCollection;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ShareCollectionBindingModule_ProvideShareCollectionFactory implements Provider {
  private final ShareCollectionBindingModule module;

  private final Provider<Share> shareProvider;

  public ShareCollectionBindingModule_ProvideShareCollectionFactory(ShareCollectionBindingModule module,
      Provider<Share> shareProvider) {
    this.module = module;
    this.shareProvider = shareProvider;
  }

  @Override
  public ShareCollection get() {
    return provideShareCollection(module, shareProvider.get());
  }

  public static ShareCollection provideShareCollection(ShareCollectionBindingModule instance,
      Share share) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get()
    // never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideShareCollection(share));
  }
}
