/*
 * Turns a Share into a ShareEvent by fetching Share on each get() call and passing it to
 * EventDetailShareEventBinding, with a null result rejected.
 */
package com.callevik.android.shared.bindings.eventdetail;

import com.callevik.android.features.eventdetail.domain.di.ShareEvent;
import com.callevik.android.features.share.presentation.Share;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EventDetailShareEventBinding_ProvideEventDetailShareEventFactory implements Provider<ShareEvent> {
  private final EventDetailShareEventBinding module;

  /**
   * Kept as a Provider so Share is resolved lazily, once per get() call.
   */
  private final Provider<Share> shareProvider;

  public EventDetailShareEventBinding_ProvideEventDetailShareEventFactory(EventDetailShareEventBinding module,
      Provider<Share> shareProvider) {
    this.module = module;
    this.shareProvider = shareProvider;
  }

  @Override
  public ShareEvent get() {
    return provideEventDetailShareEvent(module, shareProvider.get());
  }

  public static ShareEvent provideEventDetailShareEvent(EventDetailShareEventBinding instance,
      Share share) {
    // Static form lets a caller that already has a Share build a ShareEvent directly; null from
    // the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideEventDetailShareEvent(share));
  }
}
