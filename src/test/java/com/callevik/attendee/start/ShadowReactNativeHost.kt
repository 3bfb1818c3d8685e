package com.callevik.attendee.start

import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactNativeHost
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * React Native's instance manager needs the runtime's native libraries and the libraries that
 * react-android brings along (Fresco, fbjni), which the JVM here lacks: the host has none, so the
 * main screen runs without it and the React screens show their stand-in.
 */
@Implements(ReactNativeHost::class)
class ShadowReactNativeHost {
    @Implementation
    fun getReactInstanceManager(): ReactInstanceManager? = null
}
