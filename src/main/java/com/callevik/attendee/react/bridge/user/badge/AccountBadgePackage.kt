/*
 * Supplies React Native with a single `AccountBadgeBridge` built around the injected
 * `SyncAccountBadge`, and contributes no view managers.
 */
package com.callevik.attendee.react.bridge.user.badge

import android.view.View
import com.callevik.android.features.userprofile.domain.usecase.SyncAccountBadge
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager
import javax.inject.Inject

class AccountBadgePackage @Inject constructor(
  private val syncAccountBadge: SyncAccountBadge
) : ReactPackage {
  override fun createViewManagers(reactContext: ReactApplicationContext): MutableList<ViewManager<View?, ReactShadowNode<*>?>> {
    return arrayListOf()
  }

  /**
   * Each call creates a new bridge for the given context, but every bridge shares the one use case
   * injected into this package, so badge syncs from any context go through the same object.
   */
  override fun createNativeModules(reactContext: ReactApplicationContext): MutableList<NativeModule> {
    return mutableListOf(
      AccountBadgeBridge(reactContext, syncAccountBadge)
    )
  }
}
