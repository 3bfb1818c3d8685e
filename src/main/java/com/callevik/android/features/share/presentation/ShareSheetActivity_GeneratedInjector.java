/*
 * Declares the single method that injects dependencies into a ShareSheetActivity.
 */
package com.callevik.android.features.share.presentation;

public interface ShareSheetActivity_GeneratedInjector {
  void injectShareSheetActivity(ShareSheetActivity shareSheetActivity);
}
