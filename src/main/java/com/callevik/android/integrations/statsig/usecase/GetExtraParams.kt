/*
 * Builds a map of four string entries that describe the client. Platform and device type are fixed
 * values, while the app version comes from GetAppVersionName and the login state comes from
 * IsUserLogged.
 */
package com.callevik.android.integrations.statsig.usecase

import com.callevik.auth.IsUserLogged
import javax.inject.Inject

class GetExtraParams @Inject constructor(
    private val getAppVersionName: GetAppVersionName,
    private val isUserLogged: IsUserLogged,
) {

    /**
     * The map is rebuilt on each call, so it reflects the version and login state at call time;
     * the login flag is stored as "true" or "false".
     */
    operator fun invoke() = mapOf(
        PLATFORM_KEY to PLATFORM_VALUE,
        DEVICE_TYPE_KEY to DEVICE_TYPE_VALUE,
        APP_VERSION_KEY to getAppVersionName.invoke(),
        LOGGED_IN_KEY to isUserLogged.logged().toString(),
    )

    private companion object {
        private const val PLATFORM_KEY = "Platform"
        private const val PLATFORM_VALUE = "android"
        private const val DEVICE_TYPE_KEY = "Device Type"
        private const val DEVICE_TYPE_VALUE = "mobile"
        private const val APP_VERSION_KEY = "App Version"
        private const val LOGGED_IN_KEY = "Logged In"
    }
}
