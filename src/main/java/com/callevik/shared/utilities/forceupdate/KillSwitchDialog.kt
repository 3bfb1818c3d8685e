/*
 * Decides from three version numbers whether the running build must or should be updated, then
 * shows a blocking or dismissible dialog that opens the app's Play Store listing.
 * showKillSwitchDialogIfNeeded asks VersionUpdatePolicy for a status, records it as Develytics
 * session properties and hands off to one of two private builders. Each builder tracks an event
 * when its dialog is shown and when its buttons are used. Only the suggested dialog writes to
 * SettingsUtils, storing the requested version when the user taps update or ignore.
 */
package com.callevik.shared.utilities.forceupdate

import android.content.Intent
import android.net.Uri

import com.callevik.android.analytics.Develytics
import com.callevik.android.analytics.develytics.Event
import com.callevik.android.language.core.feature.Feature
import com.callevik.legacy.common.utilities.SettingsUtils
import com.callevik.platform.logger.Logger
import com.callevik.shared.R
import com.callevik.shared.activities.SimpleWrapperActivity
import com.callevik.shared.utilities.CallevikDialogBuilder
import com.callevik.shared.utilities.forceupdate.VersionUpdatePolicy.AppUpdateStatus
import javax.inject.Inject

class KillSwitchDialog @Inject constructor(
  private val logger: Logger,
  private val develytics: Develytics,
  private val versionUpdatePolicy: VersionUpdatePolicy,
) {

  /**
   * Shows a mandatory or suggested kill-switch dialog depending on how the current version
   * compares to the required and requested minimum versions.
   */
  internal fun showKillSwitchDialogIfNeeded(
    activity: SimpleWrapperActivity,
    minimumRequiredVersion: Long,
    minimumRequestedVersion: Long,
    currentVersion: Long,
  ) {
    logger.d(Feature.RemoteConfig, "required: $minimumRequiredVersion, requested: $minimumRequestedVersion, current: $currentVersion")
    // The market scheme with this package name targets the app's own store listing, and both
    // dialogs receive this same URL.
    val appStoreUrl = "market://details?id=${activity.packageName}"
    // The required check runs first and both comparisons are strict: with required 100 and
    // requested 120, current 90 gives Required, 110 gives Suggested and 120 gives None.
    val status = versionUpdatePolicy(minimumRequiredVersion, minimumRequestedVersion, currentVersion)

    if (status == AppUpdateStatus.Required) {
      logger.d(Feature.RemoteConfig, "Showing mandatory kill switch")
      develytics.addSessionProperty("force_update", "mandatory")
      // The version property holds whichever threshold triggered the dialog: the required one here
      // and the requested one in the branch below.
      develytics.addSessionProperty("force_update_version", "$minimumRequiredVersion")
      createMandatoryKillSwitch(activity, appStoreUrl, minimumRequiredVersion)
    } else if (status == AppUpdateStatus.Suggested) {
      logger.d(Feature.RemoteConfig, "Showing suggested kill switch")
      develytics.addSessionProperty("force_update", "suggested")
      develytics.addSessionProperty("force_update_version", "$minimumRequestedVersion")
      createSuggestedKillSwitch(activity, appStoreUrl, minimumRequestedVersion)
    } else if (status == AppUpdateStatus.None) {
      logger.d(Feature.RemoteConfig, "No suggested or required update needed")
    }
  }

  /**
   * Create the mandatory kill-switch dialog. We redirect the user to the Google Play Store, and
   * the dialog cannot be cancelled or dismissed.
   */
  private fun createMandatoryKillSwitch(
    activity: SimpleWrapperActivity,
    appStoreUrl: String,
    required: Long,
  ) {
    CallevikDialogBuilder(activity)
      .setTitle(activity.getString(
        R.string.killswitch_required_title,
        activity.getString(R.string.app_label)
      ))
      .setMessage(activity.getString(R.string.killswitch_required))
      .setPositiveButton(R.string.killswitch_required_update) {
        develytics.trackEvent(Event.UseCase("KillSwitchDialog", Feature.RemoteConfig, "Mandatory Kill Switch Update Tapped ($required)"))
        // The click only tracks an event and launches the store; nothing here closes the dialog or
        // finishes the activity.
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(appStoreUrl)))
      }
      .setCancelable(false)
      .setPersistent(true)
      .show()
    // Tracked right after show(), once per call, with the version embedded in the event name, for
    // example "Mandatory Kill Switch Shown (105)".
    develytics.trackEvent(Event.UseCase("KillSwitchDialog", Feature.RemoteConfig, "Mandatory Kill Switch Shown ($required)"))
  }

  /**
   * Create the suggested kill-switch dialog. We allow the user to easily send themselves to the
   * Google Play Store, or ignore the warning.
   */
  private fun createSuggestedKillSwitch(
    activity: SimpleWrapperActivity,
    appStoreUrl: String,
    requested: Long,
  ) {
    CallevikDialogBuilder(activity)
      .setTitle(R.string.killswitch_requested_title)
      .setMessage(activity.getString(R.string.killswitch_requested))
      .setPositiveButton(R.string.killswitch_requested_update) {
        develytics.trackEvent(Event.UseCase("KillSwitchDialog", Feature.RemoteConfig, "Suggested Kill Switch Update Tapped ($requested)"))
        // Update and ignore both store the requested version under MINIMUM_BUILD_WARNING, but the
        // cancel listener below does not, so a cancelled dialog leaves the stored value as it was.
        SettingsUtils.setString(activity, SettingsUtils.StringKey.MINIMUM_BUILD_WARNING, "$requested")
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(appStoreUrl)))
      }
      .setNegativeButton(R.string.killswitch_ignore) {
        SettingsUtils.setString(activity, SettingsUtils.StringKey.MINIMUM_BUILD_WARNING, "$requested")
        develytics.trackEvent(Event.UseCase("KillSwitchDialog", Feature.RemoteConfig, "Suggested Kill Switch Not Now Tapped ($requested)"))
      }
      .setOnCancelListener {
        // Runs when the dialog is cancelled rather than closed by a button, and only tracks the
        // event.
        develytics.trackEvent(Event.UseCase("KillSwitchDialog", Feature.RemoteConfig, "Suggested Kill Switch Dismiss Tapped ($requested)"))
      }
      .show()
    // Unlike the mandatory dialog's shown event, this event name carries no version number.
    develytics.trackEvent(Event.UseCase("KillSwitchDialog", Feature.RemoteConfig, "Suggested Kill Switch shown"))
  }
}
