/*
 * Exposes a native module to React Native under the name CardComponentModule. Its only method
 * callable from JavaScript writes a debug log line.
 */
package com.callevik.attendee.legacy.bridge.nightlife.ui.card

import android.util.Log
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

class CardComponentModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String {
        // JavaScript looks the module up by this string, so renaming it breaks existing callers.
        return "CardComponentModule"
    }

    @ReactMethod
    fun render() {
        Log.d("nightlife", "CardComponentModule render")
    }
}
