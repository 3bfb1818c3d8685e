/*
 * Shows one collection page: a header with the collection's image, name, summary and upcoming
 * event count, then a paginated list of its events ending in a follow control. A lazily built view
 * model, keyed by collectionId, exposes LiveData for the collection, its load state, its event
 * pages and the following state; onViewCreated observes these, and display and onCollectionStatus
 * switch the state layouts and fill the header as data arrives. Following goes through
 * authentication, which either opens a login screen carrying this page's screen builder with the
 * requested follow value or updates and logs the follow. A pending follow flag is applied once the
 * collection loads successfully.
 */
package com.callevik.attendee.legacy.collection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.callevik.android.shared.presentation.share.ShareableCollection
import com.callevik.attendee.R
import com.callevik.attendee.databinding.CollectionEventsFragmentBinding
import com.callevik.attendee.legacy.analytics.affiliateCodeCollection
import com.callevik.attendee.legacy.collection.holders.FollowCollectionRow
import com.callevik.attendee.legacy.collection.repository.CollectionRepository
import com.callevik.attendee.legacy.collection.viewModel.CollectionEventsViewModel
import com.callevik.attendee.legacy.common.adapters.BaseRow
import com.callevik.attendee.legacy.common.adapters.PaginatedAdapter
import com.callevik.attendee.legacy.common.components.AttendeeComponent
import com.callevik.attendee.legacy.common.extensions.addOnCollapseListener
import com.callevik.attendee.legacy.common.extensions.enableScrolling
import com.callevik.attendee.legacy.common.utilities.ShareCollection
import com.callevik.attendee.legacy.database.AttendeeRoom
import com.callevik.attendee.legacy.common.holders.SmallEventRow
import com.callevik.auth.Authentication
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.utilities.InstanceState
import com.callevik.legacy.models.destination.Collection
import com.callevik.legacy.models.destination.CollectionEditorialEvents
import com.callevik.legacy.models.utilities.customDimension
import com.callevik.legacy.network.utilities.settings.getWebHost
import com.callevik.platform.affiliatecode.domain.usecase.GetAffiliateCode
import com.callevik.platform.affiliatecode.domain.usecase.SetAffiliateCode
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.livedata.ResourceState
import com.callevik.shared.login.InnerSplitLoginFragment
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.blurImage
import com.callevik.shared.utilities.createLazyViewModel
import com.callevik.shared.utilities.logAnalyticsEvent
import com.callevik.shared.utilities.showColorExtractedImage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

abstract class InnerCollectionEventsFragment :
    CommonFragment<CollectionEventsFragmentBinding>() {
    @Inject
    lateinit var getAffiliateCode: GetAffiliateCode

    /**
     * Restored under the key "collectionId", which matches the extra that screenBuilder writes
     * from this property's name; it must be set before the view model is first read, because the
     * factory dereferences it with !!.
     */
    @InstanceState(required = true, value = "collectionId")
    var collectionId: String? = null
        private set

    /**
     * Set from the "followCollection" extra; followCollectionIfNeeded follows the collection on
     * load and then clears it, so the automatic follow happens at most once per flag.
     */
    @InstanceState(required = false, value = "followCollection")
    private var shouldFollowCollection = false

    @Inject
    lateinit var setAffiliateCode: SetAffiliateCode

    @Inject
    lateinit var shareCollection: ShareCollection

    /**
     * Kept on the fragment rather than the binding, so a recreated binding starts with the compact
     * toolbar shown or hidden as it was at the last collapse or expand.
     */
    private var alreadyCollapsed = false
    @Inject
    lateinit var authentication: Authentication

    /**
     * The factory runs only on first access; a null collectionId at that point throws.
     */
    private val collectionEventsViewModel: CollectionEventsViewModel by createLazyViewModel(
        CollectionEventsViewModel::class,
        { this },
        { this },
        {
            CollectionEventsViewModel(
                CollectionRepository(
                    AttendeeRoom.instance.collectionDao,
                    AttendeeComponent.component.collectionService
                ),
                collectionId!!
            )
        }
    )

    /**
     * Tracks whether the summary currently has unlimited lines, so toggleSummaryExpand knows which
     * way to switch.
     */
    private var isSummaryExpanded = false

    val collection: Collection?
        get() = collectionEventsViewModel.collection.value

    /**
     * Computed once on first read: if that read happens before the collection has loaded, the
     * value stays false for the rest of this fragment's life, and a later change to followedByYou
     * does not update it.
     */
    val showFollowFooter: Boolean by lazy {
        val collection = collection
        collection != null && !collection.followedByYou
    }

    /**
     * The first callback asks for the next event page, the second turns each event into its rows;
     * both end-of-pages and empty results append the follow row, and an empty list also stops the
     * app bar from scrolling.
     */
    val adapter: PaginatedAdapter<CollectionEditorialEvents> by lazy {
        PaginatedAdapter(
            { collectionEventsViewModel.loadNextEventPage() },
            { event, index ->
                mapEventRow(event)
            },
            onEndOfPages = {
                addFollowButtonAtTheEnd(collection)
            },
            onEmpty = {
                addFollowButtonAtTheEnd(collection)
                binding?.appBarLayout?.enableScrolling(false)
            })
    }

    /**
     * Returns without effect when the view or context is gone; with no collection yet it only
     * shows the loading state.
     */
    private fun display() {
        val binding = binding ?: return
        val context = context ?: return
        val collection = collection
        if (collection == null) {
            binding.stateLayout.showLoadingState()
        } else {
            val eventCount = collection.eventCount
            blurImage(collection)
            binding.collectionDetails.collectionImage.showColorExtractedImage(null, collection.image, null)
            binding.collectionToolbar.collection = collection
            binding.collectionToolbar.toolbar?.title = collection.name
            binding.collectionDetails.collectionName.text = collection.name
            binding.collectionDetails.collectionSummary.text = collection.summary
            // The expand link depends on the summary's current text layout; before the TextView
            // has been laid out shouldShowSummaryExpand returns false, so the link stays hidden.
            binding.collectionDetails.collectionSummaryExpand.visibility =
                if (shouldShowSummaryExpand()) View.VISIBLE else View.GONE
            binding.collectionDetails.creatorName.text =
                context.getString(R.string.collection_by, collection.creatorName)
            // The plural form is chosen from eventCount and the same count is formatted into it,
            // so 1 and 5 pick different forms of the upcoming events title.
            binding.collectionDetails.upcomingEventsQty.text = context.resources.getQuantityString(
                R.plurals.title_upcoming_events,
                eventCount,
                eventCount
            )
            // The wrapper is only made visible here; a null attribution leaves it as the layout
            // set it.
            collection.artistAttribution?.let {
                binding.collectionDetails.artistAttributionWrapper.isVisible = true
                binding.collectionDetails.artistAttribution.text = collection.artistAttribution
            }
            binding.stateLayout.showContentState()
            binding.eventStateLayout.showContentState()
            binding.followButtonFooter.isChecked = collection.followedByYou
            binding.followButtonContainer.isVisible = showFollowFooter
        }
    }

    /**
     * Each event becomes exactly one SmallEventRow; the analytics dimension is null when
     * collectionId is null, and clicks go to onClickHandler.
     */
    internal fun mapEventRow(event: CollectionEditorialEvents): List<BaseRow> {
        val dimension = collectionId?.let {
            customDimension(CollectionEventsAnalyticsParamId.DataCollectionId, it)
        }
        return listOf(
            SmallEventRow(
                analyticsCategory,
                dimension,
                event.event.destinationId,
                "",
                onClickHandler = ::onClickHandler,
                showShareButton = true,
                customDescription = event.customDescription,
                event = event.event
            )
        )
    }

    /**
     * Collapsing the app bar shows the compact toolbar and hides the header back and share
     * buttons; expanding reverses this, and alreadyCollapsed records the last state.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        CollectionEventsFragmentBinding.inflate(inflater, container, false).apply {
            setToolbar(collectionToolbar.toolbar)
            collectionToolbar.isVisible = alreadyCollapsed
            appBarLayout.addOnCollapseListener(
                {
                    alreadyCollapsed = true
                    collectionToolbar.isVisible = true
                    headerBackArrow.isVisible = false
                    headerShareBtn.isVisible = false
                },
                {
                    alreadyCollapsed = false
                    collectionToolbar.isVisible = false
                    headerBackArrow.isVisible = true
                    headerShareBtn.isVisible = true
                }
            )
            headerBackArrow.setOnClickListener { onUpPressed() }
            headerShareBtn.setOnClickListener { shareCollection() }
            collectionDetails.collectionSummaryExpand.setOnClickListener { toggleSummaryExpand() }
            followButtonFooter.onChangeListener = ::onFollowCollection
            // The footer and any FollowCollectionRow observe the same following LiveData from the
            // view model, so both controls reflect one following state.
            followButtonFooter.stateLiveData = collectionEventsViewModel.collectionFollowingEvent
            recyclerview.adapter = adapter
            // The loading state remains until the collection LiveData or a load status calls
            // display or shows an error.
            stateLayout.showLoadingState()
        }

    /**
     * Logs the screen on every start, adding the collection id dimension only when the id is
     * known.
     */
    override fun onStart() {
        super.onStart()
        Analytics.logAnalyticsScreen(
            "collection-page",
            listOfNotNull(
                collectionId?.let {
                    customDimension(CollectionEventsAnalyticsParamId.DataCollectionId, it)
                }
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound to the view lifecycle, so they stop with the view and are registered
        // again when a new view is created.
        collectionEventsViewModel.collection.observe(viewLifecycleOwner) { display() }
        collectionEventsViewModel.collectionLiveEvent.observe(viewLifecycleOwner, ::onCollectionStatus)
        collectionEventsViewModel.collectionEvents.observe(viewLifecycleOwner) {
            adapter.setPages(it)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.collection_share_menu, menu)
        // Tinting runs after inflation so the share item just added to the menu is included.
        binding?.collectionToolbar?.tintMenu()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.menu_item_share) {

            shareCollection()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Passed to every event row; a click on an event records the collection affiliate code.
     */
    protected fun onClickHandler() {
        setAffiliateCode.invoke(affiliateCodeCollection)
    }

    /**
     * Does nothing when detached or without an id; onLogged is given two callbacks, one opening
     * the split login screen whose follow-up is this page with the same followed value, the other
     * updating the following state and logging the event.
     */
    private fun onFollowCollection(followed: Boolean) {
        if (context == null) return
        val collectionId = collectionId ?: return
        authentication.onLogged(
            {
                InnerSplitLoginFragment.SplitLoginFragment
                    .screenBuilder(
                        false,
                        listOf(CollectionEventsFragment.screenBuilder(collectionId, followed)),
                        analyticsCategory
                    )
                    .open(activity)
            },
            {
                collectionEventsViewModel.updateFollowingState(followed)
                logCollectionFollowed(collectionId, followed)
            }
        )
    }

    private fun logCollectionFollowed(collectionId: String, isFollowed: Boolean) {
        logAnalyticsEvent(
            action = if (isFollowed) AnalyticsAction.FOLLOW_COLLECTION else AnalyticsAction.UNFOLLOW_COLLECTION,
            customDimension = customDimension(CollectionEventsAnalyticsParamId.DataCollectionId, collectionId)
        )
    }

    /**
     * Running and Error change the UI only while no collection is held, so a reload never replaces
     * shown content; an error offers a retry that fetches the collection again, and Success
     * redisplays and applies any pending follow.
     */
    private fun onCollectionStatus(state: ResourceState<Collection>) {
        val binding = binding ?: return
        when (state) {
            is ResourceState.Running -> {
                if (collection == null) {
                    binding.stateLayout.showLoadingState()
                }
            }

            is ResourceState.Error -> {
                if (collection == null) {
                    binding.stateLayout.showNetworkError(state.error) {
                        collectionEventsViewModel.fetchCollection()
                    }
                }
            }

            is ResourceState.Success -> {
                display()
                followCollectionIfNeeded(state.value)
            }
        }
    }

    /**
     * The row's follow state comes from the collection, false when it is null; its callback
     * dereferences collectionId with !!, so the id must be set when the row is tapped.
     */
    internal fun addFollowButtonAtTheEnd(collection: Collection?) {
        // The row is only added when the sticky follow footer is not shown
        val rowList = if (!showFollowFooter) {
            listOf(
                FollowCollectionRow(
                    { followed ->
                        collectionEventsViewModel.updateFollowingState(followed)
                        logCollectionFollowed(collectionId!!, followed)
                    },
                    collection?.followedByYou == true,
                    collectionEventsViewModel.collectionFollowingEvent
                )
            )
        } else {
            emptyList()
        }
        adapter.addAll(rowList)
    }

    /**
     * The flag is cleared only after following; if the collection is already followed, it stays
     * set and no request is made.
     */
    private fun followCollectionIfNeeded(collection: Collection) {
        if (shouldFollowCollection && !collection.followedByYou) {
            collectionEventsViewModel.updateFollowingState(true)
            logCollectionFollowed(collection.id, true)
            shouldFollowCollection = false
        }
    }

    /**
     * Returns without sharing when the collection or context is missing; for a web host "h" and
     * collection id "42" the link is "h/c/42", and the share carries the current affiliate code
     * and the analytics category value as its source.
     */
    private fun shareCollection() {
        val collection = collection ?: return
        val context = context ?: return
        val domain = context.getWebHost()

        val shareLink = "$domain/c/${collection.id}"
        logAnalyticsEvent(AnalyticsAction.SHARE_COLLECTION_ATTEMPT, analyticsId = collection.id)
        shareCollection.invoke(
            ShareableCollection(
                id = collection.id,
                name = collection.name,
                url = shareLink,
                affiliateCode = getAffiliateCode.invoke().affiliateCode,
                shareSource = analyticsCategory.value
            )
        )
    }

    /**
     * Blurs the collection image into the background, passing the default organizer colour
     * resource to blurImage.
     */
    private fun blurImage(collection: Collection) {
        val binding = binding ?: return
        val context = context ?: return
        binding.collectionDetails.backgroundImage.blurImage(
            collection.image,
            ContextCompat.getColor(
                context,
                R.color.default_extracted_organizer_color
            ),
            null
        )
    }

    private fun shouldShowSummaryExpand(): Boolean {
        val textView = binding?.collectionDetails?.collectionSummary
        val layout = textView?.layout ?: return false
        return layout.lineCount > 0 && layout.getEllipsisCount(layout.lineCount - 1) > 0
    }

    private fun toggleSummaryExpand() {
        if (isSummaryExpanded) collapseSummary() else expandSummary()
    }

    private fun collapseSummary() {
        val binding = binding ?: return
        // Collapsed summaries show at most three lines and the link offers to expand.
        binding.collectionDetails.collectionSummary.maxLines = 3
        binding.collectionDetails.collectionSummaryExpand.text =
            getString(R.string.collection_summary_expand)
        isSummaryExpanded = false
    }

    private fun expandSummary() {
        val binding = binding ?: return
        // Integer.MAX_VALUE removes the line limit, so the full summary is shown and the link
        // offers to collapse.
        binding.collectionDetails.collectionSummary.maxLines = Integer.MAX_VALUE
        binding.collectionDetails.collectionSummaryExpand.text =
            getString(R.string.collection_summary_collapse)
        isSummaryExpanded = true
    }

    /**
     * Concrete Hilt entry point for the abstract fragment; its screenBuilder is also what the
     * login flow receives to reopen this page.
     */
    @AndroidEntryPoint(InnerCollectionEventsFragment::class)
    class CollectionEventsFragment : Hilt_InnerCollectionEventsFragment_CollectionEventsFragment() {
        companion object {
            fun screenBuilder(collectionId: String, shouldFollowCollection: Boolean = false) =
                ScreenBuilder(CollectionEventsFragment::class.java)
                    .setAnalyticsCategory(AnalyticsCategory.COLLECTION)
                    .putExtra(InnerCollectionEventsFragment::collectionId.name, collectionId)
                    .putExtra(
                        "followCollection",
                        shouldFollowCollection
                    )
        }
    }
}
