package com.callevik.shared.utilities.forceupdate

import javax.inject.Inject

/**
 * Contains the application logic that defines whether we require, suggest, or don't need updates
 * for the Android app.
 */
class VersionUpdatePolicy @Inject constructor() {
  sealed class AppUpdateStatus {
    data object None : AppUpdateStatus()
    data object Required : AppUpdateStatus()
    data object Suggested : AppUpdateStatus()
  }

  /**
   * Strict comparisons: a current build equal to a threshold passes it. Example with required 100,
   * requested 120: build 99 gives Required, 110 gives Suggested, 120 gives None. If requested is
   * at or below required, Suggested is never returned.
   */
  operator fun invoke(
    minimumRequiredVersion: Long,
    minimumRequestedVersion: Long,
    currentVersion: Long,
  ): AppUpdateStatus {
    if (currentVersion < minimumRequiredVersion) {
      return AppUpdateStatus.Required
    }
    if (currentVersion < minimumRequestedVersion) {
      return AppUpdateStatus.Suggested
    }
    return AppUpdateStatus.None
  }
}
