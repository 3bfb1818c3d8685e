/*
 * Builds the user settings screen. Rows for the signed-in account are shown only when a user
 * profile exists, while the general rows are always wired. createBinding reads the profile once,
 * sets visibility and the email text, and attaches click listeners. Each listener logs an
 * analytics action before opening another screen, a browser tab, the store page or a logout
 * prompt. The version line and a screen-view event on each start finish the setup.
 */
package com.callevik.attendee.legacy.user

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.callevik.attendee.R
import com.callevik.attendee.databinding.UserSettingsFragmentBinding
import com.callevik.attendee.legacy.social.SettingsSocialFragment
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.common.utilities.getPackageVersionCode
import com.callevik.legacy.common.utilities.getPackageVersionName
import com.callevik.legacy.network.utilities.transport.LocalizedHostProvider
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.fragments.InnerSettingsPushFragment
import com.callevik.shared.fragments.LicensesFragment
import com.callevik.shared.fragments.SettingsLegalFragment
import com.callevik.shared.sync.UserProfileSync
import com.callevik.shared.utilities.DialogUtils
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.logAnalyticsEvent
import com.callevik.shared.utilities.logAnalyticsScreen
import com.callevik.shared.utilities.openUrlInChromeCustomTab

class UserSettingsFragment : CommonFragment<UserSettingsFragmentBinding>() {

    companion object {
        fun screenBuilder() = ScreenBuilder(UserSettingsFragment::class.java)
            .setAnalyticsCategory(AnalyticsCategory.SETTINGS)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): UserSettingsFragmentBinding {
        return UserSettingsFragmentBinding.inflate(inflater, container, false).apply {
            setToolbar(toolbar)
            setActionBarTitle(R.string.settings)

            // The profile is read only once, when the view is created. Signing in or out while the
            // view exists does not change these rows until the view is built again.
            val userProfile = UserProfileSync.currentProfile(requireActivity())
            // With no profile, the email, header, social and push rows are hidden. Rate, feedback,
            // legal, help, acknowledgements and version stay visible.
            var itemVisibility = View.GONE
            if (userProfile != null) {
                itemVisibility = View.VISIBLE
            }
            settingsEmail.visibility = itemVisibility
            profileHeader.visibility = itemVisibility
            settingsSocial.visibility = itemVisibility
            settingsPush.visibility = if (userProfile != null) View.VISIBLE else View.GONE

            // The email text falls back to an empty string both when there is no profile and when
            // the profile has no email.
            var email = ""
            if (userProfile != null) {
                email = userProfile.email ?: ""
            }
            settingsEmail.text = email

            settingsSocial.setOnClickListener {
                logAnalyticsEvent(AnalyticsAction.SOCIAL_OPTIONS)
                activity?.let { activity ->
                    SettingsSocialFragment.screenBuilder(analyticsCategory).open(activity)
                }
            }

            settingsPush.setOnClickListener {
                logAnalyticsEvent(AnalyticsAction.NOTIFICATION_OPTIONS)
                activity?.let { activity ->
                    InnerSettingsPushFragment.SettingsPushFragment.screenBuilder().open(activity)
                }
            }

            // Tapping the shown email opens the logout prompt rather than an email editor.
            settingsEmail.setOnClickListener {
                DialogUtils.promptForLogout(requireActivity(), analyticsCategory)
            }

            settingsRate.setOnClickListener {
                logAnalyticsEvent(AnalyticsAction.RATE_APP)
                // The market: URI needs an installed app that handles it. If none does,
                // startActivity throws, the exception is logged, and the tap has no visible
                // effect.
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.callevik.attendee")))
                }
                catch (e: Exception) {
                    ELog.e("Error opening PlayStore from User Setting to rate the app.", e)
                }
            }

            settingsFeedback.setOnClickListener {
                logAnalyticsEvent(AnalyticsAction.SUGGEST_IMPROVEMENT)
                activity?.let { activity ->
                    openUrlInChromeCustomTab(activity, "https://docs.google.com/forms/d/e/FEEDBACK_FORM_ID/viewform?usp=sf_link", false)
                }
            }

            settingsLegal.setOnClickListener {
                logAnalyticsEvent(AnalyticsAction.LEGAL_OPTIONS)
                activity?.let { activity ->
                    SettingsLegalFragment.screenBuilder().open(activity)
                }
            }

            settingsHelp.setOnClickListener {
                logAnalyticsEvent(AnalyticsAction.VIEW_HELP)
                // The first %s takes the default locale's TLD to pick the help host, and the
                // second %s takes its language as the lg parameter.
                val url = String.format("https://help%s.example/support/articleredirect?anum=11001&lg=%s", LocalizedHostProvider.defaultLocaleTLD, LocalizedHostProvider.defaultLocaleLanguage)

                activity?.let { activity ->
                    openUrlInChromeCustomTab(activity, url, false)
                }
            }

            settingsAcknowledgements.setOnClickListener {
                logAnalyticsEvent(AnalyticsAction.ACKNOWLEDGEMENT)
                // This is the only listener here that passes activity without a null check.
                LicensesFragment.screenBuilder().open(activity)
            }

            // Computed once at binding time, because version name and code do not change while the
            // app runs.
            versionText.text = getVersionTitle()
         }
    }

    /**
     * The resource string is formatted with the version name, then the version code is appended in
     * parentheses. For example, name 4.2 and code 420 give the formatted label followed by "
     * (420)". It returns an empty string when the fragment has no context.
     */
    private fun getVersionTitle(): String {
        return context?.let { context ->
            context.getString(
                R.string.settings_app_version_category_name,
                context.getPackageVersionName()
            ) + " (" + context.getPackageVersionCode() + ")"
        } ?: ""
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the fragment becomes visible again, so returning from any
        // sub-screen logs another "Settings" screen view.
        logAnalyticsScreen("Settings")
    }

}
