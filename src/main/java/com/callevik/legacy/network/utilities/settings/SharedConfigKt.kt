@file:JvmName("SharedConfigKt")

package com.callevik.legacy.network.utilities.settings

import android.content.Context
import android.preference.PreferenceManager
import com.callevik.legacy.network.R

/*
 * Host Config Helpers
 * This code is deprecated.
 */

/** Returns the configured server name, falling back to the default server resource. */
@Suppress("unused")
@Deprecated("Read KDoc for more information")
fun Context.getHost(): String {
    // The default only applies when the key is absent; a stored empty string is returned as is.
    return PreferenceManager.getDefaultSharedPreferences(this).getString(
        "server_override",
        resources.getString(R.string.default_server)
    )
}

/** Returns the web host built from the configured server name. */
@Deprecated("Read KDoc for more information")
fun Context.getWebHost() = "https://www.${getHost()}.com"

/** Returns the API host built from the configured server name. */
@Deprecated("Read KDoc for more information")
fun Context.getApiHost() = "https://www.${getHost()}api.com"
