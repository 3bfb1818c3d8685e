/*
 * Exposes one JavaScript-callable method that runs the `SyncAccountBadge` use case.
 */
package com.callevik.attendee.react.bridge.user.badge

import com.callevik.android.features.userprofile.domain.usecase.SyncAccountBadge
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

class AccountBadgeBridge(
  reactContext: ReactApplicationContext,
  private val syncAccountBadge: SyncAccountBadge
) : ReactContextBaseJavaModule(reactContext) {

  /**
   * JavaScript finds the module by this exact string, so changing it breaks callers on that side.
   */
  override fun getName(): String {
    return "AccountBadgeBridge"
  }

  /**
   * Returns nothing and takes no promise, so JavaScript cannot learn whether the sync succeeded.
   */
  @ReactMethod
  fun syncBadge() {
    syncAccountBadge()
  }
}
