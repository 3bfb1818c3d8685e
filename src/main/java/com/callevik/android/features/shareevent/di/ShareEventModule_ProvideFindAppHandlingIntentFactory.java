/*
 * Supplies a FindAppsHandlingIntent by calling ShareEventModule.provideFindAppHandlingIntent on
 * the module instance stored at construction. A null result is rejected rather than passed on to
 * the caller.
 */
package com.callevik.android.features.shareevent.di;

import com.callevik.android.features.shareevent.presentation.FindAppsHandlingIntent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShareEventModule_ProvideFindAppHandlingIntentFactory implements Factory<FindAppsHandlingIntent> {
  private final ShareEventModule module;

  public ShareEventModule_ProvideFindAppHandlingIntentFactory(ShareEventModule module) {
    this.module = module;
  }

  @Override
  public FindAppsHandlingIntent get() {
    return provideFindAppHandlingIntent(module);
  }

  public static ShareEventModule_ProvideFindAppHandlingIntentFactory create(ShareEventModule module) {
    return new ShareEventModule_ProvideFindAppHandlingIntentFactory(module);
  }

  /**
   * Static form that needs no factory instance. checkNotNullFromProvides throws a
   * NullPointerException if the module method returns null.
   */
  public static FindAppsHandlingIntent provideFindAppHandlingIntent(ShareEventModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideFindAppHandlingIntent());
  }
}
