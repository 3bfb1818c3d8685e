/*
 * Registers the card bridge with React Native as one view manager, CardViewManager, and one native
 * module, CardComponentModule, both built from the same ReactApplicationContext.
 */
package com.callevik.attendee.legacy.bridge.nightlife.ui.card

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

class CardComponentPackage : ReactPackage {
    /**
     * React Native asks the package for its view managers here, and this list holds a single new
     * CardViewManager.
     */
    override fun createViewManagers(
        reactContext: ReactApplicationContext,
    ): MutableList<CardViewManager> {
        return mutableListOf(
            CardViewManager(reactContext),
        )
    }

    /**
     * Each call builds a fresh CardComponentModule instance rather than reusing one.
     */
    override fun createNativeModules(
        reactContext: ReactApplicationContext,
    ): MutableList<NativeModule> {
        return mutableListOf(
            CardComponentModule(reactContext),
        )
    }
}
