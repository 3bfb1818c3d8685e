/*
 * Registers a single contacts bridge module with React Native and adds no view managers. It wires
 * the module to a GetContacts use case that reads through the context's content resolver with the
 * IO dispatcher. The module also gets the application scope, bridge performance analytics and
 * references to the Arguments factories for React Native maps and arrays.
 */
package com.callevik.attendee.react.bridge.social

import android.view.View
import com.callevik.attendee.react.analytics.NativeBridgePerformanceAnalytics
import com.callevik.attendee.react.bridge.social.contacts.ContactsBridgeModule
import com.callevik.attendee.react.bridge.social.contacts.usecase.GetContacts
import com.callevik.platform.logger.Logger
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import javax.inject.Inject
import javax.inject.Named

class SocialPackage @Inject constructor(
    private val logger: Logger,
    @Named("application") private val scope: CoroutineScope,
    private val nativeBridgePerformanceAnalytics: NativeBridgePerformanceAnalytics
) : ReactPackage {

    override fun createViewManagers(reactContext: ReactApplicationContext): MutableList<ViewManager<View, ReactShadowNode<*>>> = mutableListOf()

    override fun createNativeModules(reactContext: ReactApplicationContext): MutableList<NativeModule> {
        // Each call builds a fresh GetContacts bound to the content resolver of the context React
        // Native passes in.
        return mutableListOf(
            ContactsBridgeModule(
                reactContext = reactContext,
                contacts = GetContacts(contentResolver = reactContext.contentResolver, ioDispatcher = Dispatchers.IO),
                scope = scope,
                createMap = Arguments::createMap,
                createArray = Arguments::createArray,
                nativeBridgePerformanceAnalytics
            ),
        )
    }
}
