/*
 * Builds the settings screen from its view binding: createBinding sets the toolbar, shows or hides
 * the account rows according to whether a stored user profile exists, wires each row to log an
 * analytics event and then open a settings screen, a store page or a web page, and fills in the
 * version line. Most click handlers reach the activity through a null-checked let, so a tap that
 * arrives after detaching does nothing. The version text is computed once at binding time from
 * package information, and onStart records a screen view.
 */
package com.callevik.attendee.user

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.callevik.attendee.R
import com.callevik.attendee.databinding.UserSettingsFragmentBinding
import com.callevik.attendee.social.SettingsSocialFragment
import com.callevik.common.analytics.GAAction
import com.callevik.common.analytics.GACategory
import com.callevik.common.logs.ELog
import com.callevik.common.utilities.getPackageVersionCode
import com.callevik.common.utilities.getPackageVersionName
import com.callevik.network.utilities.transport.LocalizedHostProvider
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.fragments.LicensesFragment
import com.callevik.shared.fragments.SettingsLegalFragment
import com.callevik.shared.fragments.SettingsPushFragment
import com.callevik.shared.sync.UserProfileSync
import com.callevik.shared.utilities.DialogUtils
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.logGAEvent
import com.callevik.shared.utilities.logGAScreen
import com.callevik.shared.utilities.openUrlInChromeCustomTab

/**
 * Fragment which displays the user's account details and application settings.
 */
class UserSettingsFragment : CommonFragment<UserSettingsFragmentBinding>() {
    companion object {
        @JvmStatic
        fun screenBuilder(): ScreenBuilder {
            // Gives callers a builder that opens this fragment and tags its analytics with the
            // settings category.
            return ScreenBuilder(UserSettingsFragment::class.java).setGaCategory(GACategory.SETTINGS)
        }
    }

    /**
     * Used to inflate our fragment with the appropriate view layout.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): UserSettingsFragmentBinding {
        // The binding is inflated without attaching to the container, and the caller returns it as
        // the fragment's view.
        val binding = UserSettingsFragmentBinding.inflate(inflater, container, false)

        setToolbar(binding.toolbar)
        setActionBarTitle(R.string.settings)

        // Needs an attached activity at this point. A null profile means no signed-in user, so the
        // account-only rows below are hidden.
        val userProfile = UserProfileSync.currentProfile(activity!!)

        // The email, profile header, social and push rows all depend on the same null check, so a
        // signed-out user sees only the general rows.
        binding.settingsEmail.visibility = if (userProfile == null) View.GONE else View.VISIBLE
        binding.profileHeader.visibility = if (userProfile == null) View.GONE else View.VISIBLE
        binding.settingsSocial.visibility = if (userProfile == null) View.GONE else View.VISIBLE
        binding.settingsPush.visibility = if (userProfile == null) View.GONE else View.VISIBLE
        // Falls back to an empty string so a missing profile never leaves stale or null text in
        // the email row.
        binding.settingsEmail.text = userProfile?.email ?: ""

        binding.settingsSocial.setOnClickListener {
            logGAEvent(GAAction.SOCIAL_OPTIONS)
            activity?.let { fragmentActivity ->
                SettingsSocialFragment.screenBuilder(gaCategory).open(fragmentActivity)
            }
        }

        binding.settingsPush.setOnClickListener {
            logGAEvent(GAAction.NOTIFICATION_OPTIONS)
            activity?.let { fragmentActivity ->
                SettingsPushFragment.screenBuilder().open(fragmentActivity)
            }
        }

        binding.settingsEmail.setOnClickListener {
            // Tapping the email row starts the logout prompt rather than editing the address.
            DialogUtils.promptForLogout(activity!!, gaCategory)
        }

        binding.settingsRate.setOnClickListener {
            logGAEvent(GAAction.RATE_APP)

            // startActivity throws when no installed app handles the store URI, so the failure is
            // logged instead of crashing the screen.
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(RATE_URL)))
            } catch (throwable: Exception) {
                ELog.e("Error opening PlayStore from User Setting to rate the app.", throwable)
            }
        }

        binding.settingsFeedback.setOnClickListener {
            logGAEvent(GAAction.SUGGEST_IMPROVEMENT)

            activity?.let { fragmentActivity ->
                openUrlInChromeCustomTab(fragmentActivity, FEEDBACK_FORM_URL, useBottomSheet = false)
            }
        }

        binding.settingsLegal.setOnClickListener {
            logGAEvent(GAAction.LEGAL_OPTIONS)
            activity?.let { fragmentActivity ->
                SettingsLegalFragment.screenBuilder().open(fragmentActivity)
            }
        }

        binding.settingsHelp.setOnClickListener {
            logGAEvent(GAAction.VIEW_HELP)

            // The first placeholder takes the default locale's TLD and the second takes its
            // language, in that order.
            val supportUrl = String.format(SUPPORT_URL, LocalizedHostProvider.getDefaultLocaleTLD(), LocalizedHostProvider.getDefaultLocaleLanguage())

            activity?.let { fragmentActivity ->
                openUrlInChromeCustomTab(fragmentActivity, supportUrl, useBottomSheet = false)
            }
        }

        binding.settingsAcknowledgements.setOnClickListener {
            logGAEvent(GAAction.ACKNOWLEDGEMENT)
            LicensesFragment.screenBuilder().open(activity)
        }

        // Set once here, so the text is empty if the fragment had no context while the binding was
        // being created.
        binding.versionText.text = versionTitle

        return binding
    }

    /**
     * For example, a version name of 4.2 and a version code of 42 give the formatted category
     * string followed by " (42)".
     */
    private val versionTitle: String
        get() {
            // The context may be null if the fragment isn't attached.
            val context = this.context ?: return ""

            // grab the version name and code from the package information
            val packageVersionName = context.getPackageVersionName()
            val packageVersionCode = context.getPackageVersionCode()

            return context.getString(R.string.settings_app_version_category_name, packageVersionName) + " (" + packageVersionCode + ")"
        }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to this screen logs another view.
        logGAScreen("Settings")
    }
}
