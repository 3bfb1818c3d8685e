/*
 * Drives the home feed screen by turning user input into ViewModel events and ViewModel output
 * into views. Callbacks from feed items arrive on feedListener. Most go to TrueFeedViewModel,
 * clicks and impressions also go to FeedEngagementViewModel, and bookmark and follow writes go
 * straight to the injected bookmark use cases. The state flow is rendered twice: renderFeed fills
 * the Groupie adapter and toggles the location pill, while a Compose container draws the loading,
 * error, empty and no-location screens and draws nothing for content. The effect flow drives
 * navigation, sharing, the dislike bottom sheet and the snackbar. onCreate sends the Init events
 * and starts a performance trace that renderFeed later stops or abandons, and onDestroyView
 * detaches the adapter and asks for bucket scroll metrics.
 */
package com.callevik.android.features.truefeed.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callevik.android.analytics.Develytics
import com.callevik.android.feature.bookmarks.domain.model.BookmarkCategory
import com.callevik.android.feature.bookmarks.domain.usecase.EventBookmarks
import com.callevik.android.feature.bookmarks.domain.usecase.OrganizerBookmarks
import com.callevik.android.features.truefeed.R
import com.callevik.android.features.truefeed.analytics.TrueFeedTrace
import com.callevik.android.features.truefeed.databinding.EventOverflowMenuBinding
import com.callevik.android.features.truefeed.databinding.FragmentTrueFeedBinding
import com.callevik.android.features.truefeed.domain.model.citybrowse.SearchParams
import com.callevik.android.features.truefeed.domain.model.common.BucketSource
import com.callevik.android.features.truefeed.domain.model.common.TrueFeedUserSelectedLocation
import com.callevik.android.features.truefeed.domain.tracking.TrueFeedCategory
import com.callevik.android.features.truefeed.domain.usecase.DeeplinkLauncher
import com.callevik.android.features.truefeed.presentation.contract.Feed
import com.callevik.android.features.truefeed.presentation.contract.FeedEngagementEvent
import com.callevik.android.features.truefeed.presentation.contract.TrueFeedEffect
import com.callevik.android.features.truefeed.presentation.contract.TrueFeedEvent
import com.callevik.android.features.truefeed.presentation.factories.TrueFeedGroupieItemFactory
import com.callevik.android.features.truefeed.presentation.groups.HorizontalEventCardItem
import com.callevik.android.features.truefeed.presentation.listener.FeedListener
import com.callevik.android.features.truefeed.presentation.navigation.ExternalNavigation
import com.callevik.android.features.truefeed.presentation.ui.models.BucketEditorialHeaderModel
import com.callevik.android.features.truefeed.presentation.ui.models.HeaderButtonAction
import com.callevik.android.features.truefeed.presentation.ui.views.LocationPillState
import com.callevik.android.permissions.ShouldRequestNotificationPermissionAndroid
import com.callevik.android.pushnotifications.domain.usecase.RequestNotificationPermission
import com.callevik.android.shared.presentation.activity.getWindowSize
import com.callevik.android.shared.presentation.recyclerview.observeBottomPositionScroll
import com.callevik.android.shared.presentation.recyclerview.observeTopPositionScroll
import com.callevik.android.shared.presentation.share.OpenShareSheet
import com.callevik.android.shared.presentation.share.ShareableEvent
import com.callevik.android.shared.presentation.view.getTopRelativeToWindow
import com.callevik.android.shared.presentation.view.isVisible
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.ui300
import com.callevik.android.theme.nightmode.IsNightModeEnabled
import com.callevik.android.ui.EmptyState
import com.callevik.android.ui.NoLocationState
import com.callevik.android.ui.animators.AppearFromBottomAnimator
import com.callevik.android.ui.cards.models.EventCardModel
import com.callevik.android.ui.error.ErrorStateWithIconAndPrimaryButton
import com.callevik.android.ui.loading.LoadingState
import com.callevik.android.ui.loading.SpinnerSize
import com.callevik.android.ui.loading.StrokeSize
import com.callevik.android.ui.time.EventDateTimeFormatter
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.nightlifebanner.domain.model.NightlifeBannerDeepLink
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.utilities.ScreenBuilder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.xwray.groupie.GroupieAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint(CommonFragment::class)
class TrueFeedFragment : Hilt_TrueFeedFragment<FragmentTrueFeedBinding>() {

    /**
     * Both ViewModels are scoped to this fragment, so they survive configuration changes while the
     * view and its adapter are rebuilt. State and effects are read only from TrueFeedViewModel,
     * while FeedEngagementViewModel only receives Init, click and impression events here.
     */
    private val feedEngagementViewModel: FeedEngagementViewModel by viewModels()
    private val trueFeedViewModel: TrueFeedViewModel by viewModels()
    /**
     * The adapter is a fragment field and so outlives each view. createBinding attaches it to each
     * new RecyclerView and onDestroyView detaches it. displayContent replaces its items with
     * adapter.update, and every other feed state clears it.
     */
    private val adapter = GroupieAdapter()

    @Inject
    internal lateinit var requestNotificationPermission: RequestNotificationPermission

    @Inject
    internal lateinit var shouldRequestNotificationPermissionAndroid: ShouldRequestNotificationPermissionAndroid

    @Inject
    internal lateinit var trueFeedGroupieItemFactory: TrueFeedGroupieItemFactory

    @Inject
    internal lateinit var develytics: Develytics

    @Inject
    lateinit var eventDateTimeFormatter: EventDateTimeFormatter

    @Inject
    lateinit var eventBookmarks: EventBookmarks
    @Inject
    lateinit var organizerBookmarks: OrganizerBookmarks
    @Inject
    internal lateinit var isNightModeEnabled: IsNightModeEnabled

    @Inject
    lateinit var externalNavigation: ExternalNavigation

    @Inject
    lateinit var openShareSheet: OpenShareSheet

    @Inject
    lateinit var deeplinkLauncher: DeeplinkLauncher

    /**
     * One listener object is passed to trueFeedGroupieItemFactory when items are built and to both
     * user-interest routes. Most callbacks only translate their arguments into a TrueFeedEvent, so
     * the ViewModel decides what happens next.
     */
    private val feedListener = object : FeedListener {
        // A click is reported twice: as ViewEvent to the feed ViewModel and as TrackClickEvent to
        // the engagement ViewModel. A missing carousel index is tracked as -1, so a card outside
        // any carousel (null) sends -1, while carousel position 2 sends 2.
        override fun onEventClick(eventId: String, analyticsLabel: String?, carouselIndex: Int?) {
            trueFeedViewModel.event(TrueFeedEvent.ViewEvent(eventId, analyticsLabel, carouselIndex))
            feedEngagementViewModel.event(FeedEngagementEvent.TrackClickEvent(eventId, carouselIndex ?: -1))
        }

        // The bookmark write runs in a coroutine on the view's lifecycle scope, while
        // BookmarkEvent is sent right away. The ViewModel therefore hears about the change before
        // the write has finished and whether or not the write succeeds.
        override fun onBookmarkClick(event: EventCardModel, isBookmarked: Boolean) {
            viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                eventBookmarks.updateEventToBookmarks(
                    eventId = event.id,
                    eventName = event.eventName,
                    bookmarkCategory = BookmarkCategory.Event.TrueFeed,
                    bookmark = isBookmarked
                )
            }
            trueFeedViewModel.event(
                TrueFeedEvent.BookmarkEvent(
                    event = event,
                    isBookmarked = isBookmarked
                )
            )
        }

        // The date text is formatted here with the injected eventDateTimeFormatter. Nothing is
        // opened at this point: the sheet appears only when handleEffect receives
        // ShowEventShareSheet.
        override fun onShareClick(event: EventCardModel) {
            val share = ShareableEvent(
                id = event.id,
                url = event.url,
                eventName = event.eventName,
                venueName = event.venueName,
                displayDateTime = event.displayDateTime(eventDateTimeFormatter),
                analyticsLabel = event.analyticsLabel,
                collectionName = TrueFeedCategory().name
            )
            trueFeedViewModel.event(TrueFeedEvent.ShareEvent(share))
        }

        override fun onDislikeEventClick(event: EventCardModel) {
            trueFeedViewModel.event(TrueFeedEvent.DislikeEventClicked(event))
        }

        override fun onOverflowMenuClick() {
            trueFeedViewModel.event(TrueFeedEvent.EventOverflowMenuClicked)
        }

        override fun onOrganizerClick(organizerId: String, analyticsLabel: String?) {
            trueFeedViewModel.event(TrueFeedEvent.ViewOrganizer(organizerId, analyticsLabel))
        }

        // Following an organizer only writes through organizerBookmarks, on the fragment's own
        // lifecycle scope rather than the view's, and sends no event to either ViewModel.
        override fun onFollowClick(organizerId: String, organizerName: String?, follow: Boolean) {
            lifecycleScope.launchWhenCreated {
                organizerBookmarks.updateOrganizerToBookmarks(
                    organizerId = organizerId,
                    organizerName = organizerName,
                    bookmarkCategory = BookmarkCategory.Organizer.TrueFeed,
                    bookmark = follow
                )
            }
        }

        override fun onViewMoreEvents(params: SearchParams, bucketKey: String?) {
            trueFeedViewModel.event(TrueFeedEvent.ViewMoreEvents(params, bucketKey))
        }

        override fun onEventBucketAttachedToWindow(bucketKey: String?, bucketSource: BucketSource) {
            trueFeedViewModel.event(
                TrueFeedEvent.EventBucketShown(
                    bucketKey = bucketKey,
                    bucketSource = bucketSource
                )
            )
        }

        override fun onSeasonalBannerClicked(url: String) {
            trueFeedViewModel.event(TrueFeedEvent.SeasonalBannerClicked(url))
        }

        override fun onSeasonalBannerAttachedToWindow(url: String) {
            trueFeedViewModel.event(TrueFeedEvent.SeasonalBannerShown(url))
        }

        override fun onCollectionClick(collectionId: String, analyticsLabel: String?) {
            trueFeedViewModel.event(TrueFeedEvent.EditorialCollectionClicked(collectionId))
        }

        // A collection bucket without a key is still reported, under the literal key "unknown".
        override fun onCollectionBucketAttachedToWindow(bucket: BucketEditorialHeaderModel) {
            trueFeedViewModel.event(TrueFeedEvent.EditorialCollectionShown(bucket.bucketKey ?: "unknown"))
        }

        // Only the USER_INTERESTS action reaches the ViewModel; every other HeaderButtonAction is
        // ignored here.
        override fun onSectionHeaderActionButtonClicked(action: HeaderButtonAction) {
            when (action) {
                HeaderButtonAction.USER_INTERESTS -> trueFeedViewModel.event(event = TrueFeedEvent.UserInterestsClicked)
                else -> {  }
            }
        }

        override fun onTellUsEventsYouLikeCardClicked() {
            trueFeedViewModel.event(event = TrueFeedEvent.TypesOfEventsYouLikeCardClicked)
        }

        override fun refresh() {
            trueFeedViewModel.event(TrueFeedEvent.Retry)
        }

        override fun onWeekendGuideEventClicked(eventId: String, analyticsLabel: String?) {
            trueFeedViewModel.event(TrueFeedEvent.ViewWeekendGuideEvent(eventId, analyticsLabel))
        }

        override fun onSearchBarClicked() {
            trueFeedViewModel.event(TrueFeedEvent.SearchBarClicked)
        }

        override fun onNightlifeBannerClicked(nightlifeBannerDeepLink: NightlifeBannerDeepLink) {
            trueFeedViewModel.event(TrueFeedEvent.NightlifeBannerClicked(nightlifeBannerDeepLink = nightlifeBannerDeepLink))
        }
    }

    /**
     * Builds the view binding and wires up the RecyclerView. The adapter waits for the location
     * pill to have a real position, because setLocationPillAnimation measures the pill against the
     * window height.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTrueFeedBinding {
        return FragmentTrueFeedBinding.inflate(inflater, container, false).apply {
            // With change animations off, rows that adapter.update rebinds in place do not
            // cross-fade.
            trueFeedRecyclerView.itemAnimator = DefaultItemAnimator().apply { supportsChangeAnimations = false }

            // Set up the pill animation right away if the pill is already laid out, otherwise after its next layout.
            if (locationPill.isLaidOut && !locationPill.isLayoutRequested) {
                setLocationPillAnimation(binding = this)
                // Only setup adapter once the view is laid out and the animations are setup
                trueFeedRecyclerView.adapter = adapter
            } else {
                // doOnLayout runs the block once, after the pill's next layout pass, so a fresh
                // view has no adapter until then.
                locationPill.doOnLayout {
                    setLocationPillAnimation(binding = this)
                    // Only setup adapter once the view is laid out and the animations are setup
                    trueFeedRecyclerView.adapter = adapter
                }
            }

            // EndOfFeedShown is sent each time the scroll observer reports the bottom of the list;
            // nothing here limits it to once.
            observeBottomPositionScroll(trueFeedRecyclerView) { isBottomOfScroll ->
                if (isBottomOfScroll) trueFeedViewModel.event(TrueFeedEvent.EndOfFeedShown)
            }
        }
    }

    /**
     * Runs once per fragment instance, before any view exists, so the trace covers the time until
     * renderFeed stops or abandons it. A recreated fragment sends Init again to the retained
     * ViewModels.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        develytics.startTrace(TrueFeedTrace.events)
        trueFeedViewModel.event(TrueFeedEvent.Init)
        feedEngagementViewModel.event(FeedEngagementEvent.Init)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The permission check runs on every new view, not only the first.
        if (shouldRequestNotificationPermissionAndroid()) {
            requestNotificationPermission()
        }
        // Starts the state and effect collectors once the view lifecycle reaches CREATED. Both are
        // launched in the view lifecycle scope, so they stop when the view is destroyed.
        feedCollectionJob = viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            handleState()
            handleEffect()
        }
        // On every scroll callback, each horizontal event card in the visible range that passes
        // isVisible with a 0.25 threshold sends TrackImpressionEvent with its own index. A card
        // that stays on screen is therefore reported again on each scroll step.
        binding?.trueFeedRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(rv, dx, dy)

                // The cast assumes the RecyclerView uses a LinearLayoutManager; any other layout
                // manager makes this line throw.
                val layoutManager = rv.layoutManager as LinearLayoutManager
                val firstVisible = layoutManager.findFirstVisibleItemPosition()
                val lastVisible = layoutManager.findLastVisibleItemPosition()

                // NO_POSITION comes back when no item is laid out, for example while the adapter
                // is empty.
                if (firstVisible == RecyclerView.NO_POSITION || lastVisible == RecyclerView.NO_POSITION)
                    return

                if (firstVisible > lastVisible)
                    return

                // With first 3 and last 6, the loop checks positions 3, 4, 5 and 6, inclusive at
                // both ends.
                for (idx in firstVisible..lastVisible) {
                    // 10001 is the view type of horizontal event cards
                    if (adapter.getItemViewType(idx) == 10001) {
                        val view = layoutManager.findViewByPosition(idx)
                        if (view.isVisible(threshold = 0.25F)) {
                            // The cast ties view type 10001 to HorizontalEventCardItem; if another
                            // item type used that number, this line would throw.
                            val eventCard = adapter.getItem(idx) as HorizontalEventCardItem
                            feedEngagementViewModel.event(
                                FeedEngagementEvent.TrackImpressionEvent(eventCard.index)
                            )
                        }
                    }
                }
            }
        })
    }

    /**
     * State is rendered in two places. The View-based path below reacts to every emission, and the
     * Compose container reads the same state flow through collectAsState.
     */
    private fun handleState() {
        // Each emission rebuilds the feed items and the pill. The location name goes to the item
        // factory, while the pill gets its own mapped state.
        trueFeedViewModel.state
            .onEach { state ->
                renderFeed(state.feed, getLocationName(state.location), state.isUserInSearchBarVariant)
                renderLocationPicker(state.location.toLocationPillState())
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // compose implementation
        binding?.trueFeedComposeContainer?.apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, so it is
            // rebuilt with each new view instead of living as long as the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // Makes transitions treat the Compose container as one unit rather than animating its
            // children separately.
            setTransitionGroup(true)
            setContent {
                // Covers the four non-content states; for Content the composable draws nothing and
                // the RecyclerView shows the feed. Retry and the no-location action call the same
                // internal handlers as the View-based UI.
                when (trueFeedViewModel.state.collectAsState().value.feed) {
                    Feed.Error -> {
                        ErrorStateWithIconAndPrimaryButton(
                            primaryText = stringResource(R.string.connection_error_message),
                            primaryButtonText = stringResource(R.string.connection_error_retry_button),
                            onPrimaryButtonClicked = { retryButtonOnClickListener() },
                            icon = { IconsConnectionError() }
                        )
                    }
                    Feed.Loading -> LoadingState(
                        modifier = Modifier.fillMaxSize(),
                        spinnerSize = SpinnerSize.LARGE,
                        foregroundColor = EBTheme.colors.ui300,
                        strokeSize = StrokeSize.small
                    )
                    Feed.NoEvents -> EmptyState(
                        modifier = Modifier.fillMaxSize()
                    )
                    Feed.NoLocation -> NoLocationState(
                        onClick = { locationPillOnClickListener() }
                    )

                    // Content is shown by the RecyclerView
                    is Feed.Content -> {}
                }
            }
        }
    }

    /**
     * Holds the job that starts both collectors, so onDestroyView can cancel it.
     */
    private var feedCollectionJob: Job? = null

    /**
     * Each effect maps to a single UI action. LocationChanged, ScrollToTopOfTrueFeed and the two
     * dislike effects act on this fragment's views or open a dialog. The others go through
     * injected navigation, share or deeplink helpers.
     */
    private fun handleEffect() {
        trueFeedViewModel.effect
            .onEach { effect ->
                when (effect) {
                    TrueFeedEffect.NavigateToLocationPicker -> { externalNavigation.locationSelectionRoute() }
                    is TrueFeedEffect.NavigateToEventDetail -> {
                        externalNavigation.eventDetailRoute(eventId = effect.eventId)
                    }

                    is TrueFeedEffect.NavigateToOrganizerDetails -> {
                        externalNavigation.organizerDetailRoute(organizerId = effect.organizerId)
                    }

                    is TrueFeedEffect.NavigateToSearchResults -> {
                        externalNavigation.viewMoreEventsRoute(
                            params = effect.params,
                            shouldStartOnSearchBar = effect.startOnSearchBar
                        )
                    }

                    is TrueFeedEffect.ShowEventShareSheet -> {
                        openShareSheet(event = effect.event)
                    }
                    is TrueFeedEffect.NavigateToCollection -> {
                        externalNavigation.navigateToCollection(
                            effect.collectionId
                        )
                    }

                    is TrueFeedEffect.LocationChanged -> {
                        // Renders the pill from the effect itself, independent of the state flow.
                        renderLocationPicker(effect.location.toLocationPillState())
                    }
                    is TrueFeedEffect.NavigateToUrl -> {
                        deeplinkLauncher.invoke(effect.url)
                    }
                    is TrueFeedEffect.NavigateToUserInterests -> {
                        // Both user-interest routes receive feedListener, the same callbacks the
                        // feed items use.
                        externalNavigation.navigateToUserInterests(feedListener = feedListener)
                    }
                    is TrueFeedEffect.NavigateToLogInForUserInterests -> {
                        externalNavigation.navigateToLogInThenToUserInterests(feedListener)
                    }
                    // Jumps to the first position without a smooth scroll.
                    TrueFeedEffect.ScrollToTopOfTrueFeed -> binding?.trueFeedRecyclerView?.scrollToPosition(0)
                    is TrueFeedEffect.ShowDislikeEventConfirmation -> showDislikeConfirmationBottomSheet(effect.event)
                    TrueFeedEffect.ShowDislikeEventSnackbar -> displayDislikeConfirmationSnackbar()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * The only place the pill is rendered, shared by the state collector and the LocationChanged
     * effect; a click on it always sends SelectLocation.
     */
    private fun renderLocationPicker(state: LocationPillState) {
        binding?.locationPill?.render(state = state) { locationPillOnClickListener() }
    }

    /**
     * Besides choosing what to show, this decides the fate of the startup trace. Content and
     * NoEvents stop it, NoLocation and Error abandon it, and Loading leaves it running.
     */
    private fun renderFeed(feed: Feed, locationName: String?, isSearchBarExperimentVariant: Boolean) {
        when (feed) {
            Feed.Loading -> displayLoading()
            is Feed.Content -> {
                displayContent(feed, locationName, isSearchBarExperimentVariant)
                develytics.stopTrace(TrueFeedTrace.events.key)
            }

            Feed.NoLocation -> {
                displayNoLocation()
                develytics.abandonTrace(TrueFeedTrace.events.key)
            }
            is Feed.Error -> {
                displayError()
                develytics.abandonTrace(TrueFeedTrace.events.key)
            }
            Feed.NoEvents -> {
                displayNoEvents()
                develytics.stopTrace(TrueFeedTrace.events.key)
            }
        }
    }

    /**
     * The factory turns the domain feed into Groupie items using the current night-mode flag,
     * location name and search-bar variant. adapter.update then diffs them against the current
     * list instead of replacing it wholesale.
     */
    private fun displayContent(feed: Feed.Content, locationName: String?, isSearchBarExperimentVariant: Boolean) {
        trueFeedGroupieItemFactory.createFeedItems(
            feed.trueFeed,
            feedListener = feedListener,
            isNightMode = isNightModeEnabled(),
            locationName = locationName,
            isSearchBarExperimentVariant = isSearchBarExperimentVariant
        ).also { items -> adapter.update(items) }
        // Content shows the pill and hides the no-location group.
        binding?.let {
            it.noLocationGroup.visibility = View.GONE
            it.locationPill.visibility = View.VISIBLE
        }
    }

    /**
     * Error, Loading and NoLocation all clear the list and hide both the pill and the no-location
     * group, leaving the Compose container to show the state. NoEvents differs only in keeping the
     * pill, and its location click, visible.
     */
    private fun displayError() {
        binding?.let {
            adapter.clear()
            it.locationPill.visibility = View.GONE
            it.noLocationGroup.visibility = View.GONE
        }
    }

    private fun displayLoading() {
        binding?.let {
            adapter.clear()
            it.locationPill.visibility = View.GONE
            it.noLocationGroup.visibility = View.GONE
        }
    }

    private fun displayNoEvents() {
        binding?.let {
            adapter.clear()
            it.noLocationGroup.visibility = View.GONE
            it.locationPill.visibility = View.VISIBLE
        }
    }

    private fun displayNoLocation() {
        binding?.let {
            adapter.clear()
            it.noLocationGroup.visibility = View.GONE
            it.locationPill.visibility = View.GONE
        }
    }

    /**
     * Finds how far the pill must travel to slide in from the bottom edge: window height minus the
     * pill's top in window coordinates. A 2000 px window with the pill top at 1820 gives 180 px.
     * Without an activity or window size it returns early and the pill never animates, though the
     * caller still attaches the adapter.
     */
    private fun setLocationPillAnimation(binding: FragmentTrueFeedBinding) {
        val activity = activity ?: return
        val windowSize = activity.getWindowSize() ?: return
        val verticalAppearanceOffset = windowSize.height - binding.locationPill.getTopRelativeToWindow()
        val appearFromBottomAnimator = AppearFromBottomAnimator(binding.locationPill, verticalAppearanceOffset)
        // At the top of the list the pill slides in; anywhere else it slides out.
        observeTopPositionScroll(binding.trueFeedRecyclerView) { isTopOfScroll ->
            if (isTopOfScroll) appearFromBottomAnimator.animateAppearance()
            else appearFromBottomAnimator.animateDisappearance()
        }
    }

    /**
     * Detaching the adapter drops the RecyclerView's link to the long-lived adapter field, so the
     * old view is not held by it. The next createBinding attaches the adapter again.
     */
    override fun onDestroyView() {
        binding?.trueFeedRecyclerView?.adapter = null
        feedCollectionJob?.cancel()
        // Bucket scroll metrics are requested every time the view is destroyed, including on
        // configuration changes and back-stack navigation, not only when leaving the screen for
        // good.
        trueFeedViewModel.event(TrueFeedEvent.SendBucketScrollMetrics)
        super.onDestroyView()
    }

    /**
     * Each named location kind shows its name in the pill; None and Online map to their own pill
     * states with no name.
     */
    private fun TrueFeedUserSelectedLocation.toLocationPillState(): LocationPillState {
        return when (this) {
            is TrueFeedUserSelectedLocation.Callevik -> LocationPillState.Location(location.name)
            TrueFeedUserSelectedLocation.None -> LocationPillState.None
            TrueFeedUserSelectedLocation.Online -> LocationPillState.Online
            is TrueFeedUserSelectedLocation.Place -> LocationPillState.Location(name)
            is TrueFeedUserSelectedLocation.CurrentLocation -> LocationPillState.Location(location.name)
        }
    }

    /**
     * Called both by the pill and by the Compose no-location screen.
     */
    internal fun locationPillOnClickListener() {
        trueFeedViewModel.event(TrueFeedEvent.SelectLocation)
    }

    /**
     * Called by the Compose error screen; sends the same Retry event as feedListener.refresh.
     */
    internal fun retryButtonOnClickListener() {
        trueFeedViewModel.event(TrueFeedEvent.Retry)
    }

    /**
     * Shown on the RecyclerView with a custom duration of 2500 ms; without a binding the snackbar
     * is silently skipped.
     */
    private fun displayDislikeConfirmationSnackbar() {
        val localBinding = binding ?: return
        Snackbar.make(
            localBinding.trueFeedRecyclerView,
            R.string.dislike_event_snackbar_message,
            2500
        ).apply {
            setBackgroundTint(ContextCompat.getColor(requireContext(), R.color.ui_mint))
            setTextColor(ContextCompat.getColor(requireContext(), R.color.body_text))
        }.show()
    }

    /**
     * Builds a fresh bottom sheet for each confirmation request. Only the yes card sends
     * DislikeEventConfirmationClicked for this event, and both cards dismiss the dialog.
     */
    private fun showDislikeConfirmationBottomSheet(event: EventCardModel) {
        val dialog = BottomSheetDialog(requireActivity(), R.style.BottomSheetDialog)
        val bottomSheetBinding = EventOverflowMenuBinding.inflate(LayoutInflater.from(context), null, false)
        bottomSheetBinding.yesCard.setOnClickListener {
            trueFeedViewModel.event(TrueFeedEvent.DislikeEventConfirmationClicked(event))
            dialog.dismiss()
        }
        bottomSheetBinding.noCard.setOnClickListener { dialog.dismiss() }
        dialog.setContentView(bottomSheetBinding.root)
        dialog.show()
    }

    /**
     * Uses the same case split as toLocationPillState, but returns the plain name for the item
     * factory, and null for Online and None.
     */
    private fun getLocationName(location: TrueFeedUserSelectedLocation): String? {
        return when (location) {
            is TrueFeedUserSelectedLocation.Callevik -> location.location.name
            is TrueFeedUserSelectedLocation.CurrentLocation -> location.location.name
            is TrueFeedUserSelectedLocation.Place -> location.name
            TrueFeedUserSelectedLocation.Online,
            TrueFeedUserSelectedLocation.None -> null
        }
    }

    /**
     * Entry point for other screens: a ScreenBuilder for this fragment, tagged with the HOME_FEED
     * analytics category.
     */
    companion object {
        fun screenBuilder() = ScreenBuilder(TrueFeedFragment::class.java)
            .setAnalyticsCategory(AnalyticsCategory.HOME_FEED)
    }
}
