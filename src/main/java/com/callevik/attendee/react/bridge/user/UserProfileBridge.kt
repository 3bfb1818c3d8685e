/*
 * Lets React Native JavaScript read the signed-in user's profile and encrypted ID, and read or set
 * the contacts flag. Each method answers synchronously from the sync services. It then reports the
 * call to the performance analytics, using the module name and the method's own reflected name.
 * setHasContacts takes no promise, so JavaScript gets no completion signal from it.
 */
package com.callevik.attendee.react.bridge.user

import com.callevik.attendee.react.analytics.NativeBridgePerformanceAnalytics
import com.callevik.shared.sync.IProfileSync
import com.callevik.shared.sync.UserProfileSocialDataSync
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableMap

class UserProfileBridge(
    private val reactContext: ReactApplicationContext,
    private val userProfileSync: IProfileSync,
    private val userProfileSocialDataSync: UserProfileSocialDataSync,
    private val createMap: () -> WritableMap,
    private val nativeBridgePerformanceAnalytics: NativeBridgePerformanceAnalytics,
) : ReactContextBaseJavaModule(reactContext) {
    override fun getName() = "UserProfileBridge"

    @ReactMethod
    fun getUser(promise: Promise) {
        // Resolves with null when currentProfile returns null; otherwise the profile is converted
        // with the shared toMap helper.
        promise.resolve(userProfileSync.currentProfile(reactContext)?.toMap(createMap))
        // ::getUser.name yields "getUser", so the tracked label follows any rename of the method.
        nativeBridgePerformanceAnalytics.trackBridgeCalled(name, ::getUser.name)
    }

    @ReactMethod
    fun getUserEncryptedId(promise: Promise) {
        promise.resolve(userProfileSocialDataSync.currentProfileEncryptedId(reactContext))
        nativeBridgePerformanceAnalytics.trackBridgeCalled(name, ::getUserEncryptedId.name)
    }

    @ReactMethod
    fun hasContacts(promise: Promise) {
        promise.resolve(userProfileSocialDataSync.hasContacts())
        nativeBridgePerformanceAnalytics.trackBridgeCalled(name, ::hasContacts.name)
    }

    @ReactMethod
    fun setHasContacts(hasContacts: Boolean) {
        userProfileSocialDataSync.setHasContacts(hasContacts)
        nativeBridgePerformanceAnalytics.trackBridgeCalled(name, ::setHasContacts.name)
    }
}
