package com.callevik.attendee.react.bridge.user.location

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.modules.core.DeviceEventManagerModule

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Native module implementation of the EventEmitter for handling the User location events and
 * updating the react-native side when it is needed to do so.
 */
class UserLocationEventEmitter(
    private val reactContext: ReactApplicationContext,
    private val observeReactLocation: ObserveReactLocation,
    private val coroutineScope: CoroutineScope,
) : ReactContextBaseJavaModule(reactContext) {

    companion object {
        /**
         * Event name the JS listener must subscribe to; renaming it silently stops updates.
         */
        private const val EVENT_NAME = "userLocationEvent"
    }

    private var job: Job? = null

    /**
     * Must match the module name JavaScript uses to look this module up.
     */
    override fun getName() = "UserLocationEventEmitter"

    override fun initialize() {
        super.initialize()
        // Collection starts once the module is initialized, so no events are sent before then.
        observeLocationUpdates()
    }

    /**
     * Cancels the collector so it stops emitting into a torn-down React context; clearing the job
     * drops the reference.
     */
    override fun invalidate() {
        super.invalidate()
        job?.cancel("UserLocationEventEmitter is going to be destroyed.")
        job = null
    }

    private fun observeLocationUpdates() {
        // The flow runs in the injected scope, so cancelling the job stops only this collector,
        // not the scope.
        job = coroutineScope.launch {
            observeReactLocation()
                .collect { location ->
                    this@UserLocationEventEmitter.sendEvent(reactLocation = location)
                }
        }
    }

    /**
     * Dispatches JavaScript Event to react-native / JS
     * @see DeviceEventManagerModule.RCTDeviceEventEmitter
     * @see DeviceEventManagerModule
     * @see getJSModule
     */
    internal fun sendEvent(reactLocation: ReactLocation?) {
        // A null location is emitted as a null payload rather than an empty map.
        reactContext
            .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit(EVENT_NAME, reactLocation?.asReadable())
    }
}
