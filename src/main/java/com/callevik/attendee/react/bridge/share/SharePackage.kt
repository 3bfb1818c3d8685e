/*
 * Registers the event, organizer and collection share bridge modules with React Native and adds no
 * view managers. All three get the same injected scope, analytics objects and ShareFlowHolder
 * instance. As a result, share requests from any of these JavaScript modules reach a single stream
 * that collectors of ShareFlowHolder.shareFlow can observe.
 */
package com.callevik.attendee.react.bridge.share

import android.view.View
import com.callevik.android.analytics.Develytics
import com.callevik.attendee.react.analytics.NativeBridgePerformanceAnalytics
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager
import kotlinx.coroutines.CoroutineScope
import javax.inject.Inject
import javax.inject.Named

class SharePackage @Inject constructor(
    @Named("application") private val scope: CoroutineScope,
    private val develytics: Develytics,
    private val nativeBridgePerformanceAnalytics: NativeBridgePerformanceAnalytics,
    private val shareFlowHolder: ShareFlowHolder
) : ReactPackage {
    override fun createViewManagers(reactContext: ReactApplicationContext): MutableList<ViewManager<View, ReactShadowNode<*>>> {
        return mutableListOf()
    }

    /**
     * React Native calls this when it builds its modules; each call makes new bridge instances,
     * but they share the dependencies injected into this package.
     */
    override fun createNativeModules(reactContext: ReactApplicationContext): MutableList<NativeModule> =
        mutableListOf<NativeModule>(
            EventShareBridge(reactContext, scope, develytics, nativeBridgePerformanceAnalytics, shareFlowHolder),
            OrganizerShareBridge(reactContext, scope, develytics, nativeBridgePerformanceAnalytics, shareFlowHolder),
            CollectionShareBridge(reactContext, scope, develytics, nativeBridgePerformanceAnalytics, shareFlowHolder)
        )
}
