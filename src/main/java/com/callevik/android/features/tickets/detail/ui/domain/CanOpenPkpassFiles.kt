/*
 * Checks whether any installed app can view pkpass files by asking the package manager which
 * activities resolve a view intent with that MIME type.
 */
package com.callevik.android.features.tickets.detail.ui.domain

import android.content.Intent
import android.content.pm.PackageManager

class CanOpenPkpassFiles(private val packageManager: PackageManager) {

    operator fun invoke(): Boolean =
        Intent().run {
            action = Intent.ACTION_VIEW
            type = pkPassMimeType
            // MATCH_ALL also counts activities without the default category, and a single match is
            // enough to return true.
            packageManager.queryIntentActivities(this, PackageManager.MATCH_ALL).isNotEmpty()
        }

    private companion object {
        const val pkPassMimeType = "application/vnd.apple.pkpass"
    }
}
