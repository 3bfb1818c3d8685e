/*
 * Forwards significant user state changes from the legacy event bus to JavaScript as
 * "userProfileEvent". Each event carries the current profile map, or null when there is no
 * profile. The module subscribes in its constructor and unsubscribes in invalidate before calling
 * the superclass.
 */
package com.callevik.attendee.react.bridge.user

import com.callevik.legacy.common.eventbus.EventBusHelper
import com.callevik.legacy.common.eventbus.UserStateChange
import com.callevik.shared.sync.IProfileSync
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule

class UserProfileEventEmitter(
    private val reactContext: ReactApplicationContext,
    private val userProfileSync: IProfileSync,
    private val createMap: () -> WritableMap,
) : ReactContextBaseJavaModule(reactContext) {

    init {
        // Subscribing in init means events can arrive as soon as the module is built, before
        // initialize runs.
        EventBusHelper.getEventBus().register(this)
    }

    override fun getName() = "UserProfileEventEmitter"

    override fun invalidate() {
        EventBusHelper.getEventBus().unregister(this)
        super.invalidate()
    }

    /**
     * Subscribe to user state events here.
     *
     * @param userState the user state change event
     */
    fun onEventMainThread(userState: UserStateChange) {
        // Changes that are not significant are ignored, and nothing is emitted for them.
        if (userState.isSignificant) {
            reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java).apply {
                emit("userProfileEvent", userProfileSync.currentProfile(reactContext)?.toMap(createMap))
            }
        }
    }
}
