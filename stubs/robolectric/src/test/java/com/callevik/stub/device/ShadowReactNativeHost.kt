// Stand-in for React Native's runtime on a device (a Robolectric shadow of com.facebook.react.ReactNativeHost):
// its instance manager needs the runtime's native libraries and the libraries that react-android brings along
// (Fresco, fbjni), which the JVM here lacks. The host has none, so the main screen runs without it and the
// React screens show their stand-in.
package com.callevik.stub.device

import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactNativeHost
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(ReactNativeHost::class)
class ShadowReactNativeHost {
    @Implementation
    fun getReactInstanceManager(): ReactInstanceManager? = null
}
