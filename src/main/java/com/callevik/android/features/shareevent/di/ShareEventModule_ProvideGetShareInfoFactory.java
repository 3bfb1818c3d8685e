/*
 * Supplies a GetShareInfo by calling ShareEventModule.provideGetShareInfo on the stored module,
 * with one fresh call to that method for each get().
 */
package com.callevik.android.features.shareevent.di;

import com.callevik.android.features.shareevent.presentation.GetShareInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShareEventModule_ProvideGetShareInfoFactory implements Factory<GetShareInfo> {
  private final ShareEventModule module;

  public ShareEventModule_ProvideGetShareInfoFactory(ShareEventModule module) {
    this.module = module;
  }

  @Override
  public GetShareInfo get() {
    return provideGetShareInfo(module);
  }

  public static ShareEventModule_ProvideGetShareInfoFactory create(ShareEventModule module) {
    return new ShareEventModule_ProvideGetShareInfoFactory(module);
  }

  /**
   * Throws a NullPointerException instead of returning null when the module method yields null.
   */
  public static GetShareInfo provideGetShareInfo(ShareEventModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideGetShareInfo());
  }
}
