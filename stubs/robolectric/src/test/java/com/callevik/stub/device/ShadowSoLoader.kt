// Stand-in for the device's native libraries that React Native's SoLoader loads (a Robolectric shadow of
// com.facebook.soloader.SoLoader): they can't load on the JVM, and Robolectric's application has no native
// library directory, which SoLoader.init reads. SoLoader.init (the Application's, React Native's) sets up nothing.
package com.callevik.stub.device

import android.content.Context
import com.facebook.soloader.ExternalSoMapping
import com.facebook.soloader.SoLoader
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(SoLoader::class)
class ShadowSoLoader {
    companion object {
        @JvmStatic @Implementation
        fun init(context: Context, externalSoMapping: ExternalSoMapping?) = Unit

        @JvmStatic @Implementation
        fun init(context: Context, nativeExopackage: Boolean) = Unit
    }
}
