/*
 * Builds ShareSheetOpener objects from two providers, one for FindAppsHandlingIntent and one for
 * GetShareInfo. get() takes one value from each provider, in that order, and passes both to the
 * ShareSheetOpener constructor through newInstance.
 */
package com.callevik.android.features.shareevent.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareSheetOpener_Factory implements Factory<ShareSheetOpener> {
  private final Provider<FindAppsHandlingIntent> findAppsHandlingIntentProvider;

  private final Provider<GetShareInfo> getShareInfoProvider;

  public ShareSheetOpener_Factory(Provider<FindAppsHandlingIntent> findAppsHandlingIntentProvider,
      Provider<GetShareInfo> getShareInfoProvider) {
    this.findAppsHandlingIntentProvider = findAppsHandlingIntentProvider;
    this.getShareInfoProvider = getShareInfoProvider;
  }

  @Override
  public ShareSheetOpener get() {
    // Each call asks both providers again, so whether openers share these dependencies depends
    // only on what the providers return. This factory caches nothing.
    return newInstance(findAppsHandlingIntentProvider.get(), getShareInfoProvider.get());
  }

  public static ShareSheetOpener_Factory create(
      Provider<FindAppsHandlingIntent> findAppsHandlingIntentProvider,
      Provider<GetShareInfo> getShareInfoProvider) {
    return new ShareSheetOpener_Factory(findAppsHandlingIntentProvider, getShareInfoProvider);
  }

  /**
   * Direct constructor path for callers that already hold both dependencies.
   */
  public static ShareSheetOpener newInstance(FindAppsHandlingIntent findAppsHandlingIntent,
      GetShareInfo getShareInfo) {
    return new ShareSheetOpener(findAppsHandlingIntent, getShareInfo);
  }
}
