/*
 * Static setters that write a GetCurrentTimeMillis and a ClipboardManager into a
 * ShareSheetActivity's fields, each setting one field, so the two calls can run in either order.
 */
package com.callevik.android.features.share.presentation;

import android.content.ClipboardManager;

import com.callevik.android.language.core.time.GetCurrentTimeMillis;

public final class ShareSheetActivity_MembersInjector {
  public static void injectGetCurrentTime(ShareSheetActivity instance,
      GetCurrentTimeMillis getCurrentTime) {
    instance.getCurrentTime = getCurrentTime;
  }

  public static void injectClipboardManager(ShareSheetActivity instance,
      ClipboardManager clipboardManager) {
    instance.clipboardManager = clipboardManager;
  }
}
