package com.callevik.android.platform.storage.domain

import android.content.SharedPreferences

/**
 * The server (host name) the app talks to: the `server_override` preference when one was set
 * (from the developer settings), else [defaultServer].
 */
class ServerSharedPreferences(
    private val preferences: SharedPreferences,
    private val defaultServer: String,
) {
    fun getServer(): String = preferences.getString(SERVER_OVERRIDE, defaultServer) ?: defaultServer

    fun setServer(host: String) {
        preferences.edit().putString(SERVER_OVERRIDE, host).apply()
    }

    private companion object {
        const val SERVER_OVERRIDE = "server_override"
    }
}
