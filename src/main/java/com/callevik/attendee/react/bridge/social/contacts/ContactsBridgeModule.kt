/*
 * Exposes the device's contact phone numbers to React Native JavaScript under the module name
 * "ContactBook". Each getContacts call launches a coroutine on the injected scope, runs the
 * GetContacts use case, converts the result with the injected map and array factories, and then
 * settles the JavaScript promise.
 */
package com.callevik.attendee.react.bridge.social.contacts

import com.callevik.attendee.react.analytics.NativeBridgePerformanceAnalytics
import com.callevik.attendee.react.bridge.social.contacts.model.Contact
import com.callevik.attendee.react.bridge.social.contacts.usecase.GetContacts
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ContactsBridgeModule(
    private val reactContext: ReactApplicationContext,
    private val contacts: GetContacts,
    private val scope: CoroutineScope,
    private val createMap: () -> WritableMap,
    private val createArray: () -> WritableArray,
    private val nativeBridgePerformanceAnalytics: NativeBridgePerformanceAnalytics
) : ReactContextBaseJavaModule(reactContext) {
    override fun getName() = "ContactBook"

    @ReactMethod
    fun getContacts(promise: Promise) {
        scope.launch {
            try {
                promise.resolve(toReactFormat(contacts()))
                // This runs only after resolve succeeds, so a failed lookup or conversion goes
                // straight to reject and records no analytics.
                nativeBridgePerformanceAnalytics.trackBridgeCalled(name, "getContacts")
            } catch (e: Exception) {
                promise.reject(e)
            }
        }
    }

    /**
     * Each contact becomes a map holding only a "phoneNumbers" array. For example, a contact with
     * numbers "123" and "456" yields [{phoneNumbers: ["123", "456"]}], and an empty list yields
     * [].
     */
    private fun toReactFormat(contacts: List<Contact>): WritableArray {
        return createArray().apply {
            contacts.map { contact ->
                createArray().apply { contact.phoneNumbers.forEach { pushString(it) } }
                    .let {
                        createMap().apply {
                            putArray("phoneNumbers", it)
                        }
                    }
            }.forEach { pushMap(it) }
        }
    }
}
