/*
 * Shows a settings screen with a single Facebook row that connects or disconnects the account.
 * createBinding sets up the toolbar and an empty SettingsAdapter. display then rebuilds the row
 * from the current token, profile and saved email, and it runs on every resume and on each
 * UserStateChange event. Tapping the row either asks the user to confirm a disconnect or starts
 * the connect flow, depending on the login state at the moment of the tap.
 */
package com.callevik.attendee.social

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.R
import com.callevik.attendee.activities.InnerMainActivity
import com.callevik.common.analytics.GAAction
import com.callevik.common.analytics.GACategory
import com.callevik.common.eventbus.UserStateChange
import com.callevik.components.kotlin.addDivider
import com.callevik.components.ui.adapter.SettingsAdapter
import com.callevik.components.ui.adapter.SettingsRow
import com.callevik.components.ui.adapter.SettingsRowType
import com.callevik.shared.databinding.SettingsFragmentBinding
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.utilities.CallevikDialogBuilder
import com.callevik.shared.utilities.FacebookUtils
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.logGAEvent
import com.facebook.Profile

/**
 * Captures the Facebook settings.
 */
class SettingsSocialFragment : CommonFragment<SettingsFragmentBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SettingsFragmentBinding {
        val binding = SettingsFragmentBinding.inflate(inflater, container, false)

        setToolbar(binding.toolbar)

        setActionBarTitle(R.string.facebook)

        // The adapter starts empty here and display fills it. display does nothing if the adapter
        // is missing or is not a SettingsAdapter.
        binding.recyclerview.adapter = SettingsAdapter()
        binding.recyclerview.addDivider()

        return binding
    }

    fun display() {
        // Without an access token the profile counts as absent. The row then falls back to the
        // generic Facebook title and shows no email, even if a cached Profile exists.
        val currentProfile = if (FacebookUtils.accessToken() == null) null else Profile.getCurrentProfile()
        val adapter = binding?.recyclerview?.adapter

        if (adapter is SettingsAdapter)  {
            val data: MutableList<SettingsRow> = ArrayList()
            val userName = currentProfile?.name ?: getString(R.string.facebook)
            val userEmail = if (currentProfile == null) null else FacebookUtils.getSavedFacebookUserEmail(activity)

            val row = SettingsRow(SettingsRowType.LINK,
                    userName,
                    userEmail,
                    null,
                    FacebookUtils.isLoggedInToFacebook(requireContext()),
                    false,
                    {
                        // The login state is checked again when the row is tapped, not taken from
                        // the flag passed above. The branch therefore follows the state at tap
                        // time, even if the row has not been redrawn since.
                        context?.let { context ->
                            if (FacebookUtils.isLoggedInToFacebook(context)) {
                                CallevikDialogBuilder(context)
                                        .setTitle(R.string.facebook_disconnect_title)
                                        .setMessage(R.string.facebook_disconnect_subtitle)
                                        .setCancelable(true)
                                        .setNegativeButton(R.string.cancel, null)
                                        .setPositiveButton(R.string.facebook_connect_disconnect) {
                                            logGAEvent(GAAction.FACEBOOK_DISCONNECT)
                                            FacebookUtils.disconnectFromFacebook(context)
                                            // After disconnecting, the main activity's feed state
                                            // is cleared, if it has one.
                                            InnerMainActivity.MainActivity.fromContext(context).feedState?.clear()
                                        }
                                        .show()
                            } else {
                                logGAEvent(GAAction.FACEBOOK_CONNECT)
                                logGAEvent(GAAction.CLICK_FACEBOOK_CONNECT, "Settings")
                                // requireActivity throws if the fragment is no longer attached
                                // when the tap is handled.
                                FacebookUtils.connectToFacebook(requireActivity())
                            }
                        }
                    })

            data.add(row)
            adapter.setData(data)
        }
    }

    override fun onResume() {
        super.onResume()
        // display runs before the profile fetch, so the first draw uses whatever profile is
        // already cached.
        display()
        Profile.fetchProfileForCurrentAccessToken()
    }

    /**
     * Any user state change redraws the row. The event's contents are not read.
     */
    fun onEventMainThread(@Suppress("UNUSED_PARAMETER") ignored: UserStateChange) {
        display()
    }

    companion object {
        @JvmStatic
        fun screenBuilder(gaCategory: GACategory) = ScreenBuilder(SettingsSocialFragment::class.java)
            .setGaCategory(gaCategory)
    }
}
