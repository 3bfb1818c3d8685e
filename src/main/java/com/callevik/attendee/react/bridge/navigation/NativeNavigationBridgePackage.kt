/*
 * Registers two native navigation modules with React Native and no view managers. The injected
 * application-named coroutine scope, fragment registry and performance analytics go unchanged to
 * NativeNavigationBridge. NativeNavigationEventEmitter gets only the React context and a factory
 * that builds a new WritableMap on each call. Each call to createNativeModules builds new
 * instances of both modules, bound to the context it is given.
 */
package com.callevik.attendee.react.bridge.navigation

import android.view.View
import com.callevik.attendee.react.analytics.NativeBridgePerformanceAnalytics
import com.callevik.attendee.react.bridge.FragmentRegistry
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager
import kotlinx.coroutines.CoroutineScope
import javax.inject.Named
import javax.inject.Inject

class NativeNavigationBridgePackage @Inject constructor(
    @Named("application") private val scope: CoroutineScope,
    private val fragmentRegistry: FragmentRegistry,
    private val nativeBridgePerformanceAnalytics: NativeBridgePerformanceAnalytics
) : ReactPackage {

    /**
     * No custom views are exposed, but ReactPackage still needs this factory, so it returns an
     * empty list.
     */
    override fun createViewManagers(reactContext: ReactApplicationContext): MutableList<ViewManager<View, ReactShadowNode<*>>> =
        mutableListOf()

    /**
     * Both modules share the same reactContext. The map is supplied as a lambda so that each
     * emitted event gets its own new map instead of reusing one.
     */
    override fun createNativeModules(reactContext: ReactApplicationContext): MutableList<NativeModule> =
        mutableListOf(
            NativeNavigationBridge(
                reactContext = reactContext,
                coroutineScope = scope,
                fragmentRegistry = fragmentRegistry,
                nativeBridgePerformanceAnalytics = nativeBridgePerformanceAnalytics
            ),
            NativeNavigationEventEmitter(
                reactContext = reactContext,
                createMap = { Arguments.createMap() }
            )
        )
}
