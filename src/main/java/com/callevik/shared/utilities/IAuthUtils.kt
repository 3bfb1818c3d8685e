/*
 * Declares logout, with or without navigation, and broadcasting of user state changes.
 */
package com.callevik.shared.utilities

import android.content.Context

interface IAuthUtils {

    fun doLogoutWithoutNavigation(context: Context)
    fun doLogout(context: Context)
    fun broadcastUserStateChange(significant: Boolean)
}
