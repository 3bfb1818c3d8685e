/*
 * Builds the More screen: a login or logout button chosen by whether a signed-in profile exists,
 * and a list of tappable rows leading to other screens, support and another app. createBinding and
 * onEventMainThread both read UserProfileSync.currentProfile and apply the same visibility rule
 * and adapter rebuild, so a change to one must be mirrored in the other. createAdapter decides
 * which rows appear from the profile and a boolean resource. launchOrganizerApp either opens the
 * other app through a custom URI scheme or falls back to its store listing.
 */
package com.callevik.attendee.fragments

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.callevik.attendee.R
import com.callevik.attendee.adapters.CommonAdapter
import com.callevik.attendee.adapters.holders.more.MoreHeaderRow
import com.callevik.attendee.adapters.holders.more.MoreNoIconRow
import com.callevik.attendee.databinding.MoreFragmentBinding
import com.callevik.common.eventbus.UserStateChange
import com.callevik.common.utilities.openUrlInChromeCustomTab
import com.callevik.models.common.UserProfile
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.fragments.LoginFragment
import com.callevik.shared.sync.UserProfileSync
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.DialogUtils
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.logGAEvent

class MoreFragment : CommonFragment<MoreFragmentBinding>() {

    companion object {
        /**
         * Returns a builder that opens this fragment tagged with the MORE analytics category.
         */
        @JvmStatic
        fun screenBuilder(): ScreenBuilder {
            return ScreenBuilder(
                MoreFragment::class.java
            ).setGaCategory(
                Analytics.GACategory.MORE
            )
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MoreFragmentBinding {
        val binding = MoreFragmentBinding.inflate(inflater, container, false)
        // The profile is read while the binding is built and again on each user state change, so the
        // login/logout buttons and the row list follow the signed-in state.
        val profile = context?.let { UserProfileSync.currentProfile(it) }
        // Exactly one of the two buttons is shown: login when there is no profile, logout when
        // there is one.
        binding.loginButton.visibility = when (profile) {
            null -> View.VISIBLE
            else -> View.GONE
        }
        // Passes this screen's analytics category on to the login screen.
        binding.loginButton.setOnClickListener {
            LoginFragment.screenBuilder(false, null, getGACategory()).open(activity)
        }

        binding.logoutButton.visibility = when (profile) {
            null -> View.GONE
            else -> View.VISIBLE
        }
        // The activity and analytics category are handed to DialogUtils; the tap does nothing
        // while the fragment has no activity.
        binding.logoutButton.setOnClickListener { activity?.let { DialogUtils.promptForLogout(it, getGACategory()) } }

        // The rows are built from the same profile read above, so the list always matches the
        // button state.
        binding.recyclerview.adapter = createAdapter(profile)

        return binding
    }

    /**
     * Rows are added in order: header and following (signed-in only), ticket issues, my events,
     * settings, then the debug row. For example, signed out with the debug flag off gives three
     * rows; signed in with it on gives six.
     */
    private fun createAdapter(user: UserProfile?): CommonAdapter {
        val commonAdapter = CommonAdapter()
        if (user != null) {
            commonAdapter.add(MoreHeaderRow(user) { ProfileEditFragment.screenBuilder(context!!).open(activity) })
            commonAdapter.add(
                MoreNoIconRow(
                    getString(R.string.profile_following_title),
                    { ProfileFollowingFragment.screenBuilder(gaCategory, user.publicObjectId!!).open(activity) })
            )
        }

        commonAdapter.add(
            MoreNoIconRow(
                getString(R.string.profile_ticket_issues_menu_title),
                {
                    // Opens the support contact page in a custom tab; nothing happens if the
                    // fragment has no activity.
                    activity?.openUrlInChromeCustomTab("https://support.example/contact-us", false)
                })
        )
        commonAdapter.add(MoreNoIconRow(getString(R.string.drawer_menu_my_events)) { launchOrganizerApp() })

        commonAdapter.add(MoreNoIconRow(getString(R.string.settings)) {
            // The tap is logged before the settings screen is opened.
            logGAEvent(Analytics.GAAction.TAP_SETTINGS)
            AttendeeSettingsFragment.screenBuilder().open(activity)
        })

        // The debug row is added only when the resource flag is true; a missing context counts as
        // false.
        if (context?.resources?.getBoolean(R.bool.config_enable_debug_menu) == true) {
            commonAdapter.add(MoreNoIconRow("Feature flags") {
                AttendeeDebugFragment.screenBuilder().open(activity)
            })
        }
        return commonAdapter
    }

    /**
     * Builds a view intent whose URI carries only a custom scheme, with no host or path, and
     * starts it in a new task.
     */
    fun launchOrganizerApp() {
        val activity = activity ?: return
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        val uri = Uri.Builder().scheme("com-callevik-organizer").build()
        intent.data = uri
        // Asks the package manager for activities that can handle the intent; with none installed,
        // the store listing for the organizer package is opened instead.
        val activities = activity.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        if (activities.size == 0) {
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + "com.callevik.organizer")
                )
            )
        } else {
            activity.startActivity(intent)
        }
    }

    /**
     * Called on user state changes. This re-reads the profile, updates the login/logout buttons
     * and rebuilds the rows for the new profile.
     */
    fun onEventMainThread(ignored: UserStateChange) {
        // Events that arrive while no view is bound are ignored.
        val binding = binding ?: return
        val profile = context?.let { UserProfileSync.currentProfile(it) }
        binding.loginButton.visibility = if (profile == null) View.VISIBLE else View.GONE
        binding.logoutButton.visibility = if (profile == null) View.GONE else View.VISIBLE
        binding.recyclerview.adapter = createAdapter(profile)
    }
}
