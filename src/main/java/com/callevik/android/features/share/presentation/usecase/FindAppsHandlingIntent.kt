/*
 * Lists the package name of every activity that can resolve the given intent, asking the package
 * manager with no query flags.
 */
package com.callevik.android.features.share.presentation.usecase

import android.content.Intent
import android.content.pm.PackageManager
import javax.inject.Inject

class FindAppsHandlingIntent @Inject constructor() {

    internal operator fun invoke(packageManager: PackageManager, intent: Intent): List<String> {
        return packageManager
            .queryIntentActivities(intent, 0)
            .map { it.activityInfo.packageName }
    }
}
