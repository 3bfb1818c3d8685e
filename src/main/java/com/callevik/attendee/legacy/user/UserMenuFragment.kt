/*
 * Builds the user menu screen as a RecyclerView of rows, choosing which rows appear from login
 * state, feature flags, experiments and a debug resource flag. createBinding inflates the layout,
 * wires the login and logout buttons, then calls createAdapter, which fills adapterRows in a fixed
 * order and hands them to a CommonAdapter. adapterRows and rowWithPictureIndex are kept so that,
 * after an image upload result, the user row can be swapped for a copy holding the new profile and
 * the adapter reloaded. Row clicks usually send a tracking event to the view model, log analytics
 * and open another screen. A Develytics trace is started in onCreate, stopped in onResume and
 * abandoned in onDestroy.
 */
package com.callevik.attendee.legacy.user

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.callevik.android.analytics.Develytics
import com.callevik.android.features.settings.featureflags.presentation.FeatureFlagsFragment
import com.callevik.android.features.settings.tweaks.presentation.TweaksFragment
import com.callevik.android.features.userprofile.domain.usecase.experiment.InterestsInProfileExperiment
import com.callevik.android.features.userprofile.domain.usecase.experiment.LocationInProfileExperiment
import com.callevik.android.features.userprofile.domain.usecase.interestsexperiment.ReduceLogoutExposureExperiment
import com.callevik.android.features.userprofile.ui.contract.ExperimentTrackingEvent
import com.callevik.android.features.userprofile.ui.contract.UserProfileEffect
import com.callevik.android.features.userprofile.ui.contract.UserProfileEvent
import com.callevik.android.features.userprofile.ui.contract.UserProfileState
import com.callevik.android.features.userprofile.ui.presentation.navigation.ExternalNavigation
import com.callevik.attendee.R
import com.callevik.attendee.databinding.UserMenuFragmentBinding
import com.callevik.attendee.legacy.common.adapters.BaseRow
import com.callevik.attendee.legacy.common.adapters.CommonAdapter
import com.callevik.attendee.legacy.common.utilities.NewLabelData
import com.callevik.attendee.legacy.credits.CreatorCreditsFragment
import com.callevik.attendee.legacy.favorites.FavoritesFragment
import com.callevik.attendee.legacy.favorites.pages.FavoritesPages
import com.callevik.attendee.legacy.linkAccounts.LinkAccountFragment
import com.callevik.attendee.legacy.notification.InnerNotificationCenterFragment
import com.callevik.attendee.legacy.setting.InnerAttendeeDebugFragment
import com.callevik.attendee.legacy.ticket.MyTicketsScreenBuilder
import com.callevik.attendee.legacy.user.analytics.UserProfileTrace
import com.callevik.attendee.legacy.user.holders.LogoutButtonRow
import com.callevik.attendee.legacy.user.holders.NotificationCenterRow
import com.callevik.attendee.legacy.user.holders.UserMenuLocationOptionRow
import com.callevik.attendee.legacy.user.holders.UserMenuOptionsRow
import com.callevik.attendee.legacy.user.holders.UserOptionsRow
import com.callevik.attendee.legacy.user.holders.UserOptionsRowState
import com.callevik.attendee.legacy.user.viewModel.UserProfileViewModel
import com.callevik.features.developersettings.ui.developer.presentation.view.fragment.DeveloperSettingsFragment
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.utilities.TestUtils
import com.callevik.legacy.models.common.ImageResource
import com.callevik.legacy.models.common.SplitIoFeatureKey
import com.callevik.legacy.models.common.UserProfile
import com.callevik.legacy.models.destination.RemoteTweak
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.platform.logger.Logger
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.login.InnerSplitLoginFragment
import com.callevik.shared.sync.UserProfileSync
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.DialogUtils
import com.callevik.shared.utilities.RequestCode
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.featureFlagEnabled
import com.callevik.shared.utilities.openUrlInChromeCustomTab
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/** The user menu. */
@AndroidEntryPoint(CommonFragment::class)
class UserMenuFragment :
    Hilt_UserMenuFragment<UserMenuFragmentBinding>() {

    /**
     * Passed into the user row so that row can open the tickets screen.
     */
    @Inject
    protected lateinit var openMyTickets: MyTicketsScreenBuilder

    /**
     * Invoked as a function in commitUserProfileUpdate, on defaultDispatcher, to save the profile
     * after an image upload.
     */
    @Inject
    lateinit var updateUserProfile: UpdateUserProfile

    @Inject
    lateinit var logger: Logger

    /**
     * Invoked as a function. When it returns true for a logged-in user, createBinding hides the
     * top login/logout buttons and addLogoutRow adds a logout row instead.
     */
    @Inject
    lateinit var reduceLogoutExposureExperiment: ReduceLogoutExposureExperiment

    /**
     * Read once per user-row build in addUserAndFollowingRows, and passed both to the user row and
     * to addExperimentRows.
     */
    @Inject
    lateinit var interestsInProfileExperiment: InterestsInProfileExperiment

    /**
     * Read in addUserAndFollowingRows; together with the interests result it decides whether a
     * location row is added.
     */
    @Inject
    lateinit var locationInProfileExperiment: LocationInProfileExperiment

    @Inject
    lateinit var develytics: Develytics

    @Inject
    @Default
    lateinit var defaultDispatcher: CoroutineDispatcher

    /**
     * Target of the view model effects collected in onViewCreated.
     */
    @Inject
    lateinit var externalNavigation: ExternalNavigation

    /**
     * Scoped to this fragment, so the rows and the effect collector share one instance.
     */
    private val userProfileViewModel: UserProfileViewModel by viewModels()
    /**
     * Filled by createAdapter and kept afterwards so updateProfilePictureView can replace a single
     * row and reload the adapter from this list.
     */
    private val adapterRows = mutableListOf<BaseRow>()
    /**
     * Stays -1 when no user row was built (logged out). getOrNull(-1) then returns null, so a
     * picture update changes nothing.
     */
    private var rowWithPictureIndex = -1

    /**
     * Built once per fragment and reused on each adapter build. It is only added to the list when
     * the user is not in the interests experiment.
     */
    private val notificationCenterRow = NotificationCenterRow {
        userProfileViewModel.event(ExperimentTrackingEvent.TrackNotificationCenterClick)
        Analytics.logAnalyticsEvent(
            context,
            analyticsCategory,
            AnalyticsAction.OPEN_NOTIFICATION_CENTER
        )
        InnerNotificationCenterFragment.NotificationCenterFragment.screenBuilder().open(activity)
    }

    /**
     * A getter, so the flag is read again at each access, here while rows are built.
     */
    val linkingAccountsUserProfileEnabled: Boolean
        get() = featureFlagEnabled(SplitIoFeatureKey.LAUNCH_LINKING_ACCOUNTS_USER_PROFILE)

    val isCreditsEnabled: Boolean
        get() = featureFlagEnabled(SplitIoFeatureKey.LAUNCH_CREATOR_CREDITS)

    /**
     * The trace opened here is closed in onResume. If the fragment is destroyed before resuming,
     * onDestroy abandons it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        develytics.startTrace(UserProfileTrace.content)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collected on the view lifecycle scope, so collection stops with the view and starts
        // again for each new view.
        userProfileViewModel.effect
            .onEach {
                when (it) {
                    UserProfileEffect.OpenLocationView -> externalNavigation.openSelectLocationScreen()
                    UserProfileEffect.OpenInterestsView -> externalNavigation.openProfileUserInterests()
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onResume() {
        super.onResume()
        develytics.stopTrace(UserProfileTrace.content.key)
    }

    /**
     * Abandons the trace before super.onDestroy, in case onResume never stopped it.
     */
    override fun onDestroy() {
        develytics.abandonTrace(UserProfileTrace.content.key)
        super.onDestroy()
    }

    /**
     * Read from UserProfileSync at each access. It is null when the fragment has no context or no
     * profile is stored, and every call site treats null as logged out.
     */
    private val loggedUser: UserProfile?
        get() = context?.let { UserProfileSync.currentProfile(it) }

    /**
     * Runs the whole screen setup: buttons, the experiment layout change and the row adapter.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): UserMenuFragmentBinding {
        val binding = UserMenuFragmentBinding.inflate(inflater, container, false)
        // Switches the button container between its two states using the login state at creation
        // time.
        binding.loginButtonsState.setBooleanSelector(loggedUser != null)

        // For example, a logged-in user with the experiment on gets the button bar removed and
        // zero padding on the list; a logged-out user always keeps the bar.
        if (loggedUser != null && reduceLogoutExposureExperiment()) {
            with(binding) {
                loginButtonsState.visibility = View.GONE
                recyclerview.setPadding(0, 0, 0, 0)
            }
        }

        // Opens the split login screen with startAsLogin false, passing this screen's analytics
        // category.
        binding.loginButton.setOnClickListener {
            InnerSplitLoginFragment.SplitLoginFragment
                .screenBuilder(startAsLogin = false, null, analyticsCategory = analyticsCategory)
                .open(activity)
        }

        binding.logoutButton.setOnClickListener {
            logout()
        }

        binding.recyclerview.adapter = createAdapter()

        return binding
    }

    /**
     * Only tracks the click and shows the logout prompt. Any logout itself happens from that
     * dialog, and nothing is shown if there is no activity.
     */
    private fun logout() {
        userProfileViewModel.event(ExperimentTrackingEvent.TrackLogOutClick)
        activity?.let { DialogUtils.promptForLogout(it, analyticsCategory) }
    }

    /**
     * Clears adapterRows first, so building a new binding does not append duplicates to rows from
     * an earlier view.
     */
    private fun createAdapter(): CommonAdapter {
        val adapter = CommonAdapter()

        // Row order: user block (logged in only), ticket issues, manage events, credits, settings,
        // debug rows, then logout.
        adapterRows.run {
            clear()

            if (loggedUser != null) {
                addUserAndFollowingRows(this)
            }

            addTicketIssuesRow(this)
            addManageEventsRow(this)
            addCreditsRow(this)
            addAdditionalSettingsRow(this)
            addDebugRows(this)
            addLogoutRow(this)
        }

        adapter.addAll(adapterRows)

        return adapter
    }

    /**
     * Tracks the click and opens a fixed help page in a Chrome custom tab. Nothing opens without
     * an activity.
     */
    private fun addTicketIssuesRow(rows: MutableList<BaseRow>) {
        val title = getString(R.string.profile_ticket_issues_menu_title)
        rows.add(
            UserMenuOptionsRow(title, {
                userProfileViewModel.event(ExperimentTrackingEvent.TrackTicketIssuesClick)
                activity?.let {
                    openUrlInChromeCustomTab(it, "https://www.help-desk.example/support/contact-us", false)
                }
            })
        )
    }

    /**
     * Tracks the click, then hands off to launchOrganizerApp.
     */
    private fun addManageEventsRow(rows: MutableList<BaseRow>) {
        val title = getString(R.string.drawer_menu_my_events)
        rows.add(
            UserMenuOptionsRow(title, {
                userProfileViewModel.event(ExperimentTrackingEvent.TrackManageEventsClick)
                launchOrganizerApp()
            })
        )
    }

    private fun addAdditionalSettingsRow(rows: MutableList<BaseRow>) {
        val title = getString(R.string.settings)
        rows.add(
            UserMenuOptionsRow(title, {
                userProfileViewModel.event(ExperimentTrackingEvent.TrackSettingsClick)
                Analytics.logAnalyticsEvent(context, analyticsCategory, AnalyticsAction.TAP_SETTINGS)
                UserSettingsFragment.screenBuilder().open(activity)
            })
        )
    }

    /**
     * Uses the same condition that hides the top buttons in createBinding, so the logout action
     * moves into the list exactly when the bar is gone.
     */
    private fun addLogoutRow(rows: MutableList<BaseRow>) {
        if (loggedUser != null && reduceLogoutExposureExperiment()) {
            LogoutButtonRow { logout() }.let { row -> rows.add(row) }
        }
    }

    /**
     * Adds nothing unless the debug menu resource flag is true and a context exists. With the flag
     * on, four rows are added normally, or two while tests run, because the new flags and tweaks
     * rows are skipped.
     */
    private fun addDebugRows(rows: MutableList<BaseRow>) {
        context?.resources?.let { resources ->
            if (resources.getBoolean(R.bool.config_enable_debug_menu)) {
                UserMenuOptionsRow("Feature flags", {
                    InnerAttendeeDebugFragment.AttendeeDebugFragment.screenBuilder().open(activity)
                }).let { row -> rows.add(row) }
                if (!TestUtils.isRunningTests) {
                    UserMenuOptionsRow("Feature Flags (New)", {
                        FeatureFlagsFragment.screenBuilder().open(activity)
                    }).let { row -> rows.add(row) }

                    UserMenuOptionsRow("Tweaks", {
                        TweaksFragment.screenBuilder().open(activity)
                    }).let { row -> rows.add(row) }
                }
                UserMenuOptionsRow("Developer Settings Revamp", {
                    DeveloperSettingsFragment.screenBuilder().open(activity)
                }).let { row -> rows.add(row) }
            }
        }
    }

    /**
     * Returns early without adding rows if there is no user or no context. The view model is
     * initialised with the user before its state and count flows are handed to the row.
     */
    private fun addUserAndFollowingRows(rows: MutableList<BaseRow>) {
        val user = loggedUser ?: return
        val context = context ?: return
        val inInterestsInProfileExperiment = interestsInProfileExperiment()
        userProfileViewModel.init(user)

        val userOptionsRowState = UserOptionsRowState(
            profileState = userProfileViewModel.state,
            likesCount = userProfileViewModel.likesCount,
            ticketsCount = userProfileViewModel.ticketsCount,
            followingCount = userProfileViewModel.followingCount,
            onEvent = userProfileViewModel::event
        )

        val userProfileOptionsRow = UserOptionsRow(
            user,
            userOptionsRowState,
            {
                userProfileViewModel.event(ExperimentTrackingEvent.TrackAccountSettingsClick)
                Analytics.logAnalyticsEvent(context, analyticsCategory, AnalyticsAction.TAP_USER_PROFILE)
                InnerAccountSettingFragment.AccountSettingFragment.screenBuilder(context).open(activity)
            },
            analyticsCategory,
            inInterestsExperiment = inInterestsInProfileExperiment,
            lifecycleOwner = viewLifecycleOwner,
            myTicketsScreenBuilder = openMyTickets
        )

        // createAdapter cleared the list just before, so this row is first and the saved index is
        // 0.
        rows.add(userProfileOptionsRow)
        // Remembered so the picture can be refreshed after an image upload
        rowWithPictureIndex = rows.lastIndex

        // Experiment rows sit after the user row and before the linked accounts and following
        // rows.
        addExperimentRows(
            rows = rows,
            inInterestsExperiment = inInterestsInProfileExperiment,
            inLocationExperiment = locationInProfileExperiment()
        )

        if (linkingAccountsUserProfileEnabled) {
            addLinkAccountOptions(rows)
        }

        UserMenuOptionsRow(
            title = getString(R.string.profile_following_title),
            onClick = {
                userProfileViewModel.event(ExperimentTrackingEvent.TrackFollowingClick)
                Analytics.logAnalyticsEvent(context, analyticsCategory, AnalyticsAction.TAP_FOLLOWING)
                FavoritesFragment.screenBuilder(FavoritesPages.FOLLOWED_ORGANIZERS).open(activity)
            }
        ).also { row -> rows.add(row) }
    }

    /**
     * Interests on with location on gives location then account settings, and with location off
     * gives just account settings. Interests off with location on gives notification center then
     * location, and with location off gives just notification center.
     */
    private fun addExperimentRows(
        rows: MutableList<BaseRow>,
        inInterestsExperiment: Boolean,
        inLocationExperiment: Boolean
    ) {
        // Adds no experiment rows if the fragment is detached.
        val context = context ?: return
        if (inInterestsExperiment) {
            if (inLocationExperiment) {
                rows.add(
                    buildSetLocationRow(
                        profileStateFlow = userProfileViewModel.state
                    )
                )
            }
            rows.add(
                buildAccountSettingsRow(context)
            )
        } else {
            rows.add(notificationCenterRow)
            if (inLocationExperiment) {
                rows.add(
                    buildSetLocationRow(
                        profileStateFlow = userProfileViewModel.state
                    )
                )
            }
        }
    }

    /**
     * Does the same thing as the user row's own click: tracks it, logs TAP_USER_PROFILE and opens
     * account settings.
     */
    private fun buildAccountSettingsRow(context: Context): UserMenuOptionsRow {
        val title = getString(R.string.account_settings_title)
        return UserMenuOptionsRow(title, {
            userProfileViewModel.event(ExperimentTrackingEvent.TrackAccountSettingsClick)
            Analytics.logAnalyticsEvent(context, analyticsCategory, AnalyticsAction.TAP_USER_PROFILE)
            InnerAccountSettingFragment.AccountSettingFragment.screenBuilder(context).open(activity)
        })
    }

    /**
     * The row observes the profile state flow for display. Its click only sends OnSelectLocation,
     * and the screen changes only if the view model then emits OpenLocationView.
     */
    private fun buildSetLocationRow(
        profileStateFlow: StateFlow<UserProfileState>
    ): UserMenuLocationOptionRow {
        return UserMenuLocationOptionRow(
            profileStateFlow = profileStateFlow,
            onClick = { userProfileViewModel.event(UserProfileEvent.OnSelectLocation) }
        )
    }

    /**
     * The user is captured when the row is built, so the linked accounts screen opens with that
     * profile instance.
     */
    private fun addLinkAccountOptions(
        rows: MutableList<BaseRow>
    ) {
        val user = loggedUser ?: return
        val context = context ?: return
        UserMenuOptionsRow(
            title = context.getString(R.string.linked_accounts),
            onClick = {
                userProfileViewModel.event(ExperimentTrackingEvent.TrackLinkedAccountsClick)
                Analytics.logAnalyticsEvent(context, analyticsCategory, AnalyticsAction.TAP_LINKED_ACCOUNTS)
                LinkAccountFragment.screenBuilder(user).open(activity)
            }
        ).also { row -> rows.add(row) }
    }

    /**
     * Added only for a logged-in user with the credits flag on. Its NEW label is driven by a
     * remote tweak and tied to the view lifecycle. Unlike most rows, the click logs analytics but
     * sends no tracking event.
     */
    private fun addCreditsRow(rows: MutableList<BaseRow>) {
        if (loggedUser == null) return
        if (isCreditsEnabled) {
            val title = getString(R.string.creator_credits_menu_label)
            val labelData = NewLabelData(
                tweakKey = RemoteTweak.TweakKey.SHOW_NEW_CREDITS_LABEL,
                analyticsCategory = analyticsCategory,
                lifecycleOwner = viewLifecycleOwner
            )
            UserMenuOptionsRow(
                title,
                {
                    Analytics.logAnalyticsEvent(context, analyticsCategory, AnalyticsAction.TAP_CREDITS)
                    CreatorCreditsFragment.screenBuilder().open(activity)
                },
                newLabelData = labelData
            ).let { row -> rows.add(row) }
        }
    }

    /**
     * Tries to open the organizer app through its custom URI scheme in a new task. If
     * startActivity throws for any reason, it opens the store listing instead. Nothing happens
     * without an activity.
     */
    fun launchOrganizerApp() {
        val activity = activity ?: return

        val appIntent = Intent().apply {
            action = Intent.ACTION_VIEW
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            data = Uri.Builder().scheme("com-callevik-organizer").build()
        }

        try {
            activity.startActivity(appIntent)
        } catch (anfe: Exception) {
            // Is it because the url was wrong or because the org app isn't installed?
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.callevik.organizer"))
            )
        }
    }

    /**
     * Only IMAGE_UPLOAD is handled here. A null result or an ImageResource is forwarded, any other
     * result type is ignored, and other request codes go to the superclass.
     */
    override fun onCommonResultSuccess(requestCode: RequestCode, result: Any?) {
        when (requestCode) {
            RequestCode.IMAGE_UPLOAD -> {
                if (result == null || result is ImageResource) {
                    onImageUploadCommonResult(result as ImageResource?)
                }
            }

            else -> super.onCommonResultSuccess(requestCode, result)
        }
    }

    /**
     * Sets the image on the current profile, starts the save and refreshes the row at once,
     * without waiting for the save to finish. Nothing happens if no user is logged in.
     */
    private fun onImageUploadCommonResult(result: ImageResource?) =
        loggedUser?.let { user ->
            user.setImage(result)
            commitUserProfileUpdate(user)
            updateProfilePictureView(user)
        }

    /**
     * Runs on the view lifecycle scope, so the save is cancelled if the view is destroyed first.
     * Only ConnectionException is caught and logged, with an empty message if none is set.
     */
    private fun commitUserProfileUpdate(updatedUserProfile: UserProfile): Job {
        return viewLifecycleOwner.lifecycleScope.launch(defaultDispatcher) {
            try {
                updateUserProfile(updatedUserProfile)
            } catch (ce: ConnectionException) {
                logger.e(TAG, ce.message ?: "", ce)
            }
        }
    }

    /**
     * Skipped unless the list adapter is a CommonAdapter and the saved index holds a
     * UserOptionsRow. For index 0, the row is replaced by a copy carrying the updated profile.
     */
    private fun updateProfilePictureView(updatedUserProfile: UserProfile) =
        (binding?.recyclerview?.adapter as? CommonAdapter)?.let { adapter ->
            (adapterRows.getOrNull(rowWithPictureIndex) as? UserOptionsRow)?.let { oldRow ->
                val newRow = oldRow.copy(updatedUserProfile)

                adapterRows[rowWithPictureIndex] = newRow

                updateRowWithPicture(adapter, adapterRows, rowWithPictureIndex)
            }
        }

    /**
     * Reloads every row into the adapter, then notifies a change at the picture row's index.
     */
    private fun updateRowWithPicture(
        adapter: CommonAdapter,
        newRows: List<BaseRow>,
        rowWithPictureIndex: Int
    ) {
        adapter.clear()
        adapter.addAll(newRows as MutableList<BaseRow>)
        adapter.notifyItemChanged(rowWithPictureIndex)
    }

    companion object {
        private const val TAG = "UserMenuFragment"

        /**
         * Creates the builder that opens this fragment, tagged with the PROFILE analytics
         * category.
         */
        fun screenBuilder(): ScreenBuilder =
            ScreenBuilder(UserMenuFragment::class.java)
                .setAnalyticsCategory(AnalyticsCategory.PROFILE)
    }
}
