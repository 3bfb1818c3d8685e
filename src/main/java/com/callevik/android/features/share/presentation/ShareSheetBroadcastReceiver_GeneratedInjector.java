/*
 * Declares the single method that injects dependencies into a ShareSheetBroadcastReceiver.
 */
package com.callevik.android.features.share.presentation;

public interface ShareSheetBroadcastReceiver_GeneratedInjector {
  void injectShareSheetBroadcastReceiver(ShareSheetBroadcastReceiver shareSheetBroadcastReceiver);
}
