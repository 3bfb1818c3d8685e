/*
 * Shows a destination profile (an organizer or a user) with a collapsing header, tabs over
 * OrganizerProfilePages, and share and contact actions. onCreate asks the view model for the
 * profile. onStart observes its LiveData, and onProfileState sends each ResourceState to
 * showLoadingState, fetchComplete or fetchFailed. Both of the last two store or keep
 * destinationProfile and call render, which fills the header and follow button unless the state
 * layout shows an error. The header buttons trigger the options menu items, so they act only after
 * onCreateOptionsMenu has stored actionMenu.
 */
package com.callevik.attendee.organizer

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
import androidx.fragment.app.viewModels
import com.callevik.attendee.R
import com.callevik.attendee.common.components.CustomCollapsingToolbarLayout
import com.callevik.attendee.common.extensions.addOnCollapseListener
import com.callevik.attendee.common.extensions.isCollapsed
import com.callevik.attendee.common.utilities.AffiliateCode
import com.callevik.attendee.common.utilities.DestinationProfileUtils
import com.callevik.attendee.databinding.OrganizerProfileFragmentBinding
import com.callevik.attendee.organizer.pages.OrganizerProfilePages
import com.callevik.attendee.organizer.viewModels.OrganizerProfileViewModel
import com.callevik.common.analytics.GAAction
import com.callevik.common.analytics.GACategory
import com.callevik.common.analytics.GALabel
import com.callevik.common.logs.ELog
import com.callevik.common.utilities.InstanceState
import com.callevik.common.utilities.ResUtils
import com.callevik.common.utilities.serializedName
import com.callevik.models.common.UserProfile
import com.callevik.models.destination.DestinationProfile
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.shared.fragments.CommonViewPagerFragment
import com.callevik.shared.livedata.ResourceState
import com.callevik.shared.sync.UserProfileSync
import com.callevik.shared.ui.setMenuIconOpacity
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.SharedShareUtils
import com.callevik.shared.utilities.blurImage
import com.callevik.shared.utilities.logGAEvent
import com.callevik.shared.utilities.logGAScreen
import com.callevik.android.ui.image.setRoundedForeground
import com.callevik.components.ui.IStateLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.roundToLong

/**
 * A fragment for showing an organizer's profile page.
 */
abstract class InnerOrganizerProfileFragment :
    CommonViewPagerFragment<OrganizerProfileFragmentBinding, OrganizerProfilePages>() {
    /**
     * Scoped to this fragment by viewModels(); its profile LiveData is the only source of loading,
     * success and error states here.
     */
    private val viewModel: OrganizerProfileViewModel by viewModels()

    override val pageClass: Class<OrganizerProfilePages>
        get() = OrganizerProfilePages::class.java

    /**
     * The key matches the extra that both screenBuilder overloads put. Reading this lateinit
     * before it is set throws UninitializedPropertyAccessException, and refresh in onCreate reads
     * it.
     */
    @InstanceState(value = "mDestinationProfileId", required = true)
    private lateinit var destinationProfileId: String

    /**
     * Compared with "organizer" in onStart to decide whether the screen is logged; the
     * profile-based builder copies profile.profileType into it.
     */
    @InstanceState(value = "profile_type", required = true)
    private lateinit var profileType: String

    /**
     * Only the DestinationProfile overload of screenBuilder supplies this key, so when the screen
     * is opened by id it stays null until fetchComplete, and render only hides the follow button.
     */
    @InstanceState("mDestinationProfile")
    internal var destinationProfile: DestinationProfile? = null

    /**
     * The signed-in user's profile, used by renderProfile to hide the follow button on the user's
     * own page; it is null when no context was attached in onCreate.
     */
    private var current: UserProfile? = null
    /**
     * Kept so the header buttons can fire menu items; while it is null, taps on those buttons do
     * nothing.
     */
    private var actionMenu: Menu? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Refresh data for every entry
        refresh()

        current = context?.let(UserProfileSync::currentProfile)
        // Selects the events tab as the starting page.
        page = OrganizerProfilePages.EVENTS
        // Stored on the pages companion, so it is shared by every instance; the last organizer
        // fragment created or started decides the value the pages read.
        OrganizerProfilePages.organizerId = destinationProfileId
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        OrganizerProfileFragmentBinding.inflate(inflater, container, false)
            .apply {
                setToolbar(toolbar)
                organizerStateLayout.showLoadingState()
                collapsingToolbarLayout.setScrimWatcher(
                    CustomCollapsingToolbarLayout.collapsingToolbarTitleHelper(
                        toolbar
                    )
                )
                // Hidden while the header is expanded; the collapse listener in renderHeader and
                // the isCollapsed check in render make it visible.
                toolbar.visibility = View.INVISIBLE
                bindViewPager(viewPager)
            }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a binding, no tabs are attached to the pager.
        binding?.let { binding ->
            val tabLayout = binding.tabLayout
            attachTabLayoutMediator(tabLayout, binding.viewPager)
            addOnTabSelectedListener(tabLayout)
        }
    }

    /**
     * Running shows the spinner, Success stores the profile and renders it, and Error shows a
     * retryable network error.
     */
    private fun onProfileState(state: ResourceState<DestinationProfile>) {
        when (state) {
            is ResourceState.Running -> showLoadingState()
            is ResourceState.Success -> fetchComplete(state.value)
            is ResourceState.Error -> fetchFailed(state.error)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.profile_fragment_menu, menu)
        menu.setMenuIconOpacity(toolbarContext)
        actionMenu = menu
    }

    /**
     * Returns false when there is no activity. Share also returns false when the profile or its
     * url is missing, and contact when the profile is missing; the return inside run leaves the
     * whole function.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        activity?.let { activity ->
            when (item.itemId) {
                R.id.menu_item_share -> run {
                    val profile = destinationProfile ?: return false
                    val profileUrl = profile.url ?: return false
                    // Logged only after both the profile and its url exist, so the event matches a
                    // share that really opens.
                    logGAEvent(GAAction.SHARE)
                    SharedShareUtils.shareLink(
                        activity,
                        profile.name,
                        profileUrl,
                        AffiliateCode.DEFAULT.serializedName
                    )
                    true
                }
                R.id.menu_item_contact -> run {
                    val profile = destinationProfile ?: return false
                    // When the profile has no name, the empty string is used as the event label.
                    logGAEvent(
                        GAAction.CONTACT_ORGANIZER_ATTEMPT,
                        profile.name ?: ""
                    )
                    // Opens the contact screen with this fragment's analytics category and the
                    // loaded profile.
                    InnerContactOrganizerFragment.ContactOrganizerFragment.screenBuilder(
                        gaCategory,
                        profile,
                        null
                    )
                        .open(activity)
                    true
                }
                else -> super.onOptionsItemSelected(item)
            }
        } ?: false

    override fun onStart() {
        super.onStart()
        // Restore this organizer's id when returning after another organizer replaced it.
        OrganizerProfilePages.organizerId = destinationProfileId

        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed.
        viewModel.profile.observe(viewLifecycleOwner) { onProfileState(it) }
        // TextUtils.equals also accepts null; only the "organizer" type logs this screen name.
        if (TextUtils.equals(profileType, "organizer")) {
            logGAScreen("OrganizerProfile")
        }

    }

    override fun onResume() {
        super.onResume()
        // Re-renders whatever profile is already held, for example one passed in the arguments,
        // without waiting for the fetch.
        render()
    }

    internal fun fetchComplete(profile: DestinationProfile) {
        destinationProfile = profile
        render()
    }

    internal fun fetchFailed(exception: ConnectionException) {
        val binding = binding ?: return
        // The retry action calls refresh, so a tap starts a new fetch for the same id.
        binding.organizerStateLayout.showNetworkError(exception) { refresh() }
        binding.appBarLayout.setExpanded(true, true)

        // If a profile is already held, render stops at its ERROR check, so the error view stays
        // up and content does not replace it.
        render()
    }

    internal fun refresh() {
        viewModel.fetchProfile(destinationProfileId)
    }

    private fun showLoadingState() {
        val binding = binding ?: return
        binding.organizerStateLayout.showLoadingState()
        binding.appBarLayout.setExpanded(true, true)
    }

    /**
     * The order matters. A missing profile only hides the follow button. A collapsed app bar makes
     * the toolbar visible. An ERROR state stops before content, so the error stays until something
     * such as showLoadingState changes the state. Otherwise the menu, header and profile are drawn
     * and then content is shown.
     */
    internal fun render() {
        val binding = binding ?: return
        val destinationProfile = destinationProfile
        if (destinationProfile == null) {
            binding.follow.visibility = View.GONE
            return
        }
        if (binding.appBarLayout.isCollapsed) {
            ELog.i("is collapsed!!")
            binding.toolbar.visibility = View.VISIBLE
        }

        if (binding.organizerStateLayout.state == IStateLayout.State.ERROR) {
            return
        }

        invalidateOptionsMenu()
        renderHeader()
        renderProfile(destinationProfile)
        binding.organizerStateLayout.showContentState()
    }

    private fun renderProfile(destinationProfile: DestinationProfile) {
        val binding = binding ?: return
        // Check if it's the current user's profile
        // If so, then hide the follow button
        if (destinationProfile.publicObjectId == current?.publicObjectId) {
            binding.follow.visibility = View.GONE
        } else {
            binding.follow.visibility = View.VISIBLE
            // Given this screen's category and lifecycle owner, so follow events are labelled as
            // coming from the organizer profile.
            binding.follow.initialize(
                destinationProfile,
                gaCategory,
                GALabel.FROM_ORGANIZER_PROFILE.value,
                viewLifecycleOwner
            )
        }

        DestinationProfileUtils.setProfileImage(binding.profileImage, destinationProfile)
        // Transition names let the image and the name take part in shared-element transitions with
        // other screens that use the same names.
        DestinationProfileUtils.transitionNameCompat(binding.profileImage, destinationProfile.profileImageName)
        DestinationProfileUtils.transitionNameCompat(binding.name, destinationProfile.profileName)
    }

    /**
     * Does nothing unless context, binding and profile are all present; the listeners are set
     * again on each render.
     */
    private fun renderHeader() {
        val context = context ?: return
        val binding = binding ?: return
        val destinationProfile = destinationProfile ?: return

        renderBlurredImage(
            ContextCompat.getColor(context, R.color.ui_200),
            resources.getDimension(R.dimen.profile_rounded_corner_radius)
        )

        binding.appBarLayout.addOnCollapseListener(
            { binding.toolbar.visibility = View.VISIBLE },
            { binding.toolbar.visibility = View.INVISIBLE }
        )
        binding.headerBackArrow.setOnClickListener { onBackPressed() }
        // Both header buttons go through the menu items, so share and contact logic lives only in
        // onOptionsItemSelected.
        binding.headerContactBtn.setOnClickListener {
            actionMenu?.performIdentifierAction(
                R.id.menu_item_contact,
                0
            )
        }
        binding.headerShareBtn.setOnClickListener {
            actionMenu?.performIdentifierAction(
                R.id.menu_item_share,
                0
            )
        }
        binding.name.text = destinationProfile.name
        // The label shows only for organizers, and its text formats the follower count.
        binding.organizerLabel.visibility =
            if (destinationProfile.isOrganizer) View.VISIBLE else View.GONE
        binding.organizerLabel.text = context.getString(
            R.string.destination_organizer_number_of_followers,
            destinationProfile.numFollowers
        )

        binding.toolbar.title = destinationProfile.getDisplayName(context)
        val toolbarContext = binding.toolbar.context
        val toolbarTextColor =
            ResUtils.getColor(toolbarContext, android.R.attr.textColorPrimary)
        // The title is fully opaque when the scrims are shown (collapsed). Otherwise
        // setAlphaComponent(color, 0) keeps the RGB but makes it transparent over the expanded
        // header.
        binding.toolbar.setTitleTextColor(
            if (binding.collapsingToolbarLayout.scrimsAreShown) {
                toolbarTextColor
            } else {
                ColorUtils.setAlphaComponent(
                    toolbarTextColor,
                    0
                )
            }
        )
    }

    private fun renderBlurredImage(backgroundColor: Int, radius: Float) {
        val binding = binding ?: return
        val context = context ?: return
        val destinationProfile = destinationProfile ?: return

        // Blurs the profile image onto the header background and falls back to the default
        // organizer colour.
        binding.backgroundImage.blurImage(
            destinationProfile.image,
            ContextCompat.getColor(context, R.color.default_extracted_organizer_color),
            null
        )
        // Rounded foreground only on Marshmallow and up
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.backgroundImage.setRoundedForeground(
                backgroundColor,
                radius.roundToLong().toInt(),
                true,
                false
            )
        }
    }

    /**
     * The concrete, Hilt-injectable screen; the abstract parent holds all of the behaviour.
     */
    @AndroidEntryPoint
    class OrganizerProfileFragment : InnerOrganizerProfileFragment() {
        companion object {
            /**
             * Passes the whole profile, so render can draw the header before the fetch returns.
             * User profiles get the PROFILE category.
             */
            fun screenBuilder(profile: DestinationProfile): ScreenBuilder =
                ScreenBuilder(OrganizerProfileFragment::class.java)
                    .setGaCategory(if (profile.isUser) GACategory.PROFILE else GACategory.ORGANIZER_PROFILE)
                    .putExtra("mDestinationProfile", profile)
                    .putExtra("mDestinationProfileId", profile.publicObjectId)
                    .putExtra("profile_type", profile.profileType)

            /**
             * No profile extra is passed, so content waits for the fetch; any type other than
             * "user" maps to ORGANIZER_PROFILE.
             */
            fun screenBuilder(profileId: String, profileType: String): ScreenBuilder =
                ScreenBuilder(OrganizerProfileFragment::class.java)
                    .setGaCategory(
                        when (profileType) {
                            "user" -> GACategory.PROFILE
                            else -> GACategory.ORGANIZER_PROFILE
                        }
                    )
                    .putExtra("mDestinationProfileId", profileId)
                    .putExtra("profile_type", profileType)
        }
    }
}
