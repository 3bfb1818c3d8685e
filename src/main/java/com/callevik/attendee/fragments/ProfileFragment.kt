/*
 * Shows a user or organizer profile page: a collapsing header with a blurred image, name, summary,
 * social links and a follow button, above a list of sections. On each resume it first renders
 * whatever state it holds, then refresh launches coroutines. getProfile fetches the profile
 * itself, and profileType decides whether the following list ("user") or the upcoming and past
 * events ("organizer") are fetched. Each result is stored in an @InstanceState field and followed
 * by render, which rebuilds the whole adapter from the data so far and shows loading placeholders
 * for sections still missing. A ConnectionException from any fetch goes to fetchFailed, which puts
 * the state layout into ERROR; render leaves that state alone until refresh switches it back to
 * loading.
 */
package com.callevik.attendee.fragments

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.callevik.attendee.R
import com.callevik.attendee.adapters.CommonAdapter
import com.callevik.attendee.adapters.holders.common.SectionHeaderRow
import com.callevik.attendee.adapters.holders.common.ViewMoreRow
import com.callevik.attendee.adapters.holders.event.SmallEventRow
import com.callevik.attendee.adapters.holders.loadings.LoadingEventRow
import com.callevik.attendee.adapters.holders.loadings.LoadingTitleRow
import com.callevik.attendee.adapters.holders.profile.SmallProfileRow
import com.callevik.attendee.components.CustomCollapsingToolbarLayout
import com.callevik.attendee.components.NavigationView
import com.callevik.attendee.databinding.ProfileFragmentBinding
import com.callevik.attendee.utilities.AffiliateCode
import com.callevik.attendee.utilities.AttendeeComponent
import com.callevik.attendee.utilities.DestinationProfileUtils
import com.callevik.attendee.utilities.DestinationUtils
import com.callevik.attendee.utilities.addOnCollapseListener
import com.callevik.attendee.utilities.isCollapsed
import com.callevik.common.logs.ELog
import com.callevik.common.utilities.InstanceState
import com.callevik.common.utilities.NumberUtils
import com.callevik.common.utilities.ResUtils
import com.callevik.common.utilities.getSerializedName
import com.callevik.common.utilities.slice
import com.callevik.components.ui.IStateLayout
import com.callevik.models.common.UserProfile
import com.callevik.models.destination.DestinationProfile
import com.callevik.network.utilities.networking.executeSuspending
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.network.utilities.transport.PaginatedList
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.fragments.launch
import com.callevik.shared.sync.UserProfileSync
import com.callevik.shared.ui.setMenuIconOpacity
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.SharedShareUtils
import com.callevik.shared.utilities.blurImage
import com.callevik.shared.utilities.logGAEvent
import com.callevik.shared.utilities.logGAScreen
import com.callevik.shared.utilities.setRoundedForeground
import kotlin.math.roundToLong

private const val BLUR_OVERLAY_TOP = true
private const val BLUR_OVERLAY_BOTTOM = false

private const val PROFILE_TYPE = "profile_type"
private const val PROFILE = "mDestinationProfile"
private const val PROFILE_ID = "mDestinationProfileId"

class ProfileFragment : CommonFragment<ProfileFragmentBinding>(), NavigationView.NavigationViewListener {

    /**
     * Created once per fragment instance and attached to each new binding's RecyclerView; render
     * clears and refills it every time.
     */
    val adapter = CommonAdapter()

    /**
     * These are row limits per section. onCreate replaces all three with the same integer
     * resource, and loadMoreRows raises one of them to a section's full object count.
     */
    internal var maxRowsPerSection: Int = 3
    internal var maxPastRows: Int = 3
    internal var maxUpcomingRows: Int = 3

    @InstanceState(required = true, value = "mDestinationProfileId")
    private lateinit var destinationProfileId: String
    @InstanceState(required = true, value = "profile_type")
    private lateinit var profileType: String

    /**
     * Holds the most recently passed or fetched profile, and the header, menu and sections are
     * drawn from it. render draws nothing while it is null.
     */
    @InstanceState("mDestinationProfile")
    internal var destinationProfile: DestinationProfile? = null
    @InstanceState
    internal var following: PaginatedList<DestinationProfile>? = null
    @InstanceState
    internal var upcomingEvents: PaginatedList<String>? = null
    @InstanceState
    internal var pastEvents: PaginatedList<String>? = null

    private var actionMenu: Menu? = null
    /**
     * Starts as the profile passed in. fetchComplete fills it only when it is still null, so the
     * follow button and profile image are set up in one of those two places, not both.
     */
    private var profile: DestinationProfile? = null
    /**
     * Compared by publicObjectId against the shown profile to hide the follow button. When it is
     * null, no id matches, and the button shows for any loaded profile.
     */
    private var current: UserProfile? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        maxRowsPerSection = resources.getInteger(R.integer.max_rows_per_section)
        maxPastRows = resources.getInteger(R.integer.max_rows_per_section)
        maxUpcomingRows = resources.getInteger(R.integer.max_rows_per_section)
        current = context?.let { it1 -> UserProfileSync.currentProfile(it1) }
        profile = destinationProfile
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ProfileFragmentBinding {
        val binding = ProfileFragmentBinding.inflate(inflater, container, false)

        setToolbar(binding.toolbar)
        binding.recyclerView.adapter = adapter
        binding.collapsingToolbarLayout.setScrimWatcher(
            CustomCollapsingToolbarLayout.collapsingToolbarTitleHelper(binding.toolbar)
        )
        // The toolbar starts hidden because the header is expanded; the collapse listener and
        // render show it once the app bar is collapsed.
        binding.toolbar.visibility = View.INVISIBLE

        // The read-more link shows when the summary's lineCount is at or above maxLines; for
        // example, with maxLines 4, 4 lines show the link and 3 hide it.
        binding.profileSummary.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            binding.profileSummaryReadMore.visibility = when (binding.profileSummary.lineCount) {
                in (binding.profileSummary.maxLines).rangeTo(Int.MAX_VALUE) -> View.VISIBLE
                else -> View.GONE
            }
        }

        val profile = profile
        // The follow button is hidden when no profile has been passed yet (fetchComplete may show
        // it later) and when the profile is the current user's own.
        when {
            profile == null -> binding.follow.visibility = View.GONE
            profile.publicObjectId == current?.publicObjectId -> {
                binding.follow.visibility = View.GONE
            }
            else -> {
                binding.follow.visibility = View.VISIBLE
                binding.follow.initialize(
                    profile,
                    gaCategory,
                    Analytics.GALabel.FROM_ORGANIZER_PROFILE.value,
                    viewLifecycleOwner
                )
            }
        }

        // The transition names come from the profile's image and name, so a shared-element
        // transition from the row that opened this screen can match these views.
        profile?.let {
            DestinationProfileUtils.setProfileImage(binding.profileImage, it)
            DestinationProfileUtils.transitionNameCompat(binding.profileImage, it.profileImageName)
            DestinationProfileUtils.transitionNameCompat(binding.name, it.profileName)
        }

        return binding
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.profile_fragment_menu, menu)
        setMenuIconOpacity(menu, toolbarContext)
        // Share and contact appear only for organizers, report appears for any loaded profile, and
        // the home-screen item depends on a debug config flag. render calls invalidateOptionsMenu,
        // so this is re-run once the profile arrives.
        menu.findItem(R.id.menu_item_share).isVisible = destinationProfile?.isOrganizer ?: false
        menu.findItem(R.id.menu_item_contact).isVisible = destinationProfile?.isOrganizer ?: false
        menu.findItem(R.id.menu_item_report).isVisible = destinationProfile != null
        menu.findItem(R.id.menu_item_homescreen).isVisible = context?.resources
            ?.getBoolean(R.bool.config_enable_debug_menu) ?: false
        actionMenu = menu
    }

    override fun onStart() {
        super.onStart()
        // Only organizer profiles log a screen view here.
        if (TextUtils.equals(profileType, "organizer")) {
            logGAScreen("OrganizerProfile")
        }
    }

    override fun onResume() {
        super.onResume()
        // render draws the saved data at once, and refresh then fetches everything again. Each
        // fetch re-renders when it finishes.
        render()
        refresh()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val activity = activity ?: return false
        val context = context ?: return false
        // In the share, contact and report branches, the return true inside let leaves the
        // function; false is reached only when no profile is loaded yet.
        return when (item.itemId) {
            R.id.menu_item_share -> {
                destinationProfile?.let {
                    logGAEvent(Analytics.GAAction.SHARE)
                    SharedShareUtils.shareLink(activity, it.name, it.url, AffiliateCode.DEFAULT.getSerializedName())
                    return true
                }
                false
            }
            R.id.menu_item_contact -> {
                destinationProfile?.let {
                    logGAEvent(Analytics.GAAction.CONTACT_ORGANIZER_ATTEMPT, it.name ?: "")
                    ProfileContactOrganizerFragment
                        .screenBuilder(gaCategory, it, null, null, false)
                        .open(activity)
                    return true
                }
                false
            }
            R.id.menu_item_report -> {
                destinationProfile?.let {
                    ReportFragment.screenBuilder(it, gaCategory).open(activity)
                    return true
                }
                false
            }
            R.id.menu_item_settings -> {
                logGAEvent(Analytics.GAAction.TAP_SETTINGS)
                AttendeeSettingsFragment.screenBuilder().open(activity)
                true
            }
            R.id.menu_item_homescreen -> {
                destinationProfile?.let { destination ->
                    when {
                        // The shortcut is a deep link whose path depends on the profile kind. A
                        // profile that is neither a user nor an organizer throws AssertionError.
                        destination.isUser -> SharedShareUtils.addToHomeScreen(
                            simpleWrapperActivity,
                            "com-callevik-attendee:///user/${destination.publicObjectId}",
                            destination.getDisplayName(context),
                            R.drawable.ic_user_fill_24dp
                        )
                        destination.isOrganizer -> SharedShareUtils.addToHomeScreen(
                            simpleWrapperActivity,
                            "com-callevik-attendee:///organizer/${destination.publicObjectId}",
                            destination.getDisplayName(context),
                            R.drawable.ic_user_fill_24dp
                        )
                        else -> throw AssertionError()
                    }
                    true
                } ?: false
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Tapping the current navigation item again scrolls to the top and expands the header.
     */
    override fun onNavigationItemReselected() {
        val binding = binding ?: return
        binding.recyclerView.smoothScrollToPosition(0)
        binding.appBarLayout.setExpanded(true, true)
    }

    /**
     * Stores the fetched profile. The header image and follow button are set up here only if none
     * was passed in and a view exists.
     */
    internal fun fetchComplete(profile: DestinationProfile) {
        destinationProfile = profile
        val binding = binding
        if (this.profile == null && binding != null) {
            this.profile = profile
            if (profile.publicObjectId != current?.publicObjectId) {
                binding.follow.visibility = View.VISIBLE
                binding.follow.initialize(
                    profile,
                    gaCategory,
                    Analytics.GALabel.FROM_ORGANIZER_PROFILE.value,
                    viewLifecycleOwner
                )
            }
            DestinationProfileUtils.setProfileImage(binding.profileImage, profile)
        }
        render()
    }

    /**
     * The retry action calls refresh, which switches back to loading. The following render only
     * updates the toolbar, because render stops at the ERROR check.
     */
    internal fun fetchFailed(exception: ConnectionException) {
        val binding = binding ?: return
        binding.stateLayout.showNetworkError(exception) { refresh() }
        binding.recyclerView.smoothScrollToPosition(0)
        binding.appBarLayout.setExpanded(true, true)
        render()
    }

    /**
     * Leaving ERROR for the loading state lets render proceed when data comes back. This launches
     * one profile fetch plus one or two section fetches, and each calls render, so renders can
     * arrive several times and in any order.
     */
    internal fun refresh() {
        val binding = binding ?: return
        if (binding.stateLayout.state.equals(IStateLayout.State.ERROR)) {
            binding.stateLayout.showLoadingState()
            binding.recyclerView.smoothScrollToPosition(0)
            binding.appBarLayout.setExpanded(true, true)
        }
        getProfile(destinationProfileId, profileType)
        // A profileType other than "user" or "organizer" fetches only the profile, and its list
        // stays empty.
        when (profileType) {
            "user" -> updateUserEvents()
            "organizer" -> {
                updateOrganizerUpcoming()
                updateOrganizerPast()
            }
        }
    }

    /**
     * A null page asks for the first page; the result replaces following and triggers a render.
     */
    private fun updateUserEvents() = launch {
        try {
            val service = AttendeeComponent.getComponent().destinationApi
            val response = service.following(id = destinationProfileId, page = null).executeSuspending()
            following = response
            render()
        } catch (e: ConnectionException) {
            fetchFailed(e)
        }
    }

    /**
     * Same flow as the past events below, with past = false. The two coroutines run independently,
     * and the sections show only once both have stored a result.
     */
    private fun updateOrganizerUpcoming() = launch {
        try {
            val service = AttendeeComponent.getComponent().organizerService
            val response = service.getOrganizerEvents(
                id = destinationProfileId,
                past = false,
                page = null
            ).executeSuspending()
            upcomingEvents = response
            render()
        } catch (e: ConnectionException) {
            fetchFailed(e)
        }
    }

    private fun updateOrganizerPast() = launch {
        try {
            val service = AttendeeComponent.getComponent().organizerService
            val response = service.getOrganizerEvents(
                id = destinationProfileId,
                past = true,
                page = null
            ).executeSuspending()
            pastEvents = response
            render()
        } catch (e: ConnectionException) {
            fetchFailed(e)
        }
    }

    /**
     * Sections that arrive before the profile are not drawn, because this returns without
     * destinationProfile; fetchComplete's render then draws everything.
     */
    internal fun render() {
        val binding = binding ?: return
        val destinationProfile = destinationProfile ?: return
        ELog.i("onResume")
        if (binding.appBarLayout.isCollapsed) {
            ELog.i("is collapsed!!")
            binding.toolbar.visibility = View.VISIBLE
        }

        // Leave the error state in place; its retry action reloads and re-renders the content.
        if (binding.stateLayout.state.equals(IStateLayout.State.ERROR)) {
            return
        } else invalidateOptionsMenu()

        renderHeader()

        // The list is rebuilt from scratch, so repeated renders never duplicate rows.
        adapter.clear()
        when {
            destinationProfile.isUser -> renderUserRecyclerView()
            destinationProfile.isOrganizer -> renderOrganizerRecyclerView()
        }

        // Placeholders keep the adapter non-empty while data loads. It is empty only when loaded
        // sections have no objects; for example, an organizer with 0 upcoming and 0 past events
        // gets no headers or rows and sees the empty state.
        if (adapter.isEmpty) {
            binding.recyclerView.smoothScrollToPosition(0)
            binding.appBarLayout.setExpanded(true, true)
            when {
                destinationProfile.isUser -> binding.stateLayout.showEmptyState(
                    R.drawable.ic_calendar_48dp,
                    getString(R.string.profile_empty_user),
                    getString(R.string.profile_empty_action)
                ) {
                    simpleWrapperActivity.defaultScreen.openAsMainView(activity)
                }
                else -> binding.stateLayout.showEmptyState(
                    R.drawable.ic_calendar_48dp,
                    getString(R.string.profile_empty_organizer),
                    getString(R.string.profile_empty_organizer_action)
                ) {
                    simpleWrapperActivity.defaultScreen.openAsMainView(activity)
                }
            }
        } else {
            binding.stateLayout.showContentState()
        }
    }

    private fun renderHeader() {
        val context = context ?: return
        val binding = binding ?: return
        val destinationProfile = destinationProfile ?: return

        renderBlurredImage(
            color = ContextCompat.getColor(context, R.color.ui_200),
            radius = resources.getDimension(R.dimen.profile_rounded_corner_radius)
        )

        binding.appBarLayout.addOnCollapseListener(
            onCollapsed = { binding.toolbar.visibility = View.VISIBLE },
            onExpanded = { binding.toolbar.visibility = View.INVISIBLE }
        )

        binding.headerBackArrow.setOnClickListener { onBackPressed() }

        binding.headerMoreBtn.setOnClickListener {
            actionMenu?.performIdentifierAction(R.id.menu_more_options, 0)
        }

        binding.name.text = destinationProfile.name
        binding.organizerLabel.visibility =
            if (destinationProfile.isOrganizer) View.VISIBLE else View.GONE

        binding.toolbar.title = destinationProfile.getDisplayName(context)

        // While the scrims are not shown, the title gets alpha 0, so the collapsed title becomes
        // readable only after the header collapses.
        val color = ResUtils.getColor(binding.toolbar.context, android.R.attr.textColorPrimary)
        binding.toolbar.setTitleTextColor(
            when {
                !binding.collapsingToolbarLayout.scrimsAreShown ->
                    ColorUtils.setAlphaComponent(color, 0)
                else -> color
            }
        )

        // The summary block and its link to the full description show only when a summary exists;
        // otherwise the click listener is cleared as well.
        if (destinationProfile.summary != null) {
            with(binding.profileText) {
                visibility = View.VISIBLE
                binding.profileSummary.text = destinationProfile.summary
                setOnClickListener {
                    logGAEvent(Analytics.GAAction.VIEW_FULL_DESCRIPTION)
                    ProfileDescriptionFragment
                        .screenBuilder(gaCategory, destinationProfile)
                        .open(activity)
                }
            }
        } else {
            with(binding.profileText) {
                setOnClickListener(null)
                visibility = View.GONE
            }
        }

        if (destinationProfile.hasSocialLinks) {
            binding.profileSocialHeading.visibility = View.VISIBLE
            DestinationUtils.profileLinks(binding.profileLinks, destinationProfile, gaCategory)
        } else {
            binding.profileSocialHeading.visibility = View.GONE
        }
    }

    /**
     * Until following arrives, a title placeholder and maxRowsPerSection event placeholders stand
     * in for the list.
     */
    private fun renderUserRecyclerView() {
        binding?.let {
            val following = following
            when {
                following != null -> {
                    addRows(
                        R.string.profile_following_title,
                        R.string.destination_more_following,
                        following,
                        noun = "following",
                        addRow = {
                            adapter.add(SmallProfileRow(gaCategory, it))
                        }
                    )
                }
                else -> {
                    adapter.add(LoadingTitleRow(R.color.background))
                    (0 until maxRowsPerSection).forEach { i ->
                        adapter.add(LoadingEventRow(R.color.background, i))
                    }
                }
            }
        }
    }

    /**
     * Blurs the profile image into the header background, with a default organizer color passed as
     * the fallback color. The rounded foreground is applied only on API 23 and above.
     */
    private fun renderBlurredImage(color: Int, radius: Float) {
        val binding = binding ?: return
        val context = context ?: return
        val destinationProfile = destinationProfile ?: return

        binding.backgroundImage.blurImage(
            destinationProfile.image,
            ContextCompat.getColor(context,
                R.color.default_extracted_organizer_color),
            null
        )
        when {
            Build.VERSION.SDK_INT >= 23 -> {
                // The radius is rounded before conversion; for example, 12.6f becomes 13.
                binding.backgroundImage.setRoundedForeground(
                    color,
                    radius.roundToLong().toInt(),
                    true,
                    false
                )
            }
        }
    }

    private fun renderOrganizerRecyclerView() {
        binding?.let {
            val upcomingEvents = upcomingEvents
            val pastEvents = pastEvents
            when {
                // Both lists must be present before either section shows, so upcoming events never
                // appear alone while past events are still loading.
                upcomingEvents != null && pastEvents != null -> {
                    addRows(
                        R.string.profile_future_title,
                        R.string.destination_more_events,
                        upcomingEvents,
                        "upcoming",
                        addRow = {
                            adapter.add(SmallEventRow(
                                gaCategory = gaCategory,
                                eventId = it,
                                rowPosition = "Organizer Upcoming Events",
                                affiliateCode = AffiliateCode.ORGANIZER_PROFILE,
                                isFutureEvent = true))
                        },
                        upcoming = true
                    )
                    addRows(
                        R.string.profile_past_title,
                        R.string.destination_more_events,
                        pastEvents,
                        "past",
                        addRow = {
                            adapter.add(SmallEventRow(
                                gaCategory = gaCategory,
                                eventId = it,
                                rowPosition = "Organizer Past Events",
                                affiliateCode = AffiliateCode.ORGANIZER_PROFILE,
                                isFutureEvent = false))
                        },
                        upcoming = false
                    )
                }
                else -> {
                    adapter.add(LoadingTitleRow(R.color.background))
                    (0 until maxRowsPerSection).forEach { i ->
                        adapter.add(LoadingEventRow(R.color.background, i))
                    }
                }
            }
        }
    }

    /**
     * Chooses the row limit from upcoming: true gives maxUpcomingRows, false gives maxPastRows,
     * null gives maxRowsPerSection. For example, with objectCount 12 and limit 3, this adds a
     * header, 3 rows from slice(0, 3) and a "view more" row showing 12.
     */
    private fun <T> addRows(title: Int,
                            viewMore: Int,
                            events: PaginatedList<T>,
                            noun: String,
                            addRow: (T) -> Unit,
                            upcoming: Boolean? = null) {
        val context = context ?: return
        val rows = when (upcoming) {
            true -> maxUpcomingRows
            false -> maxPastRows
            else -> maxRowsPerSection
        }
        // The header depends on pagination.objectCount, not the list size. It gets a top margin
        // only when earlier rows exist.
        if (events.pagination.objectCount > 0) {
            adapter.add(SectionHeaderRow(
                title = getString(title),
                topMargin = adapter.isNotEmpty()
            ))
        }
        events.list.slice(0, rows).forEach { addRow(it) }
        if (events.pagination.objectCount > rows) {
            adapter.add(ViewMoreRow(getString(viewMore, NumberUtils.sloppyNumber(
                context, events.pagination.objectCount))
            ) {
                logGAEvent(Analytics.GAAction.SEE_MORE, noun)
                loadMoreRows(upcoming, events)
            })
        }
    }

    /**
     * Raises the chosen limit to the section's full object count, then refetches and re-renders;
     * for example, a count of 12 sets the limit to 12 for later renders.
     */
    private fun <T> loadMoreRows(upcoming: Boolean?, events: PaginatedList<T>) {
        when (upcoming) {
            true -> maxUpcomingRows = events.pagination.objectCount
            false -> maxPastRows = events.pagination.objectCount
            else -> maxRowsPerSection = events.pagination.objectCount
        }
        refresh()
        render()
    }

    /**
     * Both user and organizer profiles are fetched through organizerService.getProfile, with the
     * type passed along.
     */
    fun getProfile(mProfileId: String, mProfileType: String) = launch {
        try {
            val service = AttendeeComponent.getComponent().organizerService
            val response = service.getProfile(
                id = mProfileId,
                type = mProfileType
            ).executeSuspending()
            fetchComplete(response)
        } catch (e: ConnectionException) {
            fetchFailed(e)
        }
    }

    companion object {
        /**
         * Passing the whole profile lets the header, image and follow button appear before the
         * fetch. The analytics category follows isUser.
         */
        @JvmStatic fun screenBuilder(profile: DestinationProfile) = ScreenBuilder(
            ProfileFragment::class.java)
            .setGaCategory(when {
                profile.isUser -> Analytics.GACategory.PROFILE
                else -> Analytics.GACategory.ORG_PROFILE
            })
            .putExtra("mDestinationProfile", profile)
            .putExtra("mDestinationProfileId", profile.publicObjectId)
            .putExtra("profile_type", profile.profileType)

        /**
         * With only an id, destinationProfile stays null until getProfile completes, so the follow
         * button first appears in fetchComplete.
         */
        @JvmStatic fun screenBuilder(profileId: String, profileType: String) = ScreenBuilder(
            ProfileFragment::class.java)
            .setGaCategory(when {
                TextUtils.equals(profileType, "user") -> Analytics.GACategory.PROFILE
                else -> Analytics.GACategory.ORG_PROFILE
            })
            .putExtra("mDestinationProfileId", profileId)
            .putExtra("profile_type", profileType)
    }
}
