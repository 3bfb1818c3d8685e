/*
 * Returns the package name of each activity the package manager reports for an intent, with no
 * query flags, so one package with several matching activities appears several times.
 */
package com.callevik.android.features.shareevent.presentation

import android.content.Intent
import android.content.pm.PackageManager

class FindAppsHandlingIntent {
    operator fun invoke(
        packageManager: PackageManager,
        intent: Intent
    ): List<String> = packageManager
        .queryIntentActivities(intent, 0)
        .map { it.activityInfo.packageName }
}
