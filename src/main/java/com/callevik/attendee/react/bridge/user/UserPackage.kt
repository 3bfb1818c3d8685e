/*
 * Packages the user location native module for React Native and adds no view managers. It hands
 * the module the injected location use case and a coroutine scope built on the injected IO
 * dispatcher.
 */
package com.callevik.attendee.react.bridge.user

import android.view.View
import com.callevik.android.di.IoDispatcher
import com.callevik.attendee.react.bridge.user.location.GetCurrentReactLocation
import com.callevik.attendee.react.bridge.user.location.UserLocationModule
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

class UserPackage @Inject constructor(
    private val getCurrentLocation: GetCurrentReactLocation,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) : ReactPackage {

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<View, ReactShadowNode<*>>> =
        mutableListOf()

    /**
     * Each call builds a new module with its own CoroutineScope, so no scope is shared between
     * React contexts. Coroutines launched in that scope run on the IO dispatcher.
     */
    override fun createNativeModules(reactContext: ReactApplicationContext) = mutableListOf(
        UserLocationModule(
            reactContext = reactContext,
            getCurrentLocation = getCurrentLocation,
            CoroutineScope(dispatcher)
        )
    )
}
