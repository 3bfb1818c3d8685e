/*
 * Hosts the attendee app's main screen in one activity that swaps top-level fragments under a
 * bottom navigation bar. It forwards React Native lifecycle, back-press, activity-result and
 * permission callbacks, and routes Branch and internal deeplinks to screens. onCreate wires the
 * navigation bar, restores the feed bundle, and starts collectors for React tab-bar visibility,
 * significant bookmark events and share requests. Tab switches go through switchScreen, which
 * caches fragments by class simple name in navigationStack and commits synchronously through
 * replaceScreen. Bookmark taps are saved through deferredSaveUtils and then either confirmed on
 * screen or turned into a login prompt, with One Tap failures reported back through the
 * onOneTapFailed callback.
 */
package com.callevik.attendee.legacy.activities

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.callevik.android.analytics.Analytics
import com.callevik.android.analytics.Develytics
import com.callevik.android.analytics.develytics.Error
import com.callevik.android.analytics.develytics.Event
import com.callevik.android.feature.bookmarks.domain.model.BookmarkModel
import com.callevik.android.feature.bookmarks.domain.usecase.DislikeEvent
import com.callevik.android.feature.bookmarks.domain.usecase.FollowOrganizerRemote
import com.callevik.android.feature.bookmarks.domain.usecase.LikeEvent
import com.callevik.android.feature.bookmarks.domain.usecase.UnfollowOrganizerRemote
import com.callevik.android.features.eventdetail.datalegacy.repository.LegacyEventRepository
import com.callevik.android.features.share.domain.ShareBinding
import com.callevik.android.language.core.feature.Feature
import com.callevik.android.ui.fragments.SharedShowNavigation
import com.callevik.apprating.Appirater
import com.callevik.apprating.featureflag.IsAppRatingEnabled
import com.callevik.attendee.R
import com.callevik.attendee.foundation.deeplink.mapper.toNavBarFragment
import com.callevik.attendee.legacy.common.applyTransparentSystemBar
import com.callevik.attendee.legacy.common.components.AttendeeComponent
import com.callevik.attendee.legacy.common.components.InnerNavigationView.NavigationView
import com.callevik.attendee.legacy.common.components.NavigationPopupView
import com.callevik.attendee.legacy.common.components.StateLayout
import com.callevik.attendee.legacy.common.utilities.DeferredSaveUtils
import com.callevik.attendee.legacy.database.AttendeeRoom
import com.callevik.attendee.legacy.database.DestinationTagDao
import com.callevik.attendee.legacy.deeplink.AttendeeDeepLinkActivity
import com.callevik.attendee.legacy.deeplink.BranchIOUtils
import com.callevik.attendee.legacy.deeplink.BranchIoState
import com.callevik.attendee.legacy.deeplink.DeepLinkClient
import com.callevik.attendee.legacy.deeplink.usecase.BranchIOProvider
import com.callevik.attendee.legacy.event.repository.EventRepository
import com.callevik.attendee.legacy.login.SplitLoginOnboardingFragment
import com.callevik.attendee.legacy.organizer.repository.OrganizerRepository
import com.callevik.attendee.legacy.sync.RemoteTweakSync
import com.callevik.attendee.legacy.sync.SaveStateSync
import com.callevik.attendee.legacy.user.UserProfileNavigationBuilder
import com.callevik.attendee.react.bridge.bookmarks.EventBookmarksModule
import com.callevik.attendee.react.bridge.navigation.NativeNavigationBridge
import com.callevik.attendee.react.bridge.share.ShareFlowHolder
import com.callevik.attendee.react.bridge.ui.ReactNavigationScreenFragment
import com.callevik.attendee.react.bridge.ui.contract.ReactNavigationEvent
import com.callevik.attendee.react.bridge.ui.viewmodel.ReactNavigationViewModel
import com.callevik.attendee.rebranding.analytics.UserInteractionListener
import com.callevik.attendee.rebranding.deeplink.domain.DeeplinkLaunchStatus
import com.callevik.attendee.rebranding.discovery.ui.DiscoveryNavigationBuilder
import com.callevik.attendee.rebranding.discovery.ui.DiscoveryReactFragment
import com.callevik.attendee.rebranding.foundation.deeplink.internal.InternalDeeplinkHandler
import com.callevik.attendee.rebranding.foundation.deeplink.internal.MapToInternalUriException
import com.callevik.attendee.rebranding.foundation.deeplink.internal.mapToInternalUri
import com.callevik.attendee.rebranding.guides.ui.GuidesNavigationBuilder
import com.callevik.attendee.rebranding.onboarding.domain.StartupChecker
import com.callevik.attendee.rebranding.onboarding.ui.OnboardingReactFragment
import com.callevik.attendee.rebranding.splash.SplashActivity
import com.callevik.attendee.rebranding.tickets.ui.MyTicketsNavigationBuilder
import com.callevik.legacy.common.ShouldBlockContent
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.analytics.AnalyticsLabel
import com.callevik.legacy.common.eventbus.EventBusHelper
import com.callevik.legacy.common.eventbus.NavigationEvent
import com.callevik.legacy.common.eventbus.UserStateChange
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.common.utilities.SettingsUtils
import com.callevik.legacy.common.utilities.TestUtils
import com.callevik.legacy.common.utilities.dpTpPixel
import com.callevik.legacy.components.kotlin.drawIconInCircle
import com.callevik.legacy.components.ui.LegacyToastManager
import com.callevik.legacy.models.common.SplitIoFeatureKey
import com.callevik.legacy.models.destination.DestinationEvent
import com.callevik.legacy.models.network.ApiObject
import com.callevik.legacy.models.profile.DestinationProfile
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.platform.agesignals.ui.presentation.usecase.AgeSignalsScreenBuilderUseCase
import com.callevik.platform.domain.usecase.GetShouldSplashShow
import com.callevik.platform.domain.usecase.SetShouldSplashShow
import com.callevik.shared.activities.DeepLinkAction
import com.callevik.shared.activities.SharedApplication
import com.callevik.shared.activities.SharedDeepLinkActivity
import com.callevik.shared.activities.SimpleWrapperActivity
import com.callevik.shared.debug.AnalyticsViewer
import com.callevik.shared.fragments.EmptyFragment
import com.callevik.shared.login.InnerSplitLoginFragment.SplitLoginFragment
import com.callevik.shared.login.viewModel.OneTapApiException
import com.callevik.shared.login.viewModel.OneTapCancelledException
import com.callevik.shared.user.domain.usecase.RefreshUserSocialData
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.featureFlagEnabled
import com.facebook.react.ReactApplication
import com.facebook.react.ReactInstanceManager
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
import com.facebook.react.modules.core.PermissionAwareActivity
import com.facebook.react.modules.core.PermissionListener
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Abstract so that Hilt can generate the concrete MainActivity below from its generated base
 * class; helpers such as fromContext locate the running activity by this abstract type.
 */
abstract class InnerMainActivity : SimpleWrapperActivity(), DefaultHardwareBackBtnHandler,
    PermissionAwareActivity {
    /**
     * Concrete entry point: the Hilt annotation names InnerMainActivity as the class to extend,
     * and the generated Hilt_InnerMainActivity_MainActivity injects the fields declared below.
     */
    @AndroidEntryPoint(InnerMainActivity::class)
    class MainActivity : Hilt_InnerMainActivity_MainActivity() {
        companion object {
            /**
             * Process-wide list returned by the branchIoScreen override; it lives in the
             * companion, so every instance reads the same value, and it starts empty.
             */
            var nextBranchIoScreen: List<ScreenBuilder> = emptyList()

            /** The main activity behind [context], unwrapping context wrappers; null when there is none. */
            fun fromContextSafe(context: Context?): InnerMainActivity? = when (context) {
                is InnerMainActivity -> context
                is ContextWrapper -> fromContextSafe(context.baseContext)
                else -> null
            }

            /**
             * Same lookup as fromContextSafe, but throws when the context chain ends without
             * reaching this activity, for example with an application context.
             */
            fun fromContext(context: Context): InnerMainActivity = fromContextSafe(context)
                ?: throw IllegalStateException("$context is not hosted by MainActivity")
        }
    }

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var ageSignalsScreenBuilderUseCase: AgeSignalsScreenBuilderUseCase

    @Inject
    lateinit var discoveryNavigationBuilder: DiscoveryNavigationBuilder

    @Inject
    lateinit var guidesNavigationBuilder: GuidesNavigationBuilder

    @Inject
    lateinit var internalDeeplinkHandler: InternalDeeplinkHandler

    @Inject
    lateinit var userProfileNavigationBuilder: UserProfileNavigationBuilder

    @Inject
    lateinit var isAppRatingEnabled: IsAppRatingEnabled

    @Inject
    lateinit var myTicketsNavigationBuilder: MyTicketsNavigationBuilder

    @Inject
    lateinit var shouldBlockContent: ShouldBlockContent

    @Inject
    lateinit var getShouldSplashShow: GetShouldSplashShow

    @Inject
    lateinit var setShouldSplashShow: SetShouldSplashShow

    /**
     * Second injection of the same type as userProfileNavigationBuilder; navigateAfterLogin uses
     * this one, while deeplink tab mapping uses the other.
     */
    @Inject
    lateinit var userProfileScreenBuilder: UserProfileNavigationBuilder

    @Inject
    lateinit var startupChecker: StartupChecker

    @Inject
    lateinit var deferredSaveUtils: DeferredSaveUtils

    @Inject
    lateinit var destinationEventRepository: LegacyEventRepository

    /**
     * Set to true at the start of handleDeeplink, before the Branch action runs.
     */
    @Inject
    lateinit var deeplinkLaunchStatus: DeeplinkLaunchStatus

    @Inject
    lateinit var develytics: Develytics

    @Inject
    lateinit var like: LikeEvent

    @Inject
    lateinit var dislike: DislikeEvent

    @Inject
    lateinit var share: ShareBinding

    @Inject
    lateinit var followOrganizerRemote: FollowOrganizerRemote

    @Inject
    lateinit var unfollowOrganizerRemote: UnfollowOrganizerRemote

    @Inject
    lateinit var shareFlowHolder: ShareFlowHolder

    @Inject
    lateinit var branchIOProvider: BranchIOProvider

    @Inject
    lateinit var refreshUserSocialData: RefreshUserSocialData

    /**
     * Set to true after a significant user-state change in onEventMainThread; nothing in this
     * class resets it.
     */
    var userStatusChange: Boolean = false

    /**
     * Null until onCreate finds it in the layout; every navbar helper returns early or does
     * nothing while it is null.
     */
    private var navigationView: NavigationView? = null
    private var popupView: NavigationPopupView? = null
    /**
     * Held from a React Native permission request until onRequestPermissionsResult reports that
     * the listener handled a result.
     */
    private var permissionListener: PermissionListener? = null
    /**
     * Installed by showOneTapForSaved and cleared by the callback itself after one run, so it
     * reacts only to the One Tap attempt started from a bookmark.
     */
    private var onOneTapFailed: ((ConnectionException) -> Unit)? = null

    /**
     * Tab fragments keyed by fragment class simple name, so switching back to a tab reuses the
     * same instance instead of creating a new one; only switchScreen writes it.
     */
    private val navigationStack = HashMap<String, Fragment>()
    private val reactNavigationViewModel: ReactNavigationViewModel by viewModels()

    /**
     * Does nothing when the bar is absent or already in the requested state, so repeated signals
     * from React do not restart the animation.
     */
    internal fun toggleNavigationBarVisibility(visible: Boolean) {
        navigationView?.let { nv ->
            if (visible != (nv.visibility == View.VISIBLE)) {
                // Visibility flips at once, and the translation below only slides the bar: hiding
                // moves it down by its measured height, and showing returns it to 0. Any running
                // slide is cancelled first so two animations do not fight.
                nv.visibility = if (visible) View.VISIBLE else View.GONE

                // Cancel any ongoing animations
                nv.animate().cancel()

                // Animate navbar visibility
                nv.animate()
                    .translationY(if (visible) 0f else nv.measuredHeight.toFloat())
                    .setDuration(250)
                    .start()
            }
        }
    }

    /**
     * Runs on every back-stack change, at creation, on non-React new intents and after significant
     * user changes.
     */
    private fun updateNavigationBar() {
        navigationView?.let { nv ->
            if (nv.measuredHeight == 0) {
                nv.visibility = if (showNavigationBar()) View.VISIBLE else View.GONE
            } else {
                toggleNavigationBarVisibility(showNavigationBar())
            }
            // Re-selects the highlighted tab for whichever fragment is now current.
            rebuildMenu(null)
        }
    }

    /**
     * Only reports that the current fragment implements SharedShowNavigation; whether the bar is
     * actually shown is decided in showNavigationBar.
     */
    private val shouldShowNavigationBar: Boolean
        get() = currentCommonFragment is SharedShowNavigation

    /**
     * True on either onboarding variant; while it holds, showNavigationBar hides the bar on root
     * screens.
     */
    internal val isOnboarding: Boolean
        get() = currentCommonFragment is SplitLoginOnboardingFragment ||
                currentCommonFragment is OnboardingReactFragment

    private val isBranchIOEnabled: Boolean
        get() = featureFlagEnabled(SplitIoFeatureKey.LAUNCH_BRANCH_IO)

    private var reactInstanceManager: ReactInstanceManager? = null
    /**
     * Bundle kept across recreation under the key feed_state and cleared on significant user-state
     * changes; it starts as an empty bundle.
     */
    var feedState: Bundle? = Bundle()
        private set
    /**
     * Held weakly, so this activity does not keep a registered listener alive; empty until
     * setUserInteractionListener is called.
     */
    private var interactionListener = WeakReference<UserInteractionListener>(null)
    private var stateLayout: StateLayout? = null
    /**
     * Tag of the Discovery tab fragment, derived the same way switchScreen derives tags (fragment
     * class simple name), so the two can be matched in the fragment manager.
     */
    private val discoveryTag = DiscoveryReactFragment.screenBuilder().fragmentClass.simpleName

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results so that React Native modules which started activities receive them.
        reactInstanceManager?.onActivityResult(this, requestCode, resultCode, data)
    }

    fun setUserInteractionListener(interactionListener: UserInteractionListener) {
        this.interactionListener = WeakReference(interactionListener)
    }

    override fun setUpMainContentView(view: View) {
        super.setUpMainContentView(view)
        mainContent?.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.rebrand_background
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ELog.i("starting as com.callevik.attendee")

        // TODO is this actually required?
        (intent?.getParcelableExtra<ScreenBuilder>("testfragment"))?.let {
            // A ScreenBuilder passed under testfragment is copied to fragment_class before
            // super.onCreate runs.
            intent.putExtra("fragment_class", it)
        }

        Settings.canDrawOverlays(this)
        // The superclass receives null rather than savedInstanceState; the only state this method
        // reads back from the bundle is the feed bundle below.
        super.onCreate(null)
        // Both checks launch work on lifecycleScope, so the splash start and the content-block
        // tracking finish after onCreate has returned.
        showSplash()
        checkContentBlocked()

        applyTransparentSystemBar(window, ContextCompat.getColor(this, R.color.rebrand_background))

        navigationView = findViewById(R.id.navigation_bar)
        popupView = findViewById(R.id.navigation_popup_view)
        // initNavBar needs navigationView, so it must follow the lookups above.
        initNavBar()

        // Only the feed bundle is read back; a missing key falls back to an empty bundle, so
        // feedState stays non-null after a restore.
        savedInstanceState?.let {
            // Restore the feed state
            val feedState = it.getBundle("feed_state") ?: Bundle()
            this.feedState = feedState
            ELog.i("feed state is $feedState")
        }

        // Every back-stack change re-evaluates navbar visibility and the selected tab.
        supportFragmentManager.addOnBackStackChangedListener { updateNavigationBar() }

        // Update our UI
        updateNavigationBar()

        // Dynamic launcher shortcuts are rebuilt on every creation.
        createShortcuts()
        (application as? ReactApplication)?.let { reactApplication ->
            reactInstanceManager = reactApplication.reactNativeHost.reactInstanceManager
        }

        // listen to tab bar visibility toggles from React Native
        lifecycleScope.launch {
            // Collected for the lifetime of lifecycleScope; hidden set to true slides the bar out,
            // and false slides it back in.
            NativeNavigationBridge.tabBarHiddenFlow
                .collect { hidden ->
                    toggleNavigationBarVisibility(!hidden)
                }
        }

        lifecycleScope.launch {
            // Each significant bookmark event reported by the React bridge counts toward the app
            // rating prompt under its analytics category.
            EventBookmarksModule.significantEventTriggered
                .collect { analyticsCategory ->
                    requestAppRatingPrompt(analyticsCategory)
                }
        }

        // Share requests are collected for the activity's lifetime and handed to the injected
        // share binding one by one.
        shareFlowHolder.shareFlow
            .onEach { shareable -> share(shareable) }
            .launchIn(lifecycleScope)
    }

    /**
     * Requests an app store rating dialog from the user
     * @param analyticsCategory - which category to attribute the rating to
     */
    internal fun requestAppRatingPrompt(analyticsCategory: AnalyticsCategory) {
        // The Appirater call runs inside lifecycleScope, so it stops with the activity, and the
        // rating feature flag is read when the coroutine runs rather than when the event was
        // collected.
        Appirater.getInstance(this).apply {
            lifecycleScope.launch {
                userDidSignificantEvent(
                    this@InnerMainActivity,
                    analyticsCategory,
                    develytics,
                    isAppRatingEnabled()
                )
            }
        }
    }

    /* UserInteractionListener */
    override fun onUserInteraction() {
        // Forwards each touch or key interaction to the registered listener, provided it has not
        // been collected.
        super.onUserInteraction()
        (interactionListener.get() as? UserInteractionListener)?.onUserInteraction()
    }

    private fun showSplash() {
        if (getShouldSplashShow()) {
            lifecycleScope.launch {
                startActivity(Intent(this@InnerMainActivity, SplashActivity::class.java))
            }
            // The flag is cleared right after the splash start is scheduled; the launched
            // coroutine starts SplashActivity on top of this activity.
            setShouldSplashShow(false)
        }
    }

    /**
     * With the Branch flag on, each start opens a Branch session for the current intent and passes
     * its result to handleDeeplink.
     */
    override fun onStart() {
        super.onStart()
        if (isBranchIOEnabled) {
            DeepLinkClient.client?.startSession(
                intent = intent,
                activity = this
            ) {
                handleDeeplink(it)
            }
        }
    }

    /**
     * React Native calls this when JavaScript does not consume the back press; the press is then
     * handled by the superclass's back handling.
     */
    override fun invokeDefaultOnBackPressed() {
        // Pass back button press back to FragmentManager
        super.onBackPressed()
    }

    /**
     * Runs once the activity is at least created. The steps are: mark the launch as
     * deeplink-driven, perform the Branch action and keep its result, resolve the target screen,
     * then navigate unless the link is web-only.
     */
    private fun handleDeeplink(info: DeepLinkClient.DeepLinkInfo) {
        lifecycleScope.launchWhenCreated {
            deeplinkLaunchStatus.setLaunchedByDeeplink(true)
            val stateChange = try {
                // The repositories are built per link from the component and database singletons
                // rather than injected.
                BranchIOUtils(
                    organizerRepository = OrganizerRepository(
                        AttendeeComponent.component.organizerService,
                        develytics = develytics
                    ),
                    eventRepository = EventRepository(
                        AttendeeComponent.component.eventService,
                        destinationEventRepository,
                        AttendeeRoom.instance.destinationEventDao,
                        AttendeeRoom.instance.eventTagDao,
                        AttendeeRoom.instance.saveStateDao
                    )
                ).performAction(info.response.action, info.response.customParams)
            } catch (connectionException: ConnectionException) {
                // A connection failure abandons the whole deeplink: no screen is opened and no
                // BranchIoState is posted, so a loading state waiting on it stays up.
                return@launchWhenCreated
            }

            // The target screen is resolved after the action has already run, so a failing action
            // never reaches this point.
            val action = AttendeeDeepLinkActivity
                .instance(this@InnerMainActivity)
                .screenForBranchUri(branchIOProvider, info.response)

            // Web-only links stop here; the action has already been performed, but no navigation
            // happens.
            if (info.response.webOnly) {
                return@launchWhenCreated
            }

            when (action) {
                is DeepLinkAction.CustomNavigation -> action.navigation.invoke(this@InnerMainActivity)
                is DeepLinkAction.ScreenBuilderNavigation -> {
                    // Opens the screen stack with the application context, then posts a
                    // BranchIoState carrying the action result, which
                    // onEventMainThread(BranchIoState) below replays as a bookmark tap. Custom
                    // navigation posts no such state.
                    ScreenBuilder.openStack(SharedApplication.context, action.screens)
                    // Notify event -page of the change in status
                    EventBusHelper.getEventBus().post(
                        BranchIoState(
                            branchFinished = true, isBranchLink = true, objectToSave = stateChange
                        )
                    )
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Save the feed state
        outState.putBundle("feed_state", feedState)
    }

    /**
     * Chosen again on each read: tests can force an empty fragment; otherwise
     * login-with-onboarding takes priority over plain onboarding, and Discovery is the fallback.
     */
    override val defaultScreen: ScreenBuilder
        get() = if (TestUtils.isRunningTests && TestUtils.forceEmptyFragment)
            EmptyFragment.screenBuilder()
        else when {
            startupChecker.shouldShowLoginWithOnboarding() -> getLoginWithOnboardingStartingPoint()
            startupChecker.shouldShowOnboarding() -> getOnboardingStartingPoint()
            else -> discoveryNavigationBuilder()
        }

    /**
     * Reads the companion list, so every instance returns the same screens.
     */
    override val branchIoScreen: List<ScreenBuilder>
        get() = MainActivity.nextBranchIoScreen

    override fun deepLinkActivity(): SharedDeepLinkActivity {
        return AttendeeDeepLinkActivity.instance(this)
    }

    /**
     * The state layout starts in its loading state; onResume shows content when Branch is off, and
     * a finished non-Branch BranchIoState does so when it is on.
     */
    override fun setUpContentView() {
        setContentView(R.layout.attendee_activity)
        stateLayout = findViewById<StateLayout?>(R.id.attendee_activity_state_layout)?.apply {
            this.showLoadingState()
        }

        // Debug setting that overlays an analytics viewer on top of the content.
        if (SettingsUtils.getBoolean(this, SettingsUtils.BooleanKey.ANALYTICS_VIEWER)) {
            val viewer = AnalyticsViewer().createViewer(this)
            addContentView(viewer, RelativeLayout.LayoutParams(-1, -1))
        }
    }

    /**
     * Forces light mode whatever the system setting, then applies the attendee theme.
     */
    override fun setTheme() {
        delegate.setLocalNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        setTheme(R.style.AppTheme_Attendee)
    }

    override fun currentBuildNumber(): Long {
        return 11458955L
    }

    override fun getTaskDescriptionColor(): Int {
        return R.color.ui_orange
    }

    override fun getTaskDescriptionImage(): Int {
        return R.mipmap.ic_launcher
    }

    /**
     * React is told the host paused before the superclass pause; then saved likes, dislikes and
     * follows are queued for sync.
     */
    override fun onPause() {
        reactInstanceManager?.onHostPause(this)
        super.onPause()

        // trigger sync soon
        SaveStateSync.syncSoon(
            this,
            authentication,
            like,
            dislike,
            followOrganizerRemote,
            unfollowOrganizerRemote
        )
    }

    /**
     * There are two paths. URIs with the React scheme are mapped to an internal URI and either
     * switch to a navbar tab or go through the internal deeplink handler. Every other intent
     * replaces the activity's intent and may restart a Branch session.
     */
    override fun onNewIntent(intent: Intent) {
        if (intent.data?.scheme == "com-callevik-attendee-react") {
            try {
                // mapToInternalUri throws MapToInternalUriException for URIs it cannot map; that
                // is caught below and reported, and nothing is navigated.
                val uri = intent.data?.let { mapToInternalUri(uri = it) }
                val fragmentBuilder = uri?.let {
                    // Non-null only when the internal URI names one of the four navbar
                    // destinations.
                    it.toNavBarFragment(
                        guidesNavigationBuilder = guidesNavigationBuilder,
                        discoveryNavigationBuilder = discoveryNavigationBuilder,
                        userProfileNavigationBuilder = userProfileNavigationBuilder,
                        myTicketsNavigationBuilder = myTicketsNavigationBuilder
                    )
                }
                // Only a ScreenBuilder result switches tabs; a null builder falls through to the
                // internal deeplink handler.
                when (fragmentBuilder) {
                    is ScreenBuilder -> {
                        logger.d(
                            "Deeplink",
                            "MainActivity: " +
                                    "Open existing fragment: " +
                                    "${ScreenBuilder::class.java.simpleName}"
                        )
                        // A fresh fragment is created only to read its class name for the tab
                        // highlight; switchScreen then reuses a cached or managed instance when
                        // one exists.
                        navigationView?.selectScreen(
                            name = fragmentBuilder.createFragment().javaClass.simpleName
                        )
                        switchScreen(nextFragmentBuilder = fragmentBuilder)
                    }

                    else -> {
                        logger.d(
                            "Deeplink",
                            "MainActivity: Send pending deeplink: $uri"
                        )
                        // The handler receives no second argument, the intent extras and the
                        // native-deeplink label; the trailing lambda returns an empty
                        // ScreenBuilderNavigation.
                        val action = internalDeeplinkHandler(
                            uri,
                            null,
                            intent.extras,
                            AnalyticsLabel.DEEPLINK_NATIVE
                        ) { DeepLinkAction.ScreenBuilderNavigation(emptyList()) }
                        navigate(action)
                    }
                }
            } catch (exception: MapToInternalUriException) {
                develytics.trackError(
                    error = Error.Deeplink(
                        name = "UnhandledReactUriDeeplink",
                        feature = Feature.InternalDeeplink,
                        info = "${intent.data}",
                        throwable = exception
                    )
                )
            }
        } else {
            super.onNewIntent(intent)
            // setIntent makes later reads of intent, such as the Branch session in onStart, see
            // this link instead of the launch intent.
            setIntent(intent)

            // The Branch session restarts only while the navigation view reports no root tab
            // selected.
            if (isBranchIOEnabled && !NavigationView.rootFragmentSelected) {
                DeepLinkClient.client?.restartSession(intent, this) { deeplinkState ->
                    handleDeeplink(deeplinkState)
                }
            }

            updateNavigationBar()
        }
    }

    /**
     * Each resume queues a save-state sync, syncs destination tags, fetches remote tweaks and
     * refreshes the user's social data.
     */
    override fun onResume() {
        super.onResume()

        SaveStateSync.syncSoon(
            this,
            authentication,
            like,
            dislike,
            followOrganizerRemote,
            unfollowOrganizerRemote
        )
        DestinationTagDao.syncTags(this, true, null)
        RemoteTweakSync.fetch()

        // Dispatchers.IO keeps the social data refresh off the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            refreshUserSocialData(context = this@InnerMainActivity)
        }

        // With Branch disabled, nothing else in this class clears the loading state, so content is
        // shown here; with Branch enabled, a BranchIoState does it.
        if (!isBranchIOEnabled) {
            stateLayout?.showContentState()
        }

        // Passing this activity as the back-button handler routes back presses that JavaScript
        // does not consume to invokeDefaultOnBackPressed.
        this.reactInstanceManager?.onHostResume(this, this)
    }

    /**
     * The navigation view gets the key first; only when a React instance exists does keycode 82
     * open the React developer options; anything else goes to the superclass.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        ELog.i("onkeyUp $event")
        if (navigationView?.onKeyUp(keyCode, event) == true) {
            return true
        }
        if (reactInstanceManager != null && keyCode == 82) {
            reactInstanceManager?.showDevOptionsDialog()
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    /**
     * React teardown failures are reported rather than rethrown, so super.onDestroy still runs.
     * NullPointerException is a RuntimeException, so its clause must stay first to get its own
     * message.
     */
    override fun onDestroy() {
        try {
            this.reactInstanceManager?.onHostDestroy(this)
        } catch (npe: NullPointerException) {
            develytics.trackError(
                error = Error.Unknown(
                    name = "MainActivity",
                    feature = Feature.Legacy,
                    info = "ReactDatabaseSupplier was null during onDestroy"
                ),
            )
        } catch (re: RuntimeException) {
            develytics.trackError(
                error = Error.Unknown(
                    name = "MainActivity",
                    feature = Feature.Legacy,
                    info = "Failure to close SQLiteDatabase during onDestroy"
                ),
            )
        }
        super.onDestroy()
    }

    /**
     * The selected tab id comes from the current fragment's nameText when it shows the bar,
     * otherwise from the name of the bottom back-stack entry, otherwise from the current
     * fragment's class simple name, falling back to an empty string.
     */
    override fun rebuildMenu(fragmentClass: Class<out Fragment>?) {
        val navBar = navigationView ?: return
        val defaultNavId = if (shouldShowNavigationBar) {
            (currentCommonFragment as? SharedShowNavigation)?.nameText ?: ""
        } else if (supportFragmentManager.backStackEntryCount > 0) {
            // Non-tabbed NavBar screen
            supportFragmentManager.getBackStackEntryAt(0).name
        } else {
            currentCommonFragment?.javaClass?.simpleName ?: ""
        }
        navBar.selectScreen(defaultNavId)
    }

    /**
     * Fixes the bar height at 64dp and installs the tap handler: each tap first reports a
     * BottomNavBarTap with the current and target screen names to the React navigation view model,
     * then switches screens.
     */
    private fun initNavBar() {
        val navigationView = navigationView ?: return
        navigationView.layoutParams.height = dpTpPixel(
            context = navigationView.context,
            dp = 64
        )
        navigationView.rebuildRebranded { screenBuilder ->
            with(reactNavigationViewModel) {
                event(
                    event = ReactNavigationEvent.BottomNavBarTap(
                        currentScreen = currentCommonFragment?.javaClass?.simpleName,
                        route = screenBuilder.fragmentClass.simpleName
                    )
                )
            }
            switchScreen(nextFragmentBuilder = screenBuilder)
        }
    }

    /**
     * Example: tapping a tab whose fragment the manager already holds under its class simple name
     * caches that instance and replaces it in; with no managed fragment and no cache entry, a new
     * fragment is created, cached and shown.
     */
    private fun switchScreen(nextFragmentBuilder: ScreenBuilder) {
        // Keep reference of returned fragment as there might be cases where user needs to return
        // to same fragment (Discover, ..)
        if (navigationStack.containsKey(discoveryTag).not()) {
            // Present discovery in case navigationStack is empty
            // (app is started from another deelink directly)
            supportFragmentManager.findFragmentByTag(discoveryTag)?.let {
                navigationStack[discoveryTag] = it
            }
        }

        val tag = nextFragmentBuilder.fragmentClass.simpleName
        // A fragment the manager already holds under the tag overrides any cached one, keeping the
        // cache in step with the manager.
        supportFragmentManager.findFragmentByTag(tag)?.let {
            navigationStack[tag] = it
        }

        navigationStack[tag]?.let { fragment ->
            logger.d("NavigationBar", "Replace fragment: $tag $navigationStack")
            replaceScreen(
                nextFragment = fragment,
                tag = tag,
            )
        } ?: run {
            logger.d("NavigationBar", "Create fragment: $tag $navigationStack")
            val nextFragment = nextFragmentBuilder.createFragment()
            navigationStack[tag] = nextFragment
            replaceScreen(
                nextFragment = nextFragment,
                tag = tag
            )
        }
    }

    /**
     * commitNow applies the replace before returning, and the transaction is not added to the back
     * stack, so pressing back does not undo a tab switch.
     */
    private fun replaceScreen(nextFragment: Fragment, tag: String) {
        try {
            supportFragmentManager.beginTransaction()
                .setReorderingAllowed(true)
                .replace(
                    R.id.main_content_view,
                    nextFragment,
                    tag
                ).commitNow()
        } catch (exception: Exception) {
            // The failure is reported but not rethrown, so a failed tab switch leaves the current
            // screen in place. A detached fragment has no parentFragmentManager, so it is reported
            // as null.
            val nextScreenFragmentManager = runCatching { nextFragment.parentFragmentManager }.getOrNull()
            val currentFragmentManager: FragmentManager = supportFragmentManager
            val message = "Target Fragment's fragment manager does" +
                    " not match current supportFragmentManager. Target fragment: $tag. " +
                    "ParentFragment: $nextScreenFragmentManager. " +
                    "supportFragmentManager: $currentFragmentManager with exception: $exception"
            develytics.trackError(
                Error.Unknown(
                    name = "MainActivity",
                    feature = Feature.Rebranding,
                    info = message
                )
            )
        }
    }

    /**
     * Pops the top back-stack entry first; when there is none, it opens the default screen unless
     * that screen is already showing, in which case the activity finishes.
     */
    override fun goBack() {
        try {
            if (!supportFragmentManager.popBackStackImmediate()) {
                (currentCommonFragment ?: finish()).let {
                    val defaultScreen = defaultScreen
                    if (it.javaClass != defaultScreen.fragmentClass) {
                        defaultScreen.openAsMainView(this)
                    } else {
                        finish()
                    }
                }
            }
        } catch (e: IllegalStateException) {
            // An IllegalStateException from the fragment manager, such as a pop after state was
            // saved, is logged and swallowed.
            ELog.e("Fragment state weirdness", e)
        }
    }

    @Deprecated("No-op")
    override fun refreshUserIfStale() {
        // noop for now, view is responsible for refreshing their own status when they're ready.
    }

    /**
     * Top-level logins land on the user profile as the main view; other logins return to the
     * previous screen.
     */
    override fun navigateAfterLogin(isTopLevel: Boolean, signup: Boolean) {
        if (isTopLevel) {
            userProfileScreenBuilder().openAsMainView(this)
        } else {
            goBack()
        }
    }

    /**
     * A React screen fragment's non-null isNavBarVisible wins. Otherwise the bar shows if the
     * current SharedShowNavigation fragment asks for it, or if the back stack is empty and no
     * onboarding screen is current. Example: a root Discovery screen with an empty back stack
     * gives true, while root onboarding gives false.
     */
    private fun showNavigationBar(): Boolean {
        val rootFragment = (supportFragmentManager.backStackEntryCount == 0)
        val navigationBarWithinReactNative =
            if (shouldShowNavigationBar) (currentCommonFragment as? SharedShowNavigation)
                ?.showNavigationBar == true else false
        val reactScreenNavigationBar =
            (currentCommonFragment as? ReactNavigationScreenFragment)?.isNavBarVisible
        return reactScreenNavigationBar
            ?: (navigationBarWithinReactNative || (rootFragment && !isOnboarding))
    }

    /**
     * Does nothing when feedState is null. Significant changes re-check pending saves, refresh the
     * navbar, set userStatusChange and clear the feed bundle, all inside a coroutine.
     */
    override fun onEventMainThread(userState: UserStateChange) {
        super.onEventMainThread(userState)
        val feedState = feedState ?: return
        if (userState.isSignificant) {
            lifecycleScope.launch {
                ELog.i("Feed MainActivity significant change")
                deferredSaveUtils.checkForSave(this@InnerMainActivity, authentication)
                refreshUserIfStale()
                updateNavigationBar()
                userStatusChange = true
                feedState.clear()
            }
        }
    }

    fun onEventMainThread(navigationEvent: NavigationEvent) {
        navigationEvent.simpleName
        navigationEvent.category
    }

    /**
     * Returns before doing anything when the state layout is missing. Otherwise it shows content
     * once Branch has finished for a non-Branch launch, then replays any bookmark carried in the
     * state, such as the result of a Branch link's action in handleDeeplink.
     */
    fun onEventMainThread(branchIo: BranchIoState) {
        val stateLayout = stateLayout ?: return
        if (branchIo.branchFinished && !branchIo.isBranchLink) {
            stateLayout.showContentState()
        }

        val state = branchIo.objectToSave ?: return
        onBookmarkTapped(
            saveable = state.objectToSave,
            analyticsCategory = state.category,
            saved = state.saved,
            locationOnPage = null
        )
    }

    /**
     * Replaces the launcher's dynamic shortcuts with two entries, tickets and search.
     */
    private fun createShortcuts() {
        val shortcuts = ArrayList<ShortcutInfo>()
        createShortcut(
            shortcuts,
            "tickets",
            "com-callevik-attendee:///tickets",
            R.string.launcher_action_tickets,
            R.drawable.ic_ticket_fill_24dp
        )
        createShortcut(
            shortcuts,
            "search",
            "com-callevik-attendee:///search",
            R.string.search,
            R.drawable.ic_magnifying_glass_fill_24dp
        )

        getSystemService(ShortcutManager::class.java)?.setDynamicShortcuts(shortcuts)
    }

    private fun createShortcut(
        shortcuts: MutableList<ShortcutInfo>,
        id: String,
        url: String,
        @StringRes label: Int,
        @DrawableRes icon: Int,
    ) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url).buildUpon().run {
            appendQueryParameter("simple_back_button", "true")
            build()
        })

        // The intent is pinned to this package and started in a new task, because launcher
        // shortcuts start from outside any task of this app.
        intent.setPackage(packageName)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        val shortcut: ShortcutInfo = ShortcutInfo.Builder(this, id)
            .setShortLabel(getString(label))
            .setLongLabel(getString(label))
            .setIcon(
                IconCompat.createWithBitmap(
                    drawIconInCircle(
                        iconRes = icon,
                        backgroundColor = getColor(R.color.grey_100),
                        iconColor = getColor(R.color.ui_orange)
                    )
                ).toIcon()
            )
            .setIntent(intent)
            .build()

        shortcuts.add(shortcut)
    }

    /**
     * Converts legacy API objects to a BookmarkModel: events always convert, with a null name
     * becoming empty; profiles convert only when they have a public id; anything else is dropped
     * without notice.
     */
    fun onBookmarkTapped(
        saveable: ApiObject,
        analyticsCategory: AnalyticsCategory,
        saved: Boolean,
        locationOnPage: String?,
    ) {
        when (saveable) {
            is DestinationEvent -> {
                BookmarkModel.Event(
                    id = saveable.publicObjectId,
                    name = saveable.name.orEmpty()
                )
            }

            is DestinationProfile -> {
                saveable.publicObjectId?.let {
                    BookmarkModel.User(id = it, name = saveable.name)
                }
            }

            else -> null
        }?.let { bookmarkModel ->
            onBookmarkTapped(
                model = bookmarkModel,
                analyticsCategory = analyticsCategory,
                saved = saved,
                locationOnPage = locationOnPage
            )
        }
    }

    /**
     * The save is recorded first. A logged-in user then sees a confirmation for event saves only,
     * while a guest is offered One Tap for events or follows when the matching flag is on, and the
     * login screen otherwise.
     */
    fun onBookmarkTapped(
        model: BookmarkModel,
        analyticsCategory: AnalyticsCategory,
        saved: Boolean,
        locationOnPage: String? = null,
    ) {
        lifecycleScope.launch {
            deferredSaveUtils.markSaved(
                context = applicationContext,
                authentication = authentication,
                toSave = model,
                analyticsCategory = analyticsCategory,
                saved = saved,
                locationOnPage = locationOnPage
            )
            if (isLoggedIn) {
                if (model is BookmarkModel.Event) {
                    displaySavedEvent(saved)
                }
            } else if (
                featureFlagEnabled(
                    SplitIoFeatureKey.LAUNCH_ONE_TAP_ON_LIKES
                ) && model is BookmarkModel.Event
            ) {
                showOneTapForSaved(
                    onCancelledMessage = R.string.one_tap_login_likes_canceled,
                    category = analyticsCategory
                )
            } else if (
                featureFlagEnabled(
                    SplitIoFeatureKey.LAUNCH_ONE_TAP_ON_FOLLOW
                ) && model is BookmarkModel.User
            ) {
                showOneTapForSaved(
                    onCancelledMessage = R.string.one_tap_login_follow_cancelled,
                    category = analyticsCategory
                )
            } else {
                SplitLoginFragment.screenBuilder(false, null, null).open(this@InnerMainActivity)
            }
        }
    }

    /**
     * With a laid-out popup and a visible navbar, a heart pops over
     * navigationView.centerOfButton(2); otherwise a toast appears, but only for a save, not an
     * unsave.
     */
    private fun displaySavedEvent(saved: Boolean) {
        val popupView = popupView
        val navigationView = navigationView
        if (popupView?.isLaidOut == true && showNavigationBar() && navigationView != null) {
            val popupX = navigationView.centerOfButton(2)
            // A quarter of the bar height below its top; for example, top 1800 and height 200 give
            // y = 1800 + 50 = 1850.
            val popupY = navigationView.top + navigationView.height / 4

            popupView.showIcon(
                x = popupX,
                y = popupY,
                textId = 0,
                icon = R.drawable.ic_heart_fill_chunky_24dp,
                showNavigationBar = showNavigationBar(),
            )
        } else if (saved) {
            LegacyToastManager.createToast(
                activity = this,
                message = R.string.click_on_heart_message,
                toastMode = LegacyToastManager.ToastMode.SUCCESS,
                duration = LegacyToastManager.ToastDuration.SHORT,
            )
        }
    }

    /**
     * Installs a single-use failure callback, then starts One Tap. onOneTapError runs the
     * callback, which logs the error, shows a toast for a plain cancellation, opens the login
     * screen and clears itself.
     */
    private fun showOneTapForSaved(
        @StringRes
        onCancelledMessage: Int,
        category: AnalyticsCategory,
    ) {
        onOneTapFailed = { connectionException: ConnectionException ->
            logOneTapError(category, connectionException)
            if (
                connectionException is OneTapCancelledException &&
                !connectionException.isTemporarilyBlocked
            ) {
                // Keep the toast if we have a canceled exception that isn't temporarily blocked.
                LegacyToastManager.createToast(
                    activity = this,
                    message = onCancelledMessage,
                    toastMode = LegacyToastManager.ToastMode.INFO_PLUS_ICON,
                )
            }
            SplitLoginFragment.screenBuilder(false, null, null).open(this)
            onOneTapFailed = null
        }
        loginViewModel.triggerOneTapLogin(this)
    }

    /**
     * Maps a cancellation (blocked or not) and Google API failures to analytics actions; other
     * exception types return without logging.
     */
    private fun logOneTapError(
        category: AnalyticsCategory,
        connectionException: ConnectionException,
    ) {
        val action = when (connectionException) {
            is OneTapCancelledException -> {
                if (connectionException.isTemporarilyBlocked) {
                    AnalyticsAction.ONE_TAP_LOGIN_BLOCKED
                } else {
                    AnalyticsAction.ONE_TAP_LOGIN_CANCELLED
                }
            }

            is OneTapApiException -> AnalyticsAction.ONE_TAP_LOGIN_GOOGLE_ERROR
            else -> return
        }
        com.callevik.shared.utilities.Analytics.logAnalyticsEvent(
            context = this,
            category = category,
            action = action
        )
    }

    override fun onOneTapError(exception: ConnectionException) {
        super.onOneTapError(exception)
        onOneTapFailed?.invoke(exception)
    }

    /**
     * The listener is dropped only when it reports that it handled the result; otherwise it stays
     * for later results.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val permissionListener = permissionListener
        if (
            permissionListener != null &&
            permissionListener.onRequestPermissionsResult(requestCode, arrayOf(*permissions), grantResults)
        ) {
            this.permissionListener = null
        }
    }

    /**
     * Only the most recent listener is kept, so a new request replaces one that is still pending.
     */
    override fun requestPermissions(
        permissions: Array<String>,
        requestCode: Int,
        listener: PermissionListener?,
    ) {
        permissionListener = listener
        requestPermissions(permissions, requestCode)
    }

    /**
     * Both onboarding entry points start with an empty list of follow-up screens.
     */
    private fun getLoginWithOnboardingStartingPoint(): ScreenBuilder {
        return SplitLoginOnboardingFragment.screenBuilder(
            nextScreen = emptyList()
        )
    }

    private fun getOnboardingStartingPoint(): ScreenBuilder {
        return OnboardingReactFragment.screenBuilder(
            nextScreens = emptyList()
        )
    }

    private fun navigate(deepLinkAction: DeepLinkAction) {
        when (deepLinkAction) {
            is DeepLinkAction.CustomNavigation -> deepLinkAction.navigation(this)
            is DeepLinkAction.ScreenBuilderNavigation -> ScreenBuilder.openStack(
                this,
                deepLinkAction.screens
            )
            // no-op
        }
    }

    /**
     * Tracks whether content is blocked; when it is, it also opens the age-signals screen,
     * provided the use case returns a builder.
     */
    private fun checkContentBlocked() {
        lifecycleScope.launch {
            if (!shouldBlockContent()) {
                develytics.trackEvent(
                    Event.UseCase(
                        name = "ContentUnblocked",
                        feature = Feature.AppCompliance,
                        info = "App running without blocked content"
                    )
                )
                return@launch
            }
            develytics.trackEvent(
                Event.UseCase(
                    name = "ContentBlocked",
                    feature = Feature.AppCompliance,
                    info = "App content blocked"
                )
            )
            ageSignalsScreenBuilderUseCase()?.open(this@InnerMainActivity)
        }
    }
}
