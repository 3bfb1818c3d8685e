/*
 * Static helper that assigns a ShareAnalytics to a ShareSheetBroadcastReceiver's shareAnalytics
 * field, replacing any earlier value.
 */
package com.callevik.android.features.share.presentation;

import com.callevik.android.features.share.domain.usecase.ShareAnalytics;

public final class ShareSheetBroadcastReceiver_MembersInjector {
  public static void injectShareAnalytics(ShareSheetBroadcastReceiver instance,
      ShareAnalytics shareAnalytics) {
    instance.shareAnalytics = shareAnalytics;
  }
}
