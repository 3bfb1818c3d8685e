/*
 * Shows a one-row settings screen for the Facebook link, where tapping the row connects the
 * account or asks before disconnecting it. createBinding installs an empty SettingsAdapter, and
 * display() rebuilds its single row from the current access token, profile and saved email.
 * display() runs on every resume and whenever a UserStateChange event arrives. That way the row
 * follows logins and logouts made in the Facebook flow or elsewhere in the app.
 */
package com.callevik.attendee.legacy.social

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.R
import com.callevik.attendee.legacy.activities.InnerMainActivity
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.eventbus.UserStateChange
import com.callevik.legacy.components.kotlin.addDivider
import com.callevik.legacy.components.ui.adapter.SettingsAdapter
import com.callevik.legacy.components.ui.adapter.SettingsRow
import com.callevik.legacy.components.ui.adapter.SettingsRowType
import com.callevik.shared.databinding.SettingsFragmentBinding
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.utilities.CallevikDialogBuilder
import com.callevik.shared.utilities.FacebookUtils
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.logAnalyticsEvent
import com.facebook.Profile

/**
 * Fragment displaying settings for social networks.
 */
class SettingsSocialFragment : CommonFragment<SettingsFragmentBinding>() {

    /**
     * The caller's analytics category is passed through, so events from this screen are attributed
     * to the place that opened it.
     */
    companion object {
        /**
         * Returns the screen builder to build this fragment
         * @param analyticsCategory Source category for analytics
         * @return screen builder for this fragment
         */
        fun screenBuilder(analyticsCategory: AnalyticsCategory) = ScreenBuilder(SettingsSocialFragment::class.java)
            .setAnalyticsCategory(analyticsCategory)
    }

    /**
     * The adapter starts empty and is filled only by display(), which finds it again through the
     * binding. If the adapter type changes, the cast in display() yields null and the list stays
     * blank.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SettingsFragmentBinding {
        return SettingsFragmentBinding.inflate(inflater, container, false).apply {
            setToolbar(toolbar)
            setActionBarTitle(R.string.facebook)

            recyclerview.adapter = SettingsAdapter()
            recyclerview.addDivider()
        }
    }

    override fun onResume() {
        super.onResume()

        // Rebuilding on each resume picks up a connection made in the Facebook login flow that
        // this fragment launched.
        display()

        // Ask again for the profile of the current access token.
        Profile.fetchProfileForCurrentAccessToken()
    }

    /**
     * The event's contents are not read; any user state change simply redraws the row from the
     * current Facebook state.
     */
    fun onEventMainThread(@Suppress("UNUSED_PARAMETER") ignored: UserStateChange) {
        display()
    }

    /**
     * Display actual content of the fragment.
     */
    fun display() {
        // binding is null once the view is gone, and then the safe calls below skip setData
        // entirely.
        val recyclerView = binding?.recyclerview

        // Each lookup depends on the previous one. Without a token, profile and savedEmail are
        // both null, so the row shows the R.string.facebook title with no subtitle.
        val accessToken = FacebookUtils.accessToken()
        val profile = if (accessToken != null) Profile.getCurrentProfile() else null
        val savedEmail = if (profile != null) FacebookUtils.getSavedFacebookUserEmail(activity) else null

        (recyclerView?.adapter as? SettingsAdapter)?.setData(
            arrayListOf(
                SettingsRow(
                    SettingsRowType.LINK,
                    profile?.name ?: getString(R.string.facebook),
                    savedEmail,
                    null,
                    FacebookUtils.isLoggedInToFacebook(context!!),
                    itemClickListener = {
                        context?.let { context ->
                            if (FacebookUtils.isLoggedInToFacebook(context)) {
                                // Confirm Disconnect from Facebook
                                CallevikDialogBuilder(context)
                                    .setTitle(R.string.facebook_disconnect_title)
                                    .setMessage(R.string.facebook_disconnect_subtitle)
                                    .setCancelable(true)
                                    .setNegativeButton(R.string.cancel, null)
                                    .setPositiveButton(R.string.facebook_connect_disconnect) {
                                        // The feed state is cleared after disconnecting so content
                                        // loaded under the Facebook session is not kept.
                                        logAnalyticsEvent(AnalyticsAction.FACEBOOK_DISCONNECT)
                                        FacebookUtils.disconnectFromFacebook(context)
                                        InnerMainActivity.MainActivity.fromContext(context).feedState?.clear()
                                    }
                                    .show()
                            } else {
                                // Connect to Facebook
                                logAnalyticsEvent(AnalyticsAction.FACEBOOK_CONNECT)
                                // A second event records where the connect started, tagged with
                                // the "Settings" source.
                                logAnalyticsEvent(AnalyticsAction.CLICK_FACEBOOK_CONNECT, "Settings")

                                // The login flow is started with the hosting Activity, so this
                                // throws if the fragment is detached.
                                FacebookUtils.connectToFacebook(requireActivity())
                            }
                        }
                    }
                )
            )
        )
    }
}
