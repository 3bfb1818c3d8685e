package com.callevik.android.shared.bindings.eventdetail;

import com.callevik.android.features.eventdetail.domain.di.ShareEvent;
import com.callevik.android.features.share.presentation.Share;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Adapts the shared Share into the ShareEvent type event detail code depends on.
 */
public final class EventDetailShareEventBinding_ProvideEventDetailShareEventFactory implements Provider<ShareEvent> {
  public static ShareEvent provideEventDetailShareEvent(EventDetailShareEventBinding instance,
      Share share) {
    // A null adapter fails at provision, not when the share action runs.
    return Preconditions.checkNotNullFromProvides(instance.provideEventDetailShareEvent(share));
  }
}
