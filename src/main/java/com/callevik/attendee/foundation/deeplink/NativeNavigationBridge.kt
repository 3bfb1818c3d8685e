package com.callevik.attendee.foundation.deeplink

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import javax.inject.Inject

/**
 * Bridge used for back and navigation between native and RN
 */
class NativeNavigationBridge @Inject constructor(
    private val reactContext: ReactApplicationContext
) : ReactContextBaseJavaModule(reactContext) {

    /**
     * React Native exposes this module to JavaScript under this name, so renaming it breaks every
     * JS caller.
     */
    override fun getName() = "NativeNavigationBridge"

    @ReactMethod
    fun navigateTo(url: String) {
        val uri = Uri.parse(addSchemeToUrl(url))
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // Starting from the application context rather than an activity requires a new task,
        // otherwise startActivity throws.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        ContextCompat.startActivity(reactContext.applicationContext, intent, null)
    }

    @ReactMethod
    fun onBack() {
        val activity = reactContext.currentActivity as? AppCompatActivity
        // Does nothing when no activity is resumed or it is not an AppCompatActivity.
        activity?.supportFragmentManager?.popBackStack()
    }

    /**
     * The url is appended as-is, so "events/1" becomes "com-callevik-attendee:/events/1"; a
     * leading slash gives a double slash.
     */
    private fun addSchemeToUrl(url: String) = REGISTERED_SCHEME + url

    companion object {
        // com-callevik-attendee is string made up from dashed application id
        private const val REGISTERED_SCHEME = "com-callevik-attendee:/"
    }
}
