/*
 * Builds the settings screen: it sets the toolbar and title, shows or hides the account rows
 * depending on whether a user profile exists, and wires each row to log an analytics action and
 * then open a sub-screen, a dialog, the store listing or a web page. The social row also needs an
 * experiment flag to be on. All wiring happens once, when the binding is inflated. onStart records
 * a screen view, versionTitle fills the version line at the bottom, and screenBuilder opens the
 * screen under the settings analytics category.
 */
package com.callevik.attendee.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.callevik.attendee.R
import com.callevik.attendee.databinding.AttendeeSettingsFragmentBinding
import com.callevik.common.utilities.getPackageVersionCode
import com.callevik.common.utilities.openUrlInChromeCustomTab
import com.callevik.models.common.Experiment
import com.callevik.network.utilities.transport.LocalizedHostProvider
import com.callevik.shared.database.JanusDao
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.fragments.LicensesFragment
import com.callevik.shared.fragments.SettingsLegalFragment
import com.callevik.shared.fragments.SettingsPushFragment
import com.callevik.shared.sync.UserProfileSync
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.logGAEvent
import com.callevik.shared.utilities.logGAScreen
import com.callevik.shared.utilities.DialogUtils
import com.callevik.shared.utilities.ScreenBuilder

class AttendeeSettingsFragment : CommonFragment<AttendeeSettingsFragmentBinding>() {

    override fun createBinding(
            inflater: LayoutInflater,
            container: ViewGroup?
    ): AttendeeSettingsFragmentBinding =
            AttendeeSettingsFragmentBinding.inflate(inflater, container, false).apply {
                setToolbar(toolbar)
                setActionBarTitle(R.string.settings)

                // The profile decides what is shown. With no profile (null), the email, header and
                // push rows are hidden. The social row also needs the experiment flag. activity!!
                // throws if the fragment has no activity when the binding is created.
                val profile = UserProfileSync.currentProfile(activity!!)
                val socialSettingsExperimentEnabled = JanusDao.isEnabled(Experiment.EXP_EB_68502_FACEBOOK_ANDROID)

                settingsEmail.visibility = if (profile == null) View.GONE else View.VISIBLE
                profileHeader.visibility = if (profile == null) View.GONE else View.VISIBLE
                settingsSocial.visibility = if (socialSettingsExperimentEnabled && profile != null) View.VISIBLE else View.GONE
                settingsPush.visibility = if (profile == null) View.GONE else View.VISIBLE
                // With no profile the email text becomes an empty string, but the row is hidden in
                // that case anyway.
                val profileEmail = profile?.email ?: ""
                settingsEmail.text = profileEmail

                settingsSocial.setOnClickListener {
                    logGAEvent(Analytics.GAAction.SOCIAL_OPTIONS)
                    // If the fragment has lost its activity by the time of the tap, activity?.let
                    // skips the navigation, but the analytics action has already been logged.
                    activity?.let {
                        SettingsSocialFragment.screenBuilder(gaCategory).open(it)
                    }
                }

                settingsPush.setOnClickListener {
                    logGAEvent(Analytics.GAAction.NOTIFICATION_OPTIONS)
                    activity?.let {
                        SettingsPushFragment.screenBuilder().open(it)
                    }
                }

                settingsEmail.setOnClickListener {
                    // Tapping the email row does not edit the address. It asks the user to confirm
                    // logging out.
                    DialogUtils.promptForLogout(activity!!, gaCategory)
                }

                settingsRate.setOnClickListener {
                    logGAEvent(Analytics.GAAction.RATE_APP)
                    // The market URI carries the app's own package id, so it points at this app's
                    // listing.
                    val intent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.callevik.attendee")
                    )
                    // The market scheme is resolved by the store app; with no store app the tap
                    // does nothing.
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                    }
                }

                settingsFeedback.setOnClickListener {
                    logGAEvent(Analytics.GAAction.SUGGEST_IMPROVEMENT)
                    activity?.let {
                        openUrlInChromeCustomTab(
                                it,
                                "https://docs.google.com/forms/d/e/1FAIpQLSen46svwE0AHZFNWmS_wtc2m0pmUJfVk3hjv7VjF3jgu12SrA/viewform?usp=sf_link",
                                false
                        )
                    }
                }

                settingsLegal.setOnClickListener {
                    logGAEvent(Analytics.GAAction.LEGAL_OPTIONS)
                    activity?.let {
                        ScreenBuilder(SettingsLegalFragment::class.java).open(it)
                    }
                }

                settingsHelp.setOnClickListener {
                    logGAEvent(Analytics.GAAction.VIEW_HELP)
                    activity?.let {
                        // String.format fills the two %s placeholders in order: the default locale
                        // TLD completes the host name, and the default locale language becomes the
                        // lg query value.
                        @Suppress("SpellCheckingInspection")
                        openUrlInChromeCustomTab(it, String.format("https://www.ticketing-site%s.example/support/articleredirect?anum=11001&lg=%s", LocalizedHostProvider.defaultLocaleTLD, LocalizedHostProvider.defaultLocaleLanguage), false)
                    }
                }

                settingsAcknowledgements.setOnClickListener {
                    logGAEvent(Analytics.GAAction.ACKNOWLEDGEMENT)
                    LicensesFragment.screenBuilder().open(this@AttendeeSettingsFragment.activity)
                }

                // The version line is set once, at inflation. If the fragment has no context at
                // that moment, versionTitle gives an empty string.
                versionText.text = versionTitle
            }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so coming back from any sub-screen records another "Settings"
        // screen view.
        logGAScreen("Settings")
    }

    /**
     * Returns the localized app version label followed by the version code in parentheses.
     */
    val versionTitle: String
        get() {
            // Returns an empty string when the fragment is not attached to a context, instead of
            // throwing.
            val context = this.context ?: return ""
            // The version code is passed as the argument of the localized template, and the same
            // code is then appended in parentheses. For example, code 512 gives the formatted
            // label followed by " (512)".
            return "${context.getString(R.string.settings_app_version_category_name, getPackageVersionCode(context))} (${getPackageVersionCode(context)})"
        }

    companion object {

        @JvmStatic
        fun screenBuilder() = ScreenBuilder(AttendeeSettingsFragment::class.java).setGaCategory(Analytics.GACategory.SETTINGS)
    }

}
