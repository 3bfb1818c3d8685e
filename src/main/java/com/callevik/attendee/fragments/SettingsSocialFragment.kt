/*
 * Shows a single settings row for the Facebook connection and toggles that connection when the row
 * is tapped. createBinding sets up the toolbar and an empty SettingsAdapter. display then builds
 * the row from the current access token and profile and hands it to that adapter. display runs on
 * every onResume and whenever onEventMainThread receives a UserStateChange, so the row follows
 * login changes; onResume also asks the SDK to fetch the profile for the current token. Tapping
 * while logged in asks for confirmation before disconnecting and clearing the main activity's feed
 * state, and tapping while logged out logs analytics events and starts the connect flow.
 */
package com.callevik.attendee.fragments

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.R
import com.callevik.attendee.activities.MainActivity
import com.callevik.common.eventbus.UserStateChange
import com.callevik.components.kotlin.addDivider
import com.callevik.components.ui.adapter.SettingsAdapter
import com.callevik.components.ui.adapter.SettingsRow
import com.callevik.components.ui.adapter.SettingsRowType
import com.callevik.shared.databinding.SettingsFragmentBinding
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.CallevikDialogBuilder
import com.callevik.shared.utilities.FacebookUtils
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.logGAEvent
import com.facebook.Profile

class SettingsSocialFragment : CommonFragment<SettingsFragmentBinding?>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SettingsFragmentBinding {
        val shared = SettingsFragmentBinding.inflate(inflater, container, false)

        // Toolbar
        setToolbar(shared.toolbar)
        setActionBarTitle(R.string.facebook)

        // Rows
        val recyclerview = shared.recyclerview
        // The adapter starts empty; display fills it later and returns early if it is absent.
        recyclerview.adapter = SettingsAdapter()
        recyclerview.addDivider()
        return shared
    }

    fun display() {
        // The profile is read only when a token exists, so without a token the row shows the
        // generic Facebook title and no subtitle.
        val token: String? = FacebookUtils.accessToken()
        var profile: Profile? = null
        if (token != null) {
            profile = Profile.getCurrentProfile()
        }
        // Returns without change when the binding or recyclerview is null, or when the adapter is
        // not a SettingsAdapter.
        val adapter: SettingsAdapter = binding?.recyclerview?.getAdapter() as? SettingsAdapter ?: return

        val rows: MutableList<SettingsRow> = ArrayList<SettingsRow>()

        // Facebook
        val facebook = SettingsRow(
            type = SettingsRowType.LINK,
            title = profile?.name ?: getString(R.string.facebook),
            subtitle = if (profile != null) FacebookUtils.getSavedFacebookUserEmail(activity) else null,
            checked = FacebookUtils.isLoggedInToFacebook(context!!),
            onClick = {
                val context: Context? = getContext()
                if (context == null) return@SettingsRow
                if (FacebookUtils.isLoggedInToFacebook(context)) {
                    // Disconnecting needs confirmation; the dialog is cancelable and the cancel
                    // button has no action, so dismissing it leaves the connection as it is.
                    val builder = CallevikDialogBuilder(context)
                        .setTitle(R.string.facebook_disconnect_title)
                        .setMessage(R.string.facebook_disconnect_subtitle)
                        .setCancelable(true)
                        .setNegativeButton(R.string.cancel, null)
                        .setPositiveButton(R.string.facebook_connect_disconnect) {
                            logGAEvent(Analytics.GAAction.FACEBOOK_DISCONNECT)
                            // The feed state is cleared right after disconnecting, through the
                            // MainActivity reached from the context captured at click time.
                            FacebookUtils.disconnectFromFacebook(context)

                            // Clear News Feed
                            MainActivity.fromContext(context).feedState.clear()
                        }
                    builder.show()
                } else {
                    // Log
                    logGAEvent(Analytics.GAAction.FACEBOOK_CONNECT)
                    // A connect tap logs two events, and the second is tagged with the Settings
                    // source.
                    logGAEvent(Analytics.GAAction.CLICK_FACEBOOK_CONNECT, "Settings")

                    // Connect
                    val activity = activity!!
                    // !! throws if the fragment is detached when the click arrives.
                    FacebookUtils.connectToFacebook(activity)
                }
            }
        )
        rows.add(facebook)
        // Hands the one-row list to the adapter on every display call.
        adapter.setData(rows)
    }

    override fun onResume() {
        super.onResume()
        display()
        // display has already read the profile that was current before this fetch, so a refreshed
        // profile shows only on a later display call.
        Profile.fetchProfileForCurrentAccessToken()
    }

    /**
     * Reacts to a user state change
     */
    fun onEventMainThread(ignored: UserStateChange?) {
        // Rebuilds the row so its title, subtitle and checked state follow the new login state.
        display()
    }

    companion object {
        @JvmStatic
        fun screenBuilder(gaCategory: Analytics.GACategory): ScreenBuilder {
            // Only the analytics category is passed, because display reads all its state from
            // FacebookUtils and Profile.
            return ScreenBuilder(SettingsSocialFragment::class.java)
                .setGaCategory(gaCategory)
        }
    }
}
