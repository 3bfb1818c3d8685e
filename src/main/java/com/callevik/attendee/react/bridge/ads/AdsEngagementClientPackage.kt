/*
 * React package that registers the ad engagement bridge with React Native: Hilt injects the scope
 * named "application", the repository and the analytics here, and createNativeModules passes them
 * into each new bridge. It adds no views.
 */
package com.callevik.attendee.react.bridge.ads

import android.view.View
import com.callevik.attendee.react.analytics.NativeBridgePerformanceAnalytics
import com.callevik.platform.engagement.ui.repository.EngagementRepository
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager
import kotlinx.coroutines.CoroutineScope
import javax.inject.Inject
import javax.inject.Named

internal class AdsEngagementClientPackage @Inject constructor(
    @Named("application") private val scope: CoroutineScope,
    private val engagementRepository: EngagementRepository,
    private val nativeBridgePerformanceAnalytics: NativeBridgePerformanceAnalytics,
) : ReactPackage {
    /**
     * Empty list: this package contributes no native views.
     */
    override fun createViewManagers(
        reactContext: ReactApplicationContext,
    ) = mutableListOf<ViewManager<View, ReactShadowNode<*>>>()

    /**
     * Builds a new bridge on every call, for the given React context, all sharing this package's
     * scope, repository and analytics.
     */
    override fun createNativeModules(
        reactContext: ReactApplicationContext,
    ): MutableList<NativeModule> {
        return mutableListOf(
            AdsEngagementClientBridge(
                reactContext = reactContext,
                scope = scope,
                engagementRepository = engagementRepository,
                nativeBridgePerformanceAnalytics = nativeBridgePerformanceAnalytics,
            ),
        )
    }
}
