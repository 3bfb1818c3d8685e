/*
 * Asks the package manager whether any installed activity handles ACTION_VIEW for the pkpass MIME
 * type.
 */
package com.callevik.attendee.legacy.ticket.compose.domain

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build

private const val PkpassMimeType = "application/vnd.apple.pkpass"

class CanOpenPkpassFiles(
    private val packageManager: PackageManager
) {

    // True when at least one installed app can view pkpass files.
    operator fun invoke(): Boolean {
        val intent = Intent().apply {
            action = Intent.ACTION_VIEW
            type = PkpassMimeType
        }
        // MATCH_ALL, available from API 23, also returns activities without the DEFAULT category.
        // Older versions fall back to MATCH_DEFAULT_ONLY, which returns only activities with it.
        val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PackageManager.MATCH_ALL
        } else {
            PackageManager.MATCH_DEFAULT_ONLY
        }
        val activities = packageManager.queryIntentActivities(intent, flag)
        return activities.size > 0
    }
}
