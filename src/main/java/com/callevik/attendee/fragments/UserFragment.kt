/*
 * Shows the signed-in user's profile screen: a collapsing toolbar header with the user's name and
 * photo above a paginated list of the destination profiles that user follows, loaded through the
 * destination API. onCreate loads the current profile from UserProfileSync and throws if there is
 * none, so `user` is set before the binding or the adapter reads it. Each onResume re-renders the
 * header and then reloads the adapter. A successful result carrying a UserProfile re-reads the
 * stored profile and renders again. The options menu routes to debug, edit, logout, settings,
 * support and organizer-app actions.
 */
package com.callevik.attendee.fragments

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup

import androidx.core.graphics.ColorUtils

import com.callevik.attendee.R
import com.callevik.attendee.adapters.ApiV3DataSource
import com.callevik.attendee.adapters.CommonPaginatedAdapter
import com.callevik.attendee.adapters.holders.loadings.LoadingEventRow
import com.callevik.attendee.adapters.holders.loadings.LoadingTitleRow
import com.callevik.attendee.adapters.holders.profile.SmallProfileRow
import com.callevik.attendee.components.CustomCollapsingToolbarLayout
import com.callevik.attendee.components.NavigationView
import com.callevik.attendee.databinding.UserFragmentBinding
import com.callevik.attendee.utilities.AttendeeComponent
import com.callevik.common.utilities.openUrlInChromeCustomTab
import com.callevik.common.utilities.ResUtils
import com.callevik.components.ui.IStateLayout
import com.callevik.models.common.UserProfile
import com.callevik.models.destination.DestinationProfile
import com.callevik.models.network.apiLongObjectId
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.sync.UserProfileSync
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.logGAEvent
import com.callevik.shared.utilities.logGAScreen
import com.callevik.shared.utilities.DialogUtils
import com.callevik.shared.utilities.RequestCode
import com.callevik.shared.utilities.ScreenBuilder

import kotlin.jvm.JvmStatic

class UserFragment: CommonFragment<UserFragmentBinding>(),
                    NavigationView.NavigationViewListener{

    /**
     * Lazy so that the adapter, whose data source reads `user`, is first built in createBinding,
     * after onCreate has set `user`.
     */
    private val adapter: CommonPaginatedAdapter<DestinationProfile> by lazy { newAdapter() }

    lateinit var user: UserProfile

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws rather than continuing without a profile, because render and the adapter's
        // request both depend on `user`.
        user = UserProfileSync.currentProfile(context!!)
            ?: throw RuntimeException("no user")
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): UserFragmentBinding {
        val binding = UserFragmentBinding.inflate(inflater, container, false)

        setToolbar(binding.toolbar)

        val recyclerView = binding.recyclerView
        recyclerView.adapter = adapter

        binding.profileImage.setOnClickListener { editProfile() }
        binding.collapsingToolbarLayout.scrimWatcher = CustomCollapsingToolbarLayout.collapsingToolbarTitleHelper(binding.toolbar)

        return binding
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.user_fragment_menu, menu)
        val item = menu.findItem(R.id.menu_item_debug)
        // The debug entry's visibility comes from a boolean resource, so its shown state is set
        // per resource configuration, not in code.
        item.isVisible = resources.getBoolean(R.bool.config_enable_debug_menu)

        setMenuOpacity()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Without an attached activity none of the actions can run, so the item is reported as not
        // handled.
        val activity = this.activity ?: return false

        when(item.itemId) {
            R.id.menu_item_debug -> AttendeeDebugFragment.screenBuilder().open(activity)
            R.id.menu_item_edit_profile -> editProfile()
            R.id.menu_item_logout -> DialogUtils.promptForLogout(activity, gaCategory)
            R.id.menu_item_my_events -> {
                launchOrganizerApp()
            }
            R.id.menu_item_settings -> {
                logGAEvent(Analytics.GAAction.TAP_SETTINGS)
                AttendeeSettingsFragment.screenBuilder().open(activity)
            }
            R.id.menu_item_ticket_issues -> activity.openUrlInChromeCustomTab("https://www.callevik.com/support/contact-us", false)
            else -> return super.onOptionsItemSelected(item)
        }
        // Every matched branch ends here and reports the item as handled; ids that match nothing
        // went to super instead.
        return true
    }

    override fun onStart() {
        super.onStart()

        logGAScreen("MyProfile")
    }

    override fun onResume() {
        super.onResume()
        render()
        // render runs first with whatever the adapter already holds, and refresh then reloads the
        // list.
        refresh()
    }

    @SuppressLint("SwitchIntDef", "SetTextI18n")
    override fun onCommonResultSuccess(requestCode: RequestCode, result: Any?) {
        super.onCommonResultSuccess(requestCode, result)
        when(result) {
            is UserProfile -> {
                // Re-reads the stored profile instead of casting `result`, so the header shows
                // what UserProfileSync now holds.
                this.user = UserProfileSync.currentProfile(context!!)
                    ?: throw RuntimeException("no user")
                render()
            }
        }
    }

    override fun onNavigationItemReselected() {
        binding?.recyclerView?.smoothScrollToPosition(0)
        binding?.appBarLayout?.setExpanded(true, true)
    }

    fun editProfile() {
        val activity = this.activity ?: return

        ProfileEditFragment.screenBuilder(activity).open(activity)
    }

    fun launchOrganizerApp() {
        val mainIntent = Intent()
        mainIntent.action = Intent.ACTION_VIEW
        mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        mainIntent.data = Uri.Builder().scheme("com-callevik-organizer").build()

        val activity = this.activity!!
        val packageManager = activity.packageManager
        // Checks that some activity handles the organizer URI scheme before launching, since
        // startActivity with no matching handler throws ActivityNotFoundException.
        val apps = packageManager.queryIntentActivities(mainIntent, PackageManager.MATCH_DEFAULT_ONLY)
        if (apps.size == 0) {
            // The organizer app isn't installed; open the play store
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.callevik.organizer")))
        } else {
            activity.startActivity(mainIntent)
        }
    }

    fun refresh() {
        binding?.let { binding ->
            if (binding.stateLayout.state == IStateLayout.State.ERROR) {
                binding.stateLayout.showLoadingState()
                binding.recyclerView.smoothScrollToPosition(0)
                binding.appBarLayout.setExpanded(true, true)
            }

            adapter.reload()
        }
    }

    internal fun render() {
        val binding = this.binding ?: return
        val user = this.user

        // While an error is shown, render leaves the screen untouched, so only refresh moves it
        // out of that state.
        if (binding.stateLayout.state == IStateLayout.State.ERROR) {
            return
        }

        invalidateOptionsMenu()

        binding.user = user
        binding.toolbar.title = user.displayName
        val textColor = ResUtils.getColor(binding.toolbar.context, android.R.attr.textColorPrimary)
        // The title keeps the primary text color's RGB but gets alpha 0, making it invisible while
        // the scrims are hidden, and fully opaque once they show.
        binding.toolbar.setTitleTextColor(if (binding.collapsingToolbarLayout.scrimsAreShown) {
            textColor
        } else {
            ColorUtils.setAlphaComponent(textColor, 0)
        })

        // An empty or null name shows a prompt that opens profile editing; a non-empty name clears
        // that click listener so tapping does nothing.
        if (TextUtils.isEmpty(user.name)) {
            binding.name.text = getString(R.string.profile_enter_name)
            binding.name.setOnClickListener { editProfile() }
        } else {
            binding.name.text = user.name
            binding.name.setOnClickListener(null)
        }

        // With no rows loaded, the header is expanded and the empty state offers an action that
        // clears the screen stack through ScreenBuilder.
        if (adapter.itemCount == 0) {
            binding.recyclerView.smoothScrollToPosition(0)
            binding.appBarLayout.setExpanded(true, true)
            binding.stateLayout.showEmptyState(
                R.drawable.ic_heart_48dp,
                getString(R.string.profile_empty),
                getString(R.string.profile_empty_action),
                { ScreenBuilder.clearStack(activity) })
        } else {
            binding.stateLayout.showContentState()
        }
    }

    fun newAdapter(): CommonPaginatedAdapter<DestinationProfile> {
        return CommonPaginatedAdapter(
            ApiV3DataSource(this, {
                return@ApiV3DataSource it.id.apiLongObjectId
            }, {
                // Fetches the profiles this user follows, passing along the data source's
                // argument, and blocks on execute(); the !! throws if the profile has no public
                // object id.
                return@ApiV3DataSource AttendeeComponent.component.destinationApi
                    .following(user.publicObjectId!!, it)
                    .execute()
            }), {
                // Each loaded profile becomes one SmallProfileRow tagged with this screen's
                // analytics category.
                return@CommonPaginatedAdapter it.map {
                    return@map SmallProfileRow(gaCategory, it)
                }
            }, loadingRows = {
                it.add(LoadingTitleRow(R.color.background))
                for (i in 0..2) {
                    // While loading, the placeholder is one title row followed by three event
                    // rows, for i = 0, 1 and 2.
                    it.add(LoadingEventRow(R.color.background, i))
                }
            })
    }

    companion object {
        @JvmStatic fun screenBuilder(): ScreenBuilder{
            // Screens opened through this builder log under the PROFILE analytics category.
            return ScreenBuilder(UserFragment::class.java)
                .setGaCategory(Analytics.GACategory.PROFILE)
        }
    }
}
