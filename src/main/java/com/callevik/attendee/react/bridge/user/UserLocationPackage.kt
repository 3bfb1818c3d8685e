/*
 * Registers the user location bridge with React Native as two native modules and no view managers.
 * Injection supplies the location use cases and the coroutine scope named "application". The
 * module that answers requests and the event emitter share that one scope. Each
 * createNativeModules call builds new instances of both modules for the given context, so any
 * state they hold belongs to that context.
 */
package com.callevik.attendee.react.bridge.user

import android.view.View
import com.callevik.attendee.react.bridge.user.location.GetCurrentReactLocation
import com.callevik.attendee.react.bridge.user.location.ObserveReactLocation
import com.callevik.attendee.react.bridge.user.location.SetSelectedLocation
import com.callevik.attendee.react.bridge.user.location.UserLocationEventEmitter
import com.callevik.attendee.react.bridge.user.location.UserLocationModule
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope

class UserLocationPackage @Inject constructor(
    private val getCurrentLocation: GetCurrentReactLocation,
    private val setSelectedLocation: SetSelectedLocation,
    private val observeReactLocation: ObserveReactLocation,
    @Named("application") private val coroutineScope: CoroutineScope,
) : ReactPackage {
    /**
     * This package adds no native UI components.
     */
    override fun createViewManagers(reactContext: ReactApplicationContext): MutableList<ViewManager<View, ReactShadowNode<*>>> = mutableListOf()

    /**
     * ReactPackage expects a MutableList, so the read-only listOf result is copied with
     * toMutableList.
     */
    override fun createNativeModules(reactContext: ReactApplicationContext): MutableList<NativeModule> = listOf(
        UserLocationModule(
            reactContext = reactContext,
            getCurrentLocation = getCurrentLocation,
            setUserSelectedLocation = setSelectedLocation,
            coroutineScope = coroutineScope,
        ),
        UserLocationEventEmitter(
            reactContext = reactContext,
            observeReactLocation = observeReactLocation,
            coroutineScope = coroutineScope,
        ),
    ).toMutableList()
}
