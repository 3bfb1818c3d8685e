/*
 * Holds process-wide test switches read by other code, such as isUnitTest, which makes
 * LiveEvent.emit set values directly. Also resets stored app state between tests.
 */
package com.callevik.legacy.common.utilities

import android.content.Context
import android.preference.PreferenceManager

class TestUtils {

    companion object {
        @JvmField
        var isRunningTests = false
        @JvmField
        var isUnitTest: Boolean = false

        /**
         * Only this class can assign it.
         */
        var oauthToken: String? = null
            private set

        var fakeOauthEmail: String? = null
            private set

        @JvmField
        var isSyncEnabled: Boolean = true
        @JvmField
        var forceEmptyFragment: Boolean = true

        @JvmField
        var forcedOrientation: Int? = null

        private val featureFlags = mutableMapOf<String, Boolean>()

        /**
         * Clears the default shared preferences and the APP, SEARCH and USER settings stores, then
         * asks the application to reset its tables when it implements TestResettableApplication.
         */
        fun resetAppState(context: Context) {
            // Target default shared preferences
            val prefs = PreferenceManager.getDefaultSharedPreferences(context).edit()
            prefs.clear()
            prefs.apply()

            // Target major databases of the app
            SettingsUtils.clearSettings(context, SettingsUtils.Settings.APP)
            SettingsUtils.clearSettings(context, SettingsUtils.Settings.SEARCH)
            SettingsUtils.clearSettings(context, SettingsUtils.Settings.USER)

            // Notify active database service to reset
            val application =
                (context.applicationContext as? TestResettableApplication)
            application?.resetAllTables()
        }

        /**
         * Returns null for any key not in the map.
         */
        fun getFeatureFlag(key: String) = featureFlags[key]
    }

    interface TestResettableApplication {
        fun resetAllTables()
    }
}
