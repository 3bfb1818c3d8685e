package com.callevik.shared.activities

import androidx.core.content.pm.PackageInfoCompat

/**
 * Runs once remote config is fetched and activated: shows the kill-switch dialog when this build
 * is below the build the remote config requires or requests.
 */
class FirebaseListener(private val activity: SimpleWrapperActivity) : () -> Unit {
  override fun invoke() {
    if (activity.isFinishing) return
    val packageInfo = activity.packageManager.getPackageInfo(activity.packageName, 0)
    activity.killSwitchDialog.showKillSwitchDialogIfNeeded(
      activity,
      activity.firebaseRemoteConfig.getMinimumBuildRequired(),
      activity.firebaseRemoteConfig.getMinimumBuildRequested(),
      PackageInfoCompat.getLongVersionCode(packageInfo),
    )
  }
}
