/*
 * Shows a destination profile, organizer or user, under a collapsing header, with a list of the
 * organizer's upcoming and past events. The view model's profile and events LiveData feed
 * onProfileState and onOrganizerEvents. The profile path stores the result in destinationProfile
 * and calls render, which draws the header, follow button and options menu. The events path fills
 * the adapter with section rows. refresh asks for both by destinationProfileId, and a failure in
 * either switches the state layout to a network error whose retry calls refresh again.
 */
package com.callevik.attendee.organizer

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.viewModels
import com.callevik.attendee.R
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.common.adapters.CommonAdapter
import com.callevik.attendee.common.components.CustomCollapsingToolbarLayout
import com.callevik.attendee.common.components.NavigationView
import com.callevik.attendee.common.extensions.addEventLoadingRows
import com.callevik.attendee.common.extensions.addOnCollapseListener
import com.callevik.attendee.common.extensions.isCollapsed
import com.callevik.attendee.common.holders.SectionHeaderRow
import com.callevik.attendee.common.utilities.AffiliateCode
import com.callevik.attendee.common.utilities.DestinationProfileUtils
import com.callevik.attendee.common.utilities.DestinationUtils
import com.callevik.attendee.databinding.OldOrganizerProfileFragmentBinding
import com.callevik.attendee.event.holders.SmallEventRow
import com.callevik.attendee.organizer.viewModels.OrganizerEvents
import com.callevik.attendee.organizer.viewModels.OrganizerProfileViewModel
import com.callevik.attendee.report.ReportFragment
import com.callevik.attendee.user.UserSettingsFragment
import com.callevik.common.analytics.GAAction
import com.callevik.common.analytics.GACategory
import com.callevik.common.analytics.GALabel
import com.callevik.common.logs.ELog
import com.callevik.common.utilities.InstanceState
import com.callevik.common.utilities.ResUtils
import com.callevik.common.utilities.nullIfNullOrEmpty
import com.callevik.common.utilities.serializedName
import com.callevik.components.ui.IStateLayout
import com.callevik.models.common.UserProfile
import com.callevik.models.destination.DestinationEvent
import com.callevik.models.destination.DestinationProfile
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.livedata.ResourceState
import com.callevik.shared.sync.UserProfileSync
import com.callevik.shared.ui.setMenuIconOpacity
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.SharedShareUtils
import com.callevik.shared.utilities.SharedShortcutUtils
import com.callevik.shared.utilities.blurImage
import com.callevik.shared.utilities.logGAEvent
import com.callevik.shared.utilities.logGAScreen
import com.callevik.shared.utilities.setRoundedForeground
import kotlin.math.roundToLong

private const val PROFILE = "mDestinationProfile"
private const val PROFILE_TYPE = "profile_type"
private const val PROFILE_ID = "mDestinationProfileId"
private const val ORGANIZER_URL = "com-callevik-attendee:///organizer/"
private const val USER_URL = "com-callevik-attendee:///user/"
private const val BLUR_OVERLAY_TOP = true
private const val BLUR_OVERLAY_BOTTOM = false

class OldOrganizerProfileFragment : CommonFragment<OldOrganizerProfileFragmentBinding>(),
    NavigationView.NavigationViewListener {

    /**
     * Null until a profile is passed in or fetched; while null, render hides the follow button and
     * draws nothing else, and the menu items that need a profile return false. The key matches the
     * extra that the profile-based screenBuilder puts.
     */
    @InstanceState(value = "mDestinationProfile")
    internal var destinationProfile: DestinationProfile? = null

    /**
     * Sent to both view-model fetches in refresh; both screenBuilder overloads put this key.
     */
    @InstanceState(required = true, value = "mDestinationProfileId")
    private lateinit var destinationProfileId: String

    /**
     * Only read in onStart, where the value "organizer" turns on screen logging.
     */
    @InstanceState(required = true, value = "profile_type")
    private lateinit var profileType: String

    /**
     * The current user.
     */
    private var current: UserProfile? = null

    /**
     * The selected destination profile.
     */
    private var profile: DestinationProfile? = null

    /**
     * Created with the fragment rather than its view, so rows outlive a view rebuild and
     * onViewCreated can skip refetching when rows are already there.
     */
    val adapter = CommonAdapter()

    /**
     * The options menu, used to open the overflow from the header button.
     */
    private var actionMenu: Menu? = null

    private val viewModel: OrganizerProfileViewModel by viewModels()
    /**
     * These defaults of 3 hold only until onCreate reads the integer resource.
     */
    internal var maxRowsPerSection: Int = 3
    internal var maxUpcomingRows: Int = 3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        maxRowsPerSection = resources.getInteger(R.integer.max_rows_per_section)
        maxUpcomingRows = resources.getInteger(R.integer.max_rows_per_section)

        // With no context or no current user this stays null, and renderProfile then compares the
        // profile's id with null.
        current = context?.let { UserProfileSync.currentProfile(it) }
        profile = destinationProfile
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): OldOrganizerProfileFragmentBinding {
        val binding = OldOrganizerProfileFragmentBinding.inflate(inflater, container, false)
        // Registers the toolbar before the adapter and the scrim watcher are wired, so the options
        // menu can attach to it.
        setToolbar(binding.toolbar)
        binding.recyclerView.adapter = adapter

        // The scrim watcher ties the collapsed title to the toolbar.
        binding.collapsingToolbarLayout
            .setScrimWatcher(CustomCollapsingToolbarLayout.collapsingToolbarTitleHelper(binding.toolbar))

        // Hidden at first; render or the collapse listener from renderHeader shows it once the app
        // bar is collapsed.
        binding.toolbar.visibility = View.INVISIBLE

        // Show the "read more" link once the summary fills its maximum number of lines.
        binding.profileSummary.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            val visible = binding.profileSummary.lineCount >= binding.profileSummary.maxLines
            // Runs on every layout pass, so it tracks summary text set later in renderHeader; with
            // maxLines 4, a 4-line summary shows the link and a 3-line one hides it.
            binding.profileSummaryReadMore.visibility = if (visible) View.VISIBLE else View.GONE
        }
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers follow viewLifecycleOwner, so they are dropped with the view and re-added on
        // the next onViewCreated.
        viewModel.profile.observe(viewLifecycleOwner, ::onProfileState)
        viewModel.events.observe(viewLifecycleOwner, ::onOrganizerEvents)
        // A fragment returning from the back stack keeps its rows and does not fetch again.
        if (adapter.isEmpty()) {
            refresh()
        }
    }

    /**
     * Running shows the spinner and scrolls up, Success goes through fetchComplete, and Error
     * through fetchFailed.
     */
    private fun onProfileState(profileState: ResourceState<DestinationProfile>) {
        when (profileState) {
            is ResourceState.Running -> {
                showLoadingState()
            }
            is ResourceState.Success -> {
                fetchComplete(profileState.value)
            }
            is ResourceState.Error -> {
                fetchFailed(profileState.error)
            }
        }
    }

    private fun onOrganizerEvents(organizerEventsState: ResourceState<OrganizerEvents>) {
        when (organizerEventsState) {
            is ResourceState.Running -> {
                // Old rows are cleared before the placeholder loading rows go in, so placeholders
                // never mix with real events.
                adapter.clear()
                adapter.addEventLoadingRows()
            }
            is ResourceState.Success -> {
                displayEvents(organizerEventsState.value)
            }
            is ResourceState.Error -> {
                // Shares fetchFailed with the profile path, so either request failing shows the
                // same retryable network error.
                fetchFailed(organizerEventsState.error)
            }
        }
    }

    private fun displayEvents(organizerEvents: OrganizerEvents) {
        // Clearing first removes the loading placeholders added while the request was running.
        adapter.clear()
        if (organizerEvents.upcoming.isEmpty() && organizerEvents.past.isEmpty()) {
            // The empty state appears only when both lists are empty; its action opens the default
            // screen as the main view.
            binding?.stateLayout?.showEmptyState(
                R.drawable.ic_calendar_48dp,
                getString(R.string.profile_empty_organizer),
                getString(R.string.profile_empty_organizer_action)
            ) {
                simpleWrapperActivity.defaultScreen.openAsMainView(activity)
            }
        } else {
            // A section with no events adds nothing, because getEventSectionRows returns an empty
            // list; 2 upcoming and 0 past give one header and 2 event rows.
            adapter.addAll(getEventSectionRows(R.string.upcoming_events_by_organizer_tab_name, organizerEvents.upcoming, ORGANIZER_UPCOMING_EVENT_LABEL))
            adapter.addAll(getEventSectionRows(R.string.past_events_by_organizer_tab_name, organizerEvents.past, ORGANIZER_PAST_EVENT_LABEL))
        }
    }

    /**
     * Builds a header row followed by one SmallEventRow per event, tagged with the section's
     * analytics label; it returns an empty list when the fragment is detached or the list is
     * empty, so no header is left without events.
     */
    private fun getEventSectionRows(title: Int, events: List<DestinationEvent>, eventLabel: String): List<BaseRow> {
        val context = context ?: return emptyList()
        events.nullIfNullOrEmpty() ?: return emptyList()
        val rows = mutableListOf<BaseRow>()
        rows.add(SectionHeaderRow(title = context.getString(title)))
        rows.addAll(events.map { event ->
            SmallEventRow(
                eventCategory = gaCategory,
                eventId = event.destinationId,
                eventLabel = eventLabel,
                affiliateCode = AffiliateCode.ORGANIZER_PROFILE,
                isGATrackingRequired = true,
                event = event
            )
        })
        return rows
    }

    //region Menu

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.old_profile_fragment_menu, menu)
        // Called again after each invalidateOptionsMenu in render, so item visibility follows the
        // current destinationProfile.
        setMenuIconOpacity(menu, toolbarContext)
        val share = menu.findItem(R.id.menu_item_share)
        // Share and contact show only for an organizer profile; a null profile counts as not an
        // organizer.
        share.isVisible = destinationProfile?.isOrganizer == true

        val contact = menu.findItem(R.id.menu_item_contact)
        contact.isVisible = destinationProfile?.isOrganizer == true

        // Report needs any loaded profile, while the home-screen shortcut depends only on the
        // debug-menu flag.
        menu.findItem(R.id.menu_item_report).isVisible = destinationProfile != null
        menu.findItem(R.id.menu_item_homescreen).isVisible =
            context?.resources?.getBoolean(R.bool.config_enable_debug_menu) == true

        // Kept so the header's more button can open the overflow through this menu.
        actionMenu = menu
    }

    /**
     * Returns false when the fragment is detached or the chosen item needs a profile that has not
     * loaded yet, and true once an item is handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val activity = activity ?: return false
        val context = context ?: return false
        when (item.itemId) {
            R.id.menu_item_contact -> {
                val destinationProfile = destinationProfile ?: return false
                val name = destinationProfile.name
                // A missing name is logged as an empty label.
                logGAEvent(this, GAAction.CONTACT_ORGANIZER_ATTEMPT, name ?: "")

                ContactOrganizerFragment.screenBuilder(gaCategory, destinationProfile, null)
                    .open(activity)
                return true
            }
            R.id.menu_item_share -> {
                val destinationProfile = destinationProfile ?: return false
                // With no url the share is dropped before any event is logged.
                val url = destinationProfile.url ?: return false
                logGAEvent(this, GAAction.SHARE)
                SharedShareUtils.shareLink(activity, destinationProfile.name, url, AffiliateCode.DEFAULT.serializedName)
                return true
            }
            R.id.menu_item_settings -> {
                logGAEvent(this, GAAction.TAP_SETTINGS)
                UserSettingsFragment.screenBuilder().open(activity)
                return true
            }
            R.id.menu_item_report -> {
                val destinationProfile = destinationProfile ?: return false
                ReportFragment.screenBuilder(destinationProfile, gaCategory).open(activity)
                return true
            }
            R.id.menu_item_homescreen -> {
                val destinationProfile = destinationProfile ?: return false
                val name = destinationProfile.getDisplayName(context)
                if (destinationProfile.isUser) {
                    SharedShortcutUtils.addToHomeScreen(
                        simpleWrapperActivity,
                        "com-callevik-attendee:///user/${destinationProfile.publicObjectId}",
                        name,
                        R.drawable.ic_user_fill_24dp,
                        gaCategory
                    )
                } else if (destinationProfile.isOrganizer) {
                    SharedShortcutUtils.addToHomeScreen(
                        simpleWrapperActivity,
                        "com-callevik-attendee:///organizer/${destinationProfile.publicObjectId}",
                        name,
                        R.drawable.ic_user_fill_24dp,
                        gaCategory
                    )
                } else {
                    throw AssertionError()
                }
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    //endregion

    override fun onStart() {
        super.onStart()
        // Any other profile type, including "user", logs no screen view.
        if (profileType == "organizer") {
            logGAScreen(this, "OrganizerProfile")
        }
    }

    override fun onResume() {
        super.onResume()
        // Redraws on every resume from the last stored profile, so the header and menu are current
        // even when no fetch runs.
        render()
    }

    /**
     * Update and bind the views with data.
     *
     * @param profile The organizer profile.
     */
    internal fun fetchComplete(profile: DestinationProfile) {
        // Stores the profile before render, since render and the menu read the field rather than a
        // parameter.
        destinationProfile = profile
        render()
    }

    override fun onNavigationItemReselected() {
        val binding = binding ?: return
        // Reselecting the tab scrolls to the top and expands the header.
        binding.recyclerView.smoothScrollToPosition(0)
        binding.appBarLayout.setExpanded(true, true)
    }

    /**
     * Called when any of the endpoints fail.
     *
     * @param exception The error that occurred.
     */
    internal fun fetchFailed(exception: ConnectionException) {
        val binding = binding ?: return
        // Retry calls refresh, which sends both requests again.
        binding.stateLayout.showNetworkError(exception) {
            refresh()
        }
        binding.recyclerView.smoothScrollToPosition(0)
        binding.appBarLayout.setExpanded(true, true)
        // render stops at the ERROR check, so the error stays on screen; only the follow button
        // and toolbar visibility are updated.
        render()
    }

    /**
     * Each fetch posts Running first, which clears the rows and shows the loading state.
     */
    internal fun refresh() {
        viewModel.fetchOrganizerEvents(destinationProfileId)
        viewModel.fetchProfile(destinationProfileId)
    }

    private fun showLoadingState() {
        val binding = binding ?: return
        binding.stateLayout.showLoadingState()
        binding.recyclerView.smoothScrollToPosition(0)
        binding.appBarLayout.setExpanded(true, true)
    }

    /**
     * Order matters: a null profile exits after hiding the follow button; otherwise the toolbar is
     * shown if the app bar is already collapsed, an ERROR state exits before anything is drawn,
     * and only then are the menu, header and profile refreshed and the content state shown.
     */
    internal fun render() {
        val binding = binding ?: return
        val destinationProfile = destinationProfile
        if (destinationProfile == null) {
            binding.follow.visibility = View.GONE
            return
        }

        ELog.i("onResume")
        if (binding.appBarLayout.isCollapsed()) {
            ELog.i("is collapsed!!")
            binding.toolbar.visibility = View.VISIBLE
        }

        // Keeps a network error from being replaced by the content state on the next resume.
        if (binding.stateLayout.state == IStateLayout.State.ERROR) {
            return
        }

        // Reruns onCreateOptionsMenu so share, contact and report follow the loaded profile.
        invalidateOptionsMenu()

        renderHeader()
        renderProfile(destinationProfile)

        binding.stateLayout.showContentState()
    }

    private fun renderProfile(destinationProfile: DestinationProfile) {
        val binding = binding ?: return

        // The follow button is hidden on the user's own profile.
        if (destinationProfile.publicObjectId == current?.publicObjectId) {
            binding.follow.visibility = View.GONE
        } else {
            binding.follow.visibility = View.VISIBLE
            // Bound to the view's lifecycle so its observers end with the view.
            binding.follow.initialize(
                profile = destinationProfile,
                gaCategory = gaCategory,
                gaLabelString = GALabel.FROM_ORGANIZER_PROFILE.value,
                lifecycleOwner = viewLifecycleOwner
            )
        }

        DestinationProfileUtils.setProfileImage(binding.profileImage, destinationProfile)
        // Shared-element transition names come from the profile, so an opening screen that used
        // the same names can animate into these views.
        DestinationProfileUtils.transitionNameCompat(binding.profileImage, destinationProfile.profileImageName)
        DestinationProfileUtils.transitionNameCompat(binding.name, destinationProfile.profileName)
    }

    private fun renderHeader() {
        val context = context ?: return
        val binding = binding ?: return
        val destinationProfile = destinationProfile ?: return

        // Blurs the header with the ui_200 color and the profile corner radius from resources.
        renderBlurredImage(ContextCompat.getColor(context, R.color.ui_200), resources.getDimension(R.dimen.profile_rounded_corner_radius))
        // Shows the toolbar when the app bar collapses and hides it when it expands.
        binding.appBarLayout.addOnCollapseListener(
            { binding.toolbar.visibility = View.VISIBLE },
            { binding.toolbar.visibility = View.INVISIBLE }
        )

        binding.headerBackArrow.setOnClickListener { onBackPressed() }
        // Does nothing until onCreateOptionsMenu has stored the menu.
        binding.headerMoreBtn.setOnClickListener {
            actionMenu?.performIdentifierAction(R.id.menu_more_options, 0)
        }

        // display the profile name and organizer label
        binding.name.text = destinationProfile.name
        binding.organizerLabel.visibility = if (destinationProfile.isOrganizer) View.VISIBLE else View.GONE

        // title shown in the collapsed toolbar
        binding.toolbar.title = destinationProfile.getDisplayName(context)

        // toolbar
        val toolbarTextColor = ResUtils.getColor(binding.toolbar.context, android.R.attr.textColorPrimary)
        // While the scrims are hidden the title is drawn with alpha 0, so it only appears over the
        // collapsed bar.
        binding.toolbar.setTitleTextColor(if (binding.collapsingToolbarLayout.scrimsAreShown) toolbarTextColor else ColorUtils.setAlphaComponent(toolbarTextColor, 0))

        // Render the summary
        val summary = destinationProfile.summary
        // With no summary the block is hidden and its click listener cleared; otherwise a tap logs
        // the event and opens the full description.
        if (summary == null) {
            binding.profileText.setOnClickListener(null)
            binding.profileText.visibility = View.GONE
        } else {
            binding.profileText.visibility = View.VISIBLE
            binding.profileSummary.text = summary
            binding.profileText.setOnClickListener {
                logGAEvent(this@OldOrganizerProfileFragment, GAAction.VIEW_FULL_DESCRIPTION)
                OrganizerDescriptionFragment.screenBuilder(gaCategory, destinationProfile).open(activity)
            }
        }

        // Render the social links
        binding.socialLinks.visibility = if (destinationProfile.hasSocialLinks) View.VISIBLE else View.GONE
        // Fills the link views from the profile; the container is hidden when the profile has no
        // social links.
        DestinationUtils.profileLinks(binding.profileLinks, destinationProfile, gaCategory)
    }

    /**
     * Blurs the profile image into the header background, passing the default organizer color to
     * blurImage.
     */
    private fun renderBlurredImage(color: Int, radius: Float) {
        val binding = binding ?: return
        val context = context ?: return
        val destinationProfile = destinationProfile ?: return

        blurImage(
            binding.backgroundImage,
            destinationProfile.image,
            ContextCompat.getColor(context, R.color.default_extracted_organizer_color),
            null
        )

        // The rounded foreground is only set on API 23 (M) and above; a radius of 12.6 becomes 13.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.backgroundImage.setRoundedForeground(color, radius.roundToLong().toInt(), true, false)
        }
    }

    companion object {
        private const val ORGANIZER_UPCOMING_EVENT_LABEL = "Organizer Upcoming Events"
        private const val ORGANIZER_PAST_EVENT_LABEL = "Organizer Past Events"

        /**
         * User profiles log under PROFILE and all others under ORGANIZER_PROFILE; the full profile
         * goes along with its id and type.
         */
        fun screenBuilder(profile: DestinationProfile): ScreenBuilder {
            val category =
                if (profile.isUser) GACategory.PROFILE
                else GACategory.ORGANIZER_PROFILE
            return ScreenBuilder(OldOrganizerProfileFragment::class.java)
                .setGaCategory(category)
                .putExtra("mDestinationProfile", profile)
                .putExtra("mDestinationProfileId", profile.publicObjectId)
                .putExtra("profile_type", profile.profileType)
        }

        /**
         * Only the exact string "user" selects PROFILE; no profile extra is put, so
         * destinationProfile stays null until the fetch returns.
         */
        fun screenBuilder(profileId: String, profileType: String): ScreenBuilder {
            val category = if (profileType == "user") GACategory.PROFILE else GACategory.ORGANIZER_PROFILE
            return ScreenBuilder(OldOrganizerProfileFragment::class.java)
                .setGaCategory(category)
                .putExtra("mDestinationProfileId", profileId)
                .putExtra("profile_type", profileType)
        }
    }
}
