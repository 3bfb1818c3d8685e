/*
 * Shows one organizer's or user's profile page: a collapsing header with name, image, follow
 * button and stats, above tabbed pages. onCreate asks the view model for the profile, and
 * onViewCreated collects the view model's state. Each emission is split into a profile part and a
 * stats part. A loaded profile is stored in mDestinationProfile and the header is rendered from
 * it, and only then are the stats requested. rebrandedBinding must be assigned in createBinding
 * before any other method reads it. organizerProfileView exists only once the toolbar stub has
 * been inflated, so every header write is null-guarded.
 */
package com.callevik.attendee.legacy.organizer

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.callevik.android.configuration.experiment.usecase.ExperimentLogger
import com.callevik.android.shared.presentation.share.ShareableOrganizer
import com.callevik.attendee.R
import com.callevik.attendee.databinding.OrganizerProfileFragmentBinding
import com.callevik.attendee.databinding.OrganizerProfileViewstubFragmentBinding
import com.callevik.attendee.databinding.OrganizerToolbarLayoutBinding
import com.callevik.attendee.legacy.common.components.CustomCollapsingToolbarLayout
import com.callevik.attendee.legacy.common.extensions.addOnCollapseListener
import com.callevik.attendee.legacy.common.extensions.isCollapsed
import com.callevik.attendee.legacy.common.utilities.DestinationProfileUtils
import com.callevik.attendee.legacy.common.utilities.ShareOrganizer
import com.callevik.attendee.legacy.follow.ui.FollowProfileButton
import com.callevik.attendee.legacy.organizer.mapper.toOrganizerLayoutView
import com.callevik.attendee.legacy.organizer.pages.OrganizerProfilePages
import com.callevik.attendee.legacy.organizer.viewModels.organizerprofile.OrganizerProfileState
import com.callevik.attendee.legacy.organizer.viewModels.organizerprofile.OrganizerProfileViewModel
import com.callevik.attendee.legacy.organizer.viewModels.organizerprofile.OrganizerStatsState
import com.callevik.attendee.legacy.organizer.viewModels.organizerprofile.ProfileState
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.analytics.AnalyticsLabel
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.common.utilities.InstanceState
import com.callevik.legacy.common.utilities.ResUtils
import com.callevik.legacy.components.ui.IStateLayout
import com.callevik.legacy.models.common.UserProfile
import com.callevik.legacy.models.profile.DestinationProfile
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.platform.affiliatecode.domain.usecase.GetAffiliateCode
import com.callevik.shared.fragments.CommonViewPagerFragment
import com.callevik.shared.sync.UserProfileSync
import com.callevik.shared.ui.setMenuIconOpacity
import com.callevik.shared.utilities.logAnalyticsEvent
import com.callevik.shared.utilities.logAnalyticsScreen
import com.callevik.shared.utilities.ScreenBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * All behaviour lives in this abstract class; the nested OrganizerProfileFragment is the concrete
 * class that screens are built for.
 */
abstract class InnerOrganizerProfileFragment :
    CommonViewPagerFragment<OrganizerProfileViewstubFragmentBinding, OrganizerProfilePages>() {
    @AndroidEntryPoint(InnerOrganizerProfileFragment::class)
    class OrganizerProfileFragment : Hilt_InnerOrganizerProfileFragment_OrganizerProfileFragment() {
        companion object {
            /**
             * Uses the PROFILE analytics category when the profile is a user, otherwise
             * ORGANIZER_PROFILE. It passes the whole profile, its public id and its type under the
             * same keys as the InstanceState fields below.
             */
            fun screenBuilder(profile: DestinationProfile): ScreenBuilder {
                return ScreenBuilder(OrganizerProfileFragment::class.java)
                    .setAnalyticsCategory(
                        when {
                            profile.isUser -> AnalyticsCategory.PROFILE
                            else -> AnalyticsCategory.ORGANIZER_PROFILE
                        }
                    )
                    .putExtra("mDestinationProfile", profile)
                    .putExtra(
                        "mDestinationProfileId", profile.publicObjectId
                    )
                    .putExtra("profile_type", profile.profileType)
            }
            /**
             * Passes no profile object, so mDestinationProfile stays null until the first fetch
             * completes. Only the exact string "user" selects the PROFILE category; any other type
             * is treated as an organizer.
             */
            fun screenBuilder(profileId: String, profileType: String): ScreenBuilder {
                return ScreenBuilder(OrganizerProfileFragment::class.java)
                    .setAnalyticsCategory(
                        when {
                            profileType == "user" -> AnalyticsCategory.PROFILE
                            else -> AnalyticsCategory.ORGANIZER_PROFILE
                        }
                    )
                    .putExtra("mDestinationProfileId", profileId)
                    .putExtra("profile_type", profileType)
            }
        }
    }
    /**
     * Null until fetchComplete stores a fetched profile, unless the first screenBuilder supplied
     * one. render, the options menu, contact and share all return early while it is null.
     */
    @InstanceState("mDestinationProfile")
    private var mDestinationProfile: DestinationProfile? = null

    /**
     * lateinit, so reading it before it is assigned throws; refresh and onCreate both read it.
     */
    @InstanceState(value = "mDestinationProfileId", required = true)
    private lateinit var mDestinationProfileId: String

    /**
     * Compared against "organizer" in onStart to decide whether a screen view is logged.
     */
    @InstanceState(value = "profile_type", required = true)
    private lateinit var mProfileType: String

    private val viewModel by viewModels<OrganizerProfileViewModel>()
    /**
     * Assigned only by the toolbar stub's inflate listener, and stays null if the bound layout is
     * not an OrganizerToolbarLayoutBinding. Every use goes through ?. so header rendering is
     * skipped until then.
     */
    private var organizerProfileView: OrganizerProfileView? = null

    @Inject
    lateinit var shareOrganizer: ShareOrganizer
    @Inject
    lateinit var experimentLogger: ExperimentLogger
    @Inject
    lateinit var getAffiliateCode: GetAffiliateCode
    private var actionMenu: Menu? = null

    /**
     * Assigned in the inflate listener registered in createBinding; every later method reads it
     * without checks.
     */
    lateinit var rebrandedBinding: OrganizerProfileFragmentBinding

    /**
     * The signed-in user's profile; renderProfile compares it with the shown profile to hide the
     * follow button on one's own page.
     */
    private var current: UserProfile? = null

    override val pageClass: Class<OrganizerProfilePages> = OrganizerProfilePages::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts the fetch before any view exists; the result is handled once onViewCreated
        // collects viewModel.state.
        refresh()
        current = context?.let { UserProfileSync.currentProfile(it) }

        page = OrganizerProfilePages.EVENTS
        // organizerId lives on the pages class, not on this instance, so every page reads the same
        // shared value.
        OrganizerProfilePages.organizerId = mDestinationProfileId
    }

    /**
     * Order matters: the stub listener must be set before the stub is inflated, and setToolbar
     * must come after it, because it is the first read of rebrandedBinding.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): OrganizerProfileViewstubFragmentBinding =
        OrganizerProfileViewstubFragmentBinding.inflate(inflater, container, false).apply {
            rebrandedStub.setOnInflateListener { _, _ ->
                rebrandedBinding = rebrandedStub.binding as OrganizerProfileFragmentBinding
            }
            // Inflating fires the listener above synchronously; without it, rebrandedBinding would
            // be unassigned on the next line.
            rebrandedStub.viewStub?.inflate()

            setToolbar(rebrandedBinding.toolbar)

            // Only registers the listener. The stub itself is inflated later, by
            // inflateToolbarStub in onStart or fetchComplete.
            rebrandedBinding.toolbarStub?.setOnInflateListener { _, view ->
                organizerProfileView =
                    DataBindingUtil.bind<ViewDataBinding>(view)?.let { binding ->
                        if (binding is OrganizerToolbarLayoutBinding) {
                            binding.toOrganizerLayoutView()
                        } else {
                            null
                        }
                    }
            }

            // The page starts in the loading state until the first ProfileState arrives.
            rebrandedBinding.organizerStateLayout.showLoadingState()

            rebrandedBinding.collapsingToolbarLayout.setScrimWatcher(
                CustomCollapsingToolbarLayout.collapsingToolbarTitleHelper(rebrandedBinding.toolbar)
            )

            // The toolbar stays hidden until the app bar collapses
            rebrandedBinding.toolbar.setVisibility(View.INVISIBLE)
            // Attaches the pager before onViewCreated wires the tab layout to it.
            bindViewPager(rebrandedBinding.viewPager)
        }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Assigned again before super.onViewCreated builds the pages, because another profile
        // fragment's onCreate may have overwritten the shared value since this one's onCreate.
        OrganizerProfilePages.organizerId = mDestinationProfileId
        super.onViewCreated(view, savedInstanceState)
        attachTabLayoutMediator(rebrandedBinding.tabLayout, rebrandedBinding.viewPager)
        addOnTabSelectedListener(rebrandedBinding.tabLayout)
        // Collection is tied to the view lifecycle scope, so it stops when the view is destroyed
        // and restarts with a new view.
        viewModel.state
            .onEach(::onOrganizerProfileState)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        experimentLogger(
            "ScreenView organizer-profile-events",
            OrganizerExperimentConstants.ORGANIZER_PROFILE_SCREEN_MAP
        )
    }

    /**
     * Switches to the main dispatcher because both handlers touch views.
     */
    private suspend fun onOrganizerProfileState(
        organizerProfileState: OrganizerProfileState
    ) = withContext(Dispatchers.Main) {
        // Each emission re-runs both handlers, even when only one part of the state changed.
        onProfileState(organizerProfileState.profileState)
        onOrganizerStatsState(organizerProfileState.organizerStatsState)
    }

    private fun onProfileState(profileState: ProfileState) {
        when (profileState) {
            is ProfileState.Loading -> showLoadingState()
            is ProfileState.Content -> fetchComplete(profileState.organizer)
            is ProfileState.Error -> fetchFailed(profileState.error)
        }
    }

    /**
     * Loading is ignored, so any counts already shown stay on screen. A stats error shows the same
     * network error view as a profile error.
     */
    private fun onOrganizerStatsState(organizerStatsState: OrganizerStatsState) {
        when (organizerStatsState) {
            is OrganizerStatsState.Loading -> Unit
            is OrganizerStatsState.Content -> onOrganizerStats(organizerStatsState)
            is OrganizerStatsState.Error -> fetchFailed(organizerStatsState.error)
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-renders from the stored profile each time the fragment resumes.
        render()
    }

    override fun onStart() {
        super.onStart()
        if (TextUtils.equals(mProfileType, "organizer")) {
            logAnalyticsScreen("OrganizerProfile")
        }
        // Once the stub has been inflated, its proxy's viewStub is null, so calls after the first
        // do nothing.
        inflateToolbarStub()
    }

    /**
     * Three outcomes. With no profile, the follow button is hidden. In the ERROR state, content
     * rendering is skipped so the error view stays visible. Otherwise the menu, header and profile
     * are drawn and the content state is shown.
     */
    internal fun render() {
        val destinationProfile = mDestinationProfile

        if (destinationProfile == null) {
            organizerProfileView?.follow?.setVisibility(View.GONE)
            return
        }

        val binding = rebrandedBinding
        val appBarLayout = binding.appBarLayout

        // A collapsed app bar means the header follow button is shown again.
        if (appBarLayout.isCollapsed()) {
            ELog.i("is collapsed!!")
            organizerProfileView?.follow?.setVisibility(View.VISIBLE)
        }

        if (binding.organizerStateLayout.state == IStateLayout.State.ERROR) {
            return
        }
        // Rebuilds the options menu, so onCreateOptionsMenu now sees a non-null profile and
        // inflates its items.
        invalidateOptionsMenu()
        renderHeader()
        renderProfile(destinationProfile)
        binding.organizerStateLayout.showContentState()
    }

    private fun renderHeader() {
        // Returns when the fragment is detached or no profile is loaded yet.
        val context = context ?: return
        val destinationProfile = mDestinationProfile ?: return
        addAppBarLayoutOnCollapseListener(rebrandedBinding)
        renderHeaderButtons(rebrandedBinding)
        renderToolbar(rebrandedBinding, context, destinationProfile)
        organizerProfileView?.backgroundImage?.setBackgroundColor(Color.parseColor("#F5F5F0"))
        organizerProfileView?.let {
            it.name.text = destinationProfile.name
            bindFollowDescription(it)
        }
    }

    /**
     * Closing the description is reported to the view model, while checking the follow button
     * hides the description directly.
     */
    private fun bindFollowDescription(organizerProfileView: OrganizerProfileView) = with(organizerProfileView) {
        closeFollowDescriptionButton.setOnClickListener {
            viewModel.onCloseFollowDescriptionClicked()
        }
        follow.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                hideFollowDescription(this)
            }
        }
        // Reads the latest state directly. Only a Content profile state changes the description's
        // visibility; loading and error leave it unchanged.
        val profileState = (viewModel.state.value as OrganizerProfileState).profileState
        if (profileState is ProfileState.Content) {
            if (profileState.showFollowDescription) {
                showFollowDescription(this)
            } else {
                hideFollowDescription(this)
            }
        }
    }

    private fun showFollowDescription(organizerProfileView: OrganizerProfileView) = with(organizerProfileView) {
        followDescription.visibility = View.VISIBLE
    }

    private fun hideFollowDescription(organizerProfileView: OrganizerProfileView) = with(organizerProfileView) {
        followDescription.visibility = View.GONE
    }

    /**
     * Keeps the toolbar visible only while the app bar is collapsed, which matches the INVISIBLE
     * state set in createBinding.
     */
    private fun addAppBarLayoutOnCollapseListener(binding: OrganizerProfileFragmentBinding) {
        binding.appBarLayout.addOnCollapseListener(
            onCollapse = { binding.toolbar.visibility = View.VISIBLE },
            onOpen = { binding.toolbar.visibility = View.INVISIBLE }
        )
    }

    private fun renderHeaderButtons(binding: OrganizerProfileFragmentBinding) {
        with(binding) {
            headerBackArrow.setOnClickListener { onBackPressed() }
            headerContactBtn.setOnClickListener { contactOrganizer() }
            headerShareBtn.setOnClickListener { shareOrganizer() }
        }
    }

    private fun renderToolbar(
        binding: OrganizerProfileFragmentBinding,
        context: Context,
        profile: DestinationProfile
    ) {
        binding.toolbar.title = profile.getDisplayName(context)
        // textColorPrimary is resolved from the toolbar's own themed context.
        val primaryColor = ResUtils.getColor(binding.toolbar.context, android.R.attr.textColorPrimary)
        binding.collapsingToolbarLayout.setScrimWatcher { isCollapsed, _, _ ->
            binding.toolbar.run {
                // An expanded header gets the same colour with alpha 0. For example, 0xFF212121
                // becomes 0x00212121, so the title is drawn invisible. The profile menu group is
                // shown only when collapsed.
                setTitleTextColor(if (isCollapsed) primaryColor else ColorUtils.setAlphaComponent(primaryColor, 0))
                menu.setGroupVisible(R.id.profile_menu_group, isCollapsed)
            }
        }
    }

    private fun inflateToolbarStub() {
        rebrandedBinding.toolbarStub?.viewStub?.inflate()
    }

    /**
     * The profile is stored before render runs, because render reads the field. Stats are
     * requested only after a profile exists.
     */
    internal fun fetchComplete(profile: DestinationProfile) {
        mDestinationProfile = profile
        inflateToolbarStub()
        render()
        viewModel.fetchOrganizerStats(profile)
    }

    private fun renderProfile(destinationProfile: DestinationProfile) = organizerProfileView?.run {
        val publicObjectId = destinationProfile.publicObjectId

        // When no signed-in profile is known, the shown id is compared against null.
        if (publicObjectId == current?.publicObjectId) {
            follow.visibility = View.GONE
        } else {
            follow.visibility = View.VISIBLE
            follow.run {
                // Each render re-initialises the follow button with the current profile and this
                // screen's analytics category.
                initialize(
                    destinationProfile,
                    analyticsCategory,
                    AnalyticsLabel.FROM_ORGANIZER_PROFILE.value,
                    viewLifecycleOwner
                )
            }
        }

        // The transition names come from the profile, so shared-element transitions can match
        // these views.
        DestinationProfileUtils.setProfileImage(profileImage, destinationProfile)
        DestinationProfileUtils.transitionNameCompat(profileImage, destinationProfile.profileImageName)
        DestinationProfileUtils.transitionNameCompat(name, destinationProfile.profileName)

        DestinationProfileUtils.setProfileImage(profileImage, destinationProfile)
        DestinationProfileUtils.transitionNameCompat(profileImage, destinationProfile.profileImageName)
        DestinationProfileUtils.transitionNameCompat(name, destinationProfile.profileName)
    }

    /**
     * Counts are shown only for organizer profiles. The result is null when the toolbar view has
     * not been inflated.
     */
    internal fun onOrganizerStats(
        stats: OrganizerStatsState.Content
    ) = organizerProfileView?.run {
        val profile = mDestinationProfile

        if (profile != null && profile.isOrganizer) {
            renderEvents(this, stats.events)
            renderFollowers(this, stats.followers)
            renderStatsDivider(this, stats.events, stats.followers)
        }
    }

    /**
     * The divider appears only when both counts exist. Nothing here hides it again.
     */
    private fun renderStatsDivider(profileView: OrganizerProfileView, events: String?, followers: String?) {
        profileView.run {
            if (events != null && followers != null) {
                statsDivider.visibility = View.VISIBLE
            }
        }
    }

    /**
     * A null count leaves the views as they are; nothing is hidden.
     */
    private fun renderEvents(profileView: OrganizerProfileView, events: String?) {
        profileView.run {
            if (events != null) {
                organizerEvents.setVisibility(View.VISIBLE)
                organizerEvents.text = events
                organizerEventsLabel.setVisibility(View.VISIBLE)
            }

        }
    }

    private fun renderFollowers(profileView: OrganizerProfileView, followers: String?) {
        profileView.run {
            if (followers != null) {
                organizerFollowers.text = followers
                organizerFollowers.setVisibility(View.VISIBLE)
                organizerFollowersLabel.setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * Retry calls refresh. The app bar is expanded so the error is visible. render then stops at
     * the ERROR check, and only updates the follow button visibility.
     */
    internal fun fetchFailed(exception: ConnectionException) {
        with(rebrandedBinding) {
            organizerStateLayout.showNetworkError(exception) { refresh() }
            appBarLayout.setExpanded(true, true)
        }
        render()
    }

    internal fun refresh() {
        // Results arrive through the state flow, not through a return value.
        viewModel.fetchProfile(mDestinationProfileId)
    }

    private fun showLoadingState() {
        rebrandedBinding.organizerStateLayout.showLoadingState()
        // Expanding the app bar keeps the loading indicator in view.
        rebrandedBinding.appBarLayout.setExpanded(true, true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // No menu is inflated until a profile is loaded; render calls invalidateOptionsMenu once
        // one arrives.
        val destinationProfile = mDestinationProfile ?: return
        inflater.inflate(R.menu.profile_fragment_menu, menu)

        // The follow item's action view holds its own FollowProfileButton, set up the same way as
        // the header button.
        menu.findItem(R.id.menu_item_follow).actionView?.apply {
            findViewById<FollowProfileButton>(R.id.follow)?.apply {
                initialize(
                    destinationProfile,
                    analyticsCategory,
                    AnalyticsLabel.FROM_ORGANIZER_PROFILE.value,
                    viewLifecycleOwner
                )
            }
        }
        menu.setMenuIconOpacity(toolbarContext)
        // Keeps the most recently inflated menu.
        actionMenu = menu
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Contact and share return false when they could not run, so the selection is reported as
        // unhandled.
        return when (item.itemId) {
            R.id.menu_item_contact -> {
                contactOrganizer()
            }
            R.id.menu_item_share -> {
                shareOrganizer()
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Needs both an attached activity and a loaded profile. A missing name is logged as an empty
     * string.
     */
    private fun contactOrganizer(): Boolean {
        val activity = activity ?: return false
        val destinationProfile = mDestinationProfile ?: return false
        logAnalyticsEvent(AnalyticsAction.CONTACT_ORGANIZER_ATTEMPT, destinationProfile.name ?: "")
        InnerContactOrganizerFragment.ContactOrganizerFragment.screenBuilder(analyticsCategory, null, destinationProfile.id)
            .open(activity)
        return true
    }

    /**
     * Any missing profile, url or name returns false before anything is logged or shared.
     */
    private fun shareOrganizer(): Boolean {
        val destinationProfile = mDestinationProfile ?: return false
        val url = destinationProfile.url ?: return false
        val name = destinationProfile.name ?: return false

        logAnalyticsEvent(AnalyticsAction.SHARE)
        experimentLogger(
            "ShareOrganizerProfile",
            OrganizerExperimentConstants.ORGANIZER_PROFILE_SCREEN_MAP
        )
        shareOrganizer(
            ShareableOrganizer(
                destinationProfile.id,
                name,
                url,
                getAffiliateCode().affiliateCode,
                analyticsCategory.value
            )
        )
        return true
    }
}
