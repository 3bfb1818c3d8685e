/*
 * Shows remote-configured banner dialogs on the screen the app reports as current. notifyScreen
 * starts a coroutine on the current fragment, which fetches the dialog config list and the remote
 * strings in turn, waits 500 ms, then checks each config entry against the screen name and its
 * gating rules. A match sets the in-memory userAlreadyInterrupted flag and writes a preference key
 * so that entry is skipped on later checks. showCustomBanner fills the dialog from remote strings
 * and sends the action button through handleAction to an external URL, a web view, a deep link or
 * a plain accept, each logging an analytics event.
 */
package com.callevik.attendee.legacy.common.utilities

import android.app.AlertDialog
import android.net.Uri
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.callevik.attendee.databinding.CustomBannerDialogBinding
import com.callevik.attendee.databinding.LikeDeferredLikeReminderDialogBinding
import com.callevik.attendee.legacy.activities.InnerMainActivity
import com.callevik.attendee.legacy.common.components.AttendeeComponent
import com.callevik.attendee.legacy.deeplink.AttendeeDeepLinkActivity
import com.callevik.attendee.legacy.models.BannerImage
import com.callevik.attendee.legacy.models.CustomBannerRemoteConfig
import com.callevik.attendee.legacy.models.NextScreen
import com.callevik.attendee.legacy.models.RemoteString
import com.callevik.common.analytics.GAAction
import com.callevik.common.analytics.GACategory
import com.callevik.common.logs.ELog
import com.callevik.common.utilities.packageVersionCode
import com.callevik.common.utilities.serializedName
import com.callevik.network.utilities.networking.suspendingNetworkCall
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.shared.activities.DeepLinkAction
import com.callevik.shared.activities.SharedApplication
import com.callevik.shared.fragments.WebViewFragment
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.AuthUtils
import com.callevik.shared.utilities.isFeatureFlagEnabled
import com.callevik.shared.utilities.openUrlInChromeCustomTab
import com.callevik.shared.utilities.picassoInstance
import java.util.Locale
import kotlinx.coroutines.delay

class CustomDialogUtils {

    /**
     * Set to true in handleRemoteConfig when a banner is shown; once true, notifyScreen returns at
     * once, and nothing in this class sets it back to false.
     */
    var userAlreadyInterrupted = false

    fun notifyScreen(
        activity: InnerMainActivity,
        classSimpleName: String,
        category: GACategory?
    ) {
        if (userAlreadyInterrupted) {
            return
        }
        // With no current fragment the safe call skips the launch, so no config is fetched for
        // this notification.
        activity.currentCommonFragment?.launch {
            processCustomDialog(
                activity = activity,
                classSimpleName = classSimpleName,
                category = category
            )
        }
    }

    private suspend fun processCustomDialog(
        activity: InnerMainActivity,
        classSimpleName: String,
        category: GACategory?
    ) {
        try {
            // A null call object throws RuntimeException, which the ConnectionException catch
            // below does not handle, so it leaves the coroutine.
            val dialogConfigCall = AttendeeComponent.component.remoteConfigService.dialogConfig
                ?: throw RuntimeException("SimpleCall<List> is null. Did you mock it properly? ")
            // The config is fetched and awaited before the strings request starts, so the two
            // requests run one after the other.
            val remoteConfig = suspendingNetworkCall {
                dialogConfigCall.execute()
            }
            val remoteStringsCall = AttendeeComponent.component.remoteConfigService.remoteStrings
                ?: throw RuntimeException("SimpleCall<List> is null. Did you mock it properly? ")
            val remoteStrings = suspendingNetworkCall {
                remoteStringsCall.execute()
            }
            // Waits 500 ms after both fetches finish before any entry is checked or shown.
            delay(500)
            handleRemoteConfig(
                activity = activity,
                remoteConfig = remoteConfig,
                remoteStrings = remoteStrings,
                classSimpleName = classSimpleName,
                category = category
            )
        } catch (exeception: ConnectionException) {
            // Only connection failures are caught; they are logged and no banner is shown for this
            // notification.
            ELog.e("Error fetching custom_banner_config", exeception)
        }
    }

    private fun handleRemoteConfig(
        activity: InnerMainActivity,
        remoteConfig: List<CustomBannerRemoteConfig>,
        remoteStrings: List<RemoteString>,
        classSimpleName: String,
        category: GACategory?
    ) {
        // The installed version code is compared with each entry's buildNumber below.
        val packageVersionCode = activity.packageVersionCode.toInt()
        remoteConfig.forEach { config ->
            val defaultSharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(activity)
            // The key is id followed by place, e.g. id "promo1" and place "home" give
            // "promo1home"; the same key is set to true once the banner is shown.
            val alreadyInterrupted =
                defaultSharedPreferences.getBoolean(config.id + config.place, false)
            // True when the entry may be shown: its feature flag is on, the app version is at
            // least buildNumber, login is not required or the user is logged in, and the key is
            // not yet set. Example: buildNumber 120 with version 118 gives false.
            val alreadyRedirected =
                isFeatureFlagEnabled(config.featureFlag) &&
                    packageVersionCode >= config.buildNumber &&
                    (!config.loggedInUsers || AuthUtils.isLoggedIn(SharedApplication.context)) &&
                    !alreadyInterrupted

            // Only the class name is lowercased, so place plus "fragment" must already be
            // lowercase: place "home" matches class "HomeFragment" as "homefragment", while place
            // "Home" never matches.
            if (alreadyRedirected && config.place + "fragment" ==
                classSimpleName.lowercase(
                        Locale.ROOT
                    )
            ) {
                // The loop keeps going after a match, so other entries in the same list that match
                // this screen are checked and shown in the same pass.
                userAlreadyInterrupted = true
                showCustomBanner(
                    activity = activity,
                    remoteConfig = config,
                    category = category,
                    remoteStrings = remoteStrings
                )
                // commit() writes the key synchronously, right after showCustomBanner returns.
                defaultSharedPreferences.edit()
                    .putBoolean(
                        config.id + config.place,
                        true
                    ).commit()
            }
        }
    }

    fun showCustomBanner(
        activity: InnerMainActivity,
        remoteConfig: CustomBannerRemoteConfig,
        category: GACategory?,
        remoteStrings: List<RemoteString>
    ) {
        // Inflated with no parent because the view becomes the dialog's content through setView.
        val bannerViewBinding = CustomBannerDialogBinding.inflate(LayoutInflater.from(activity), null, false)
        val bannerReminderAlert = AlertDialog.Builder(activity)
            .setView(bannerViewBinding.root)
            .create()

        // With a null category the method returns before logging or showing, and the built dialog
        // is dropped.
        category ?: return

        Analytics.logGAEvent(
            activity,
            category,
            GAAction.POP_UP_SHOWN,
            remoteConfig.id
        )

        // recoverString gives null when no remote string has the key, which leaves the TextView
        // empty.
        bannerViewBinding.customBannerTitle.text = recoverString(remoteStrings, remoteConfig.title)
        bannerViewBinding.customBannerDescription.text =
            recoverString(remoteStrings, remoteConfig.msg)

        val picasso = activity.picassoInstance
        // A value starting with "http" (which includes "https") is loaded from the network; any
        // other value is treated as a BannerImage name.
        remoteConfig.imageResource?.let { imageName ->
            if (imageName.startsWith("http")) {
                clearImageResource(bannerViewBinding)
                picasso.load(bannerViewBinding.bannerImageView, imageName)
            } else {
                setImageResource(imageName, bannerViewBinding)
            }
        }

        // The action button is made visible and wired only when the entry has an action.
        remoteConfig.action?.let { action ->
            bannerViewBinding.buttonGetStarted.visibility = View.VISIBLE
            bannerViewBinding.buttonGetStarted.text =
                recoverString(remoteStrings, action.actionName)
            bannerViewBinding.buttonGetStarted.setOnClickListener {
                handleAction(
                    activity = activity,
                    category = category,
                    remoteConfig = remoteConfig,
                    reminderAlert = bannerReminderAlert
                )
            }
        }

        // The cancel label is replaced only when a key is given; a key with no matching string
        // sets it to null.
        remoteConfig.cancelButton?.let { cancelKey ->
            bannerViewBinding.cancel.text = recoverString(remoteStrings, cancelKey)
        }
        // A skippable banner closes by outside touch, back, the cross or the cancel button, and
        // each path logs POP_UP_DISMISSED; otherwise those controls are hidden and cancelling is
        // blocked, leaving the action button as the only way to close it.
        if (remoteConfig.skippable) {
            bannerReminderAlert.setCanceledOnTouchOutside(true)
            bannerReminderAlert.setCancelable(true)

            bannerViewBinding.cross.setOnClickListener {
                Analytics.logGAEvent(
                    activity,
                    category,
                    GAAction.POP_UP_DISMISSED,
                    remoteConfig.id
                )
                bannerReminderAlert.dismiss()
            }
            bannerViewBinding.cancel.setOnClickListener {
                Analytics.logGAEvent(
                    activity,
                    category,
                    GAAction.POP_UP_DISMISSED,
                    remoteConfig.id
                )
                bannerReminderAlert.dismiss()
            }
            // Runs for back presses and outside touches, which cancel the dialog rather than going
            // through the click listeners above.
            bannerReminderAlert.setOnCancelListener {
                Analytics.logGAEvent(
                    activity,
                    category,
                    GAAction.POP_UP_DISMISSED,
                    remoteConfig.id
                )
                bannerReminderAlert.dismiss()
            }
        } else {
            bannerViewBinding.cross.visibility = View.GONE
            bannerViewBinding.cancel.visibility = View.GONE
            bannerReminderAlert.setCanceledOnTouchOutside(false)
            bannerReminderAlert.setCancelable(false)
        }

        bannerReminderAlert.show()
    }

    /**
     * Linear search in list order; with duplicate keys the first entry wins, and with no match the
     * result is null.
     */
    private fun recoverString(
        remoteStrings: List<RemoteString>,
        remoteStringKey: String?
    ): String? {
        return remoteStrings.firstOrNull { remoteString ->
            remoteString.key == remoteStringKey
        }?.value
    }

    private fun handleAction(
        activity: InnerMainActivity,
        category: GACategory?,
        remoteConfig: CustomBannerRemoteConfig,
        reminderAlert: AlertDialog
    ) {
        // A missing action or an unmatched target falls to the else branch, so the tap does
        // nothing and the dialog stays open.
        when (remoteConfig.action?.target) {
            NextScreen.OPEN_EXTERNAL -> {
                openExternal(activity, category, reminderAlert, remoteConfig)
            }
            NextScreen.OPEN_WEB_VIEW -> {
                openWebView(
                    activity,
                    category,
                    reminderAlert,
                    remoteConfig,
                    remoteConfig.action?.webViewTitle.orEmpty()
                )
            }
            NextScreen.OPEN_DEEP_LINK -> {
                openDeepLink(activity, category, reminderAlert, remoteConfig)
            }
            NextScreen.ACCEPT -> {
                Analytics.logGAEvent(
                    activity,
                    category,
                    GAAction.POP_UP_ACCEPT_BUTTON,
                    remoteConfig.id
                )
                reminderAlert.dismiss()
            }
            else -> {
                // NOOP
            }
        }
    }

    private fun openExternal(
        activity: InnerMainActivity,
        category: GACategory?,
        reminderAlert: AlertDialog,
        remoteConfig: CustomBannerRemoteConfig
    ) {
        // Without a URL the tap does nothing; with one, the dialog is dismissed and the event
        // logged before the tab opens.
        remoteConfig.action?.url?.let { urlString ->
            reminderAlert.dismiss()
            Analytics.logGAEvent(
                activity,
                category,
                GAAction.POP_UP_OPEN_EXTERNAL,
                remoteConfig.id
            )
            activity.openUrlInChromeCustomTab(urlString, false)
        }
    }

    private fun openWebView(
        activity: InnerMainActivity,
        category: GACategory?,
        reminderAlert: AlertDialog,
        remoteConfig: CustomBannerRemoteConfig,
        title: String
    ) {
        // Like openExternal, nothing happens without a URL, and the dialog is closed before the
        // web view screen is opened.
        remoteConfig.action?.url?.let { urlString ->
            reminderAlert.dismiss()
            Analytics.logGAEvent(
                activity,
                category,
                GAAction.POP_UP_OPEN_WEBVIEW,
                remoteConfig.id
            )
            WebViewFragment.screenBuilder(
                title,
                urlString,
                false,
                category
            )
                .open(activity)
        }
    }

    private fun openDeepLink(
        activity: InnerMainActivity,
        category: GACategory?,
        reminderAlert: AlertDialog,
        remoteConfig: CustomBannerRemoteConfig
    ) {
        remoteConfig.action?.url?.let { urlString ->
            val deepLinkActivity = AttendeeDeepLinkActivity.instance(SharedApplication.context)
            val deepLinkAction = deepLinkActivity.screenForUri(Uri.parse(urlString), false)

            reminderAlert.dismiss()
            Analytics.logGAEvent(
                activity,
                category,
                GAAction.POP_UP_OPEN_DEEPLINK,
                remoteConfig.id
            )

            when (deepLinkAction) {
                is DeepLinkAction.CustomNavigation -> {
                    deepLinkAction.navigation(activity)
                }
                is DeepLinkAction.ScreenBuilderNavigation -> {
                    // Only the last screen in the list is opened as the main view; an empty list
                    // opens nothing.
                    deepLinkAction.screens.lastOrNull()?.openAsMainView(activity)
                }
                else -> {
                    // no OP
                }
            }
        }
    }

    private fun setImageResource(
        imageName: String,
        viewBinding: CustomBannerDialogBinding
    ) {
        // A known BannerImage name clears the tint mode and frame background before setting its
        // drawable; an unknown name falls back to ITALIC_SIGN without clearing, so the layout's
        // tint and background remain.
        when {
            imageName == BannerImage.ITALIC_SIGN.serializedName -> {
                clearImageResource(viewBinding)
                viewBinding.bannerImageView.setImageDrawable(
                    SharedApplication.context.getDrawable(BannerImage.ITALIC_SIGN.value)
                )
            }
            imageName == BannerImage.ONLINE_PHONE.serializedName -> {
                clearImageResource(viewBinding)
                viewBinding.bannerImageView.setImageDrawable(
                    SharedApplication.context.getDrawable(BannerImage.ONLINE_PHONE.value)
                )
            }
            imageName == BannerImage.FAVORITES.serializedName -> {
                clearImageResource(viewBinding)
                viewBinding.bannerImageView.setImageDrawable(
                    SharedApplication.context.getDrawable(BannerImage.FAVORITES.value)
                )
            }
            imageName == BannerImage.CREATOR_COLLECTIONS.serializedName -> {
                clearImageResource(viewBinding)
                viewBinding.bannerImageView.setImageDrawable(
                    SharedApplication.context.getDrawable(BannerImage.CREATOR_COLLECTIONS.value)
                )
            }
            else -> {
                viewBinding.bannerImageView.setImageDrawable(
                    SharedApplication.context.getDrawable(
                        BannerImage.ITALIC_SIGN.value
                    )
                )
            }
        }
    }

    /**
     * Used before any remote or named image is set so the picture shows without the layout's tint
     * or framed background.
     */
    private fun clearImageResource(binding: CustomBannerDialogBinding) {
        binding.bannerImageView.imageTintMode = null
        binding.imageFrameContainer.background = null
    }

    /**
     * Both buttons only dismiss this dialog; no event is logged and nothing is stored.
     */
    private fun showDeferredLikeReminder(activity: FragmentActivity) {
        val dialogBinding = LikeDeferredLikeReminderDialogBinding.inflate(
            LayoutInflater.from(activity),
            null,
            false
        )
        val alertDialog = AlertDialog.Builder(activity)
            .setView(dialogBinding.root)
            .create()

        with(dialogBinding) {
            buttonGetStarted.setOnClickListener {
                alertDialog.dismiss()
            }
            cancelButton.setOnClickListener {
                alertDialog.dismiss()
            }
        }
        alertDialog.show()
    }
}
