/*
 * Wraps a Share into a ShareBinding through ShareBindingModule.provideShareBinding. get() resolves
 * the Share Provider on each call and delegates to the static method, which callers can also use
 * directly.
 */
package com.callevik.attendee.rebranding.di;

import com.callevik.android.features.share.domain.ShareBinding;
import com.callevik.android.features.share.presentation.Share;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShareBindingModule_ProvideShareBindingFactory implements Provider<ShareBinding> {
  private final ShareBindingModule module;

  private final Provider<Share> shareProvider;

  public ShareBindingModule_ProvideShareBindingFactory(ShareBindingModule module,
      Provider<Share> shareProvider) {
    this.module = module;
    this.shareProvider = shareProvider;
  }

  @Override
  public ShareBinding get() {
    // The Share is fetched when get() runs, not when the factory is built.
    return provideShareBinding(module, shareProvider.get());
  }

  public static ShareBinding provideShareBinding(ShareBindingModule instance, Share share) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideShareBinding(share));
  }
}
