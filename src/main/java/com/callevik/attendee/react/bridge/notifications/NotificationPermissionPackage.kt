/*
 * Provides React Native with the notification permission module and no view managers. Injection
 * supplies the permission use case, the application-named coroutine scope and the analytics. All
 * three, together with the React context, go to a new NotificationPermissionBridge each time
 * createNativeModules is called.
 */
package com.callevik.attendee.react.bridge.notifications

import android.view.View
import com.callevik.android.pushnotifications.domain.usecase.RequestNotificationPermission
import com.callevik.attendee.react.analytics.NativeBridgePerformanceAnalytics
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager
import kotlinx.coroutines.CoroutineScope
import javax.inject.Inject
import javax.inject.Named

class NotificationPermissionPackage @Inject constructor(
    private val requestNotificationPermission: RequestNotificationPermission,
    @Named("application") private val scope: CoroutineScope,
    private val nativeBridgePerformanceAnalytics: NativeBridgePerformanceAnalytics
) : ReactPackage {

    /**
     * This package exposes no views, so it returns an empty list.
     */
    override fun createViewManagers(
        reactContext: ReactApplicationContext
    ): MutableList<ViewManager<View, ReactShadowNode<*>>> = mutableListOf()

    /**
     * The override must return a MutableList, so the one-element list is copied with
     * toMutableList, and the result always holds exactly one module.
     */
    override fun createNativeModules(
        reactContext: ReactApplicationContext
    ): MutableList<NativeModule> =
        listOf(
            NotificationPermissionBridge(
                reactContext,
                requestNotificationPermission,
                scope,
                nativeBridgePerformanceAnalytics
            )
        ).toMutableList()
}
