/*
 * Supplies an OpenShareSheet whose single dependency is the Share feature. get() fetches Share
 * from its provider and passes it to the static provideOpenShareSheet, which delegates to
 * OpenShareSheetBinding and rejects a null result.
 */
package com.callevik.android.shared.bindings.share;

import com.callevik.android.features.share.presentation.Share;
import com.callevik.android.shared.presentation.share.OpenShareSheet;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OpenShareSheetBinding_ProvideOpenShareSheetFactory implements Provider<OpenShareSheet> {
  private final OpenShareSheetBinding instance;

  private final Provider<Share> shareFeature;

  public OpenShareSheetBinding_ProvideOpenShareSheetFactory(OpenShareSheetBinding instance,
      Provider<Share> shareFeature) {
    this.instance = instance;
    this.shareFeature = shareFeature;
  }

  @Override
  public OpenShareSheet get() {
    // The Share provider is read again on every call, so no instance is reused here.
    return provideOpenShareSheet(instance, shareFeature.get());
  }

  public static OpenShareSheet provideOpenShareSheet(OpenShareSheetBinding instance,
      Share share) {
    return Preconditions.checkNotNullFromProvides(instance.provideOpenShareSheet(share));
  }
}
