/*
 * Builds the custom targets that the share sheet shows first for a URL. It queries the apps that
 * open the shareable URL and collects their package names, skipping this app's own package. It
 * then queries the apps that open a fixed https URL and keeps only those whose package was not
 * collected. Each returned target carries the shareable URL, the activity class name, the package
 * and the activity's loaded label.
 */
package com.callevik.android.features.share.presentation.usecase

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.collection.ArraySet
import com.callevik.android.features.share.presentation.model.ShareSheetCustomTarget
import javax.inject.Inject

class FindShareSheetInitialTargets @Inject constructor() {

    internal operator fun invoke(
        packageManager: PackageManager,
        ownPackageName: String,
        shareableUrl: String
    ): Array<ShareSheetCustomTarget> {

        // Filled as a side effect of the first query and read by the second, so the first query
        // has to run before the second.
        val packagesToExclude = ArraySet<String>()

        val browsersIntent = Intent(Intent.ACTION_VIEW, Uri.parse(shareableUrl))

        // Every other app that opens the shareable URL is excluded from the returned targets
        val browsers = packageManager.queryIntentActivities(browsersIntent, 0)
            .mapNotNull {
                val packageName = it.activityInfo.packageName
                if (packageName != ownPackageName) {
                    packagesToExclude.add(packageName)
                    it.toShareSheetCustomTarget(shareableUrl, packageManager)
                } else {
                    null
                }
            }

        val otherApps = packageManager.queryIntentActivities(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://www.events.example")),
            0
        )
            .mapNotNull {
                // The own package is never put in the exclusion set, so this app stays in the
                // result if it handles the fixed URL.
                if (!packagesToExclude.contains(it.activityInfo.packageName)) {
                    // Even for targets found through the fixed URL, the target is built with the
                    // shareable URL.
                    it.toShareSheetCustomTarget(shareableUrl, packageManager)
                } else {
                    null
                }
            }

        return otherApps.toTypedArray()
    }

    private fun ResolveInfo.toShareSheetCustomTarget(
        url: String,
        packageManager: PackageManager
    ): ShareSheetCustomTarget {
        return ShareSheetCustomTarget(
            url,
            activityInfo.name,
            activityInfo.packageName,
            loadLabel(packageManager)
        )
    }
}
