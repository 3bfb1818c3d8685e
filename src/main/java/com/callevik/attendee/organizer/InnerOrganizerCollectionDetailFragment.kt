/*
 * Loads one organizer collection and its paged events through OrganizerCollectionDetailViewModel
 * and draws each in its own state layout. onCreate hands collectionId to the view model and starts
 * loading the collection. createBinding sets up the toolbar, the header buttons and the adapter.
 * onViewCreated observes two LiveData streams, whose Success, Error and Running states drive
 * stateLayout and eventStateLayout separately. The header share button goes through the menu saved
 * in onCreateOptionsMenu, so it reaches the same branch of onOptionsItemSelected as the toolbar
 * item. The nested Hilt entry point subclass builds the screen and passes in the collectionId
 * extra.
 */
package com.callevik.attendee.organizer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.callevik.attendee.R
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.common.adapters.PageResult
import com.callevik.attendee.common.adapters.PaginatedAdapter
import com.callevik.attendee.common.components.CustomCollapsingToolbarLayout
import com.callevik.attendee.common.extensions.addOnCollapseListener
import com.callevik.attendee.common.utilities.AffiliateCode
import com.callevik.attendee.databinding.OrganizerCollectionDetailFragmentBinding
import com.callevik.attendee.event.holders.SmallEventRow
import com.callevik.attendee.organizer.viewModels.OrganizerCollectionDetailViewModel
import com.callevik.common.analytics.GAAction
import com.callevik.common.analytics.GACategory
import com.callevik.common.utilities.InstanceState
import com.callevik.common.utilities.getSerializedName
import com.callevik.models.destination.EventDTO
import com.callevik.models.organizer.OrganizerCollection
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.livedata.ResourceState
import com.callevik.shared.ui.setMenuIconOpacity
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.SharedShareUtils
import com.callevik.shared.utilities.blurImage
import com.callevik.shared.utilities.logGAEvent
import com.callevik.shared.utilities.setProfileImage
import com.callevik.shared.utilities.showColorExtractedImage
import dagger.hilt.android.AndroidEntryPoint

/**
 * Fragment that shows the details of a specific organizer collection.
 * This fragment shows information of the collection and the events that the collection contains.
 *
 * If there is an error retrieving the information of the collection
 * An error view will be displayed, explaining the error that occurred and giving the user the
 * option to retry
 *
 * If there are no more events in the collection
 * An empty view will be displayed, letting the user know that there are no events in the
 * collection at the moment.
 */
abstract class InnerOrganizerCollectionDetailFragment :
    CommonFragment<OrganizerCollectionDetailFragmentBinding>() {

    /**
     * The key matches the extra that screenBuilder puts. The field must be filled before onCreate
     * reads it, because reading an unset lateinit throws UninitializedPropertyAccessException.
     */
    @InstanceState(required = true, value = "collectionId")
    private lateinit var collectionId: String

    internal val organizerCollectionDetailViewModel: OrganizerCollectionDetailViewModel by viewModels()

    /**
     * Set in onCreateOptionsMenu and reused by the header share button. It stays null until the
     * menu exists, so header taps made earlier do nothing.
     */
    private var actionMenu: Menu? = null

    /**
     * Created once per fragment instance, on first use. When the list reaches the bottom,
     * bottomReachedLoader asks the view model for the next page.
     */
    private val eventsAdapter by lazy {
        PaginatedAdapter(
            bottomReachedLoader = { organizerCollectionDetailViewModel.loadEvents() },
            mapItemToRow = { event: EventDTO, _ -> mapEventsCardRow(event) }
        )
    }

    /**
     * Each event becomes exactly one SmallEventRow, with the bookmark shown and the COLLECTION
     * affiliate code attached.
     */
    internal fun mapEventsCardRow(event: EventDTO): List<BaseRow> =
        listOf(
            SmallEventRow(
                gaCategory,
                event.destinationId,
                "",
                affiliateCode = AffiliateCode.COLLECTION,
                showBookmark = true,
                destinationEvent = event.toDestinationEvent()
            )
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(organizerCollectionDetailViewModel) {
            // Must be assigned before loadCollection so the view model knows which collection to
            // fetch. Loading here rather than in onViewCreated means a view rebuilt from the back
            // stack does not start a new fetch.
            this.collectionId = this@InnerOrganizerCollectionDetailFragment.collectionId

            loadCollection()
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): OrganizerCollectionDetailFragmentBinding =
        OrganizerCollectionDetailFragmentBinding.inflate(inflater, container, false).apply {
            setToolbar(collectionToolbar)
            // The scrim watcher takes the collapsing layout's title handling from
            // collectionToolbar.
            collapsingToolbarLayout.setScrimWatcher(
                CustomCollapsingToolbarLayout.collapsingToolbarTitleHelper(collectionToolbar)
            )
            // Hidden while the header is expanded, and shown by the collapse listener in
            // renderCollectionDetails. isInvisible keeps its layout space, so nothing shifts when
            // it appears.
            collectionToolbar.isInvisible = true

            headerBackArrow.setOnClickListener { onBackPressed() }
            headerShareBtn.setOnClickListener {
                // Runs the menu's share action so that both share entry points use one code path.
                actionMenu?.performIdentifierAction(R.id.menu_item_share, 0)
            }

            // The adapter outlives any single binding, so a recreated view gets back the pages
            // already loaded.
            recyclerview.adapter = eventsAdapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(organizerCollectionDetailViewModel) {
            // Tied to viewLifecycleOwner, so updates stop when the view is destroyed. The
            // observers also skip their work when binding is null.
            organizerCollectionLiveData.observe(
                viewLifecycleOwner,
                ::organizerCollectionLiveDataObserver
            )

            organizerCollectionEventsLiveData.observe(viewLifecycleOwner, ::eventsLiveDataObserver)
        }
    }

    /**
     * Controls only the top stateLayout; the event list has its own layout and retry path.
     */
    internal fun organizerCollectionLiveDataObserver(state: ResourceState<OrganizerCollection>) {
        binding?.run {
            when (state) {
                is ResourceState.Success -> {
                    renderCollectionDetails(state.value)
                    stateLayout.showContentState()
                }
                is ResourceState.Error -> stateLayout.showNetworkError(state.error) {
                    // Retry fetches the collection again without touching the events.
                    organizerCollectionDetailViewModel.loadCollection()
                }
                ResourceState.Running -> stateLayout.showLoadingState()
            }
        }
    }

    /**
     * The empty state is shown only when both checks pass. With total 0 and an empty page, the
     * empty view appears. With total 5 and an empty page, the else branch runs and the adapter
     * gets the page.
     */
    internal fun eventsLiveDataObserver(state: ResourceState<PageResult<EventDTO>>) {
        binding?.run {
            when (state) {
                is ResourceState.Success -> {
                    when {
                        state.value.total == 0 && state.value.page.isEmpty() -> eventStateLayout.showEmptyState(
                            R.drawable.ic_no_calendar,
                            getString(R.string.no_upcoming_events)
                        )
                        else -> {
                            // The whole Success state goes to the adapter, which merges pages
                            // itself.
                            eventsAdapter.setPages(state)
                            eventStateLayout.showContentState()
                        }
                    }
                }
                is ResourceState.Error -> eventStateLayout.showNetworkError(state.error) {
                    // Retry calls loadEvents, the same loader that bottom scrolling uses.
                    organizerCollectionDetailViewModel.loadEvents()
                }
                ResourceState.Running -> eventStateLayout.showLoadingState()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.collection_share_menu, menu)
        menu.setMenuIconOpacity(toolbarContext)
        // Saved for the header share button; see actionMenu.
        actionMenu = menu
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns false when the fragment is not attached to an activity, so nothing is shared.
        val activity = activity ?: return false
        when (item.itemId) {
            R.id.menu_item_share -> {
                // Returns false, with no analytics event logged, when the view model holds no
                // collection or the collection has no absoluteUrl.
                val collection =
                    organizerCollectionDetailViewModel.collection ?: return false

                val link = collection.absoluteUrl ?: return false

                logGAEvent(GAAction.SHARE)
                SharedShareUtils.shareLink(
                    activity,
                    collection.name,
                    link,
                    AffiliateCode.DEFAULT.getSerializedName()
                )
                return true
            }
        }

        // Any other item goes to the default handling.
        return super.onOptionsItemSelected(item)
    }

    private fun renderCollectionDetails(collection: OrganizerCollection) {
        binding?.run {
            // A detached fragment has no context, so rendering stops here even when binding still
            // exists.
            val context = context ?: return@run

            with(appBarLayout) {
                // Swaps the header for the compact toolbar as the app bar collapses and expands.
                addOnCollapseListener(
                    collapsed = { collectionToolbar.isVisible = true },
                    expanded = { collectionToolbar.isInvisible = true }
                )
            }

            collectionToolbar.title = collection.name

            organizerCollectionDetails.collectionName.text = collection.name

            // Set images
            organizerCollectionDetails.backgroundImage.run {
                // The blurred background falls back to the default organizer colour resource.
                blurImage(
                    collection.image,
                    ContextCompat.getColor(
                        context,
                        R.color.default_extracted_organizer_color
                    ),
                    null
                )
            }

            organizerCollectionDetails.collectionImage.run {
                showColorExtractedImage(
                    placeholderDrawable = null,
                    image = collection.image,
                    null
                )
            }

            // Set summary
            organizerCollectionDetails.collectionSummary.text = collection.summary

            // Set creator details
            organizerCollectionDetails.creatorName.text =
                context.getString(R.string.collection_by, collection.organizer?.name)

            // The logo is null when the collection has no organizer, and then only the placeholder
            // icon and colour resources are available to draw.
            organizerCollectionDetails.creatorImage.run {
                setProfileImage(
                    logo = collection.organizer?.logo,
                    placeholderColor = R.color.ui_700,
                    placeholderIcon = R.drawable.ic_camera_24dp,
                    backgroundColor = R.color.ui_100,
                    borderColor = R.color.ui_200,
                    imageColor = R.color.ui_700
                )
            }

            // Set creator upcoming events
            organizerCollectionDetails.upcomingEventsQty.text = context.resources.getQuantityString(
                R.plurals.title_upcoming_events, collection.currentFuturePublished,
                collection.currentFuturePublished
            )
        }
    }

    /**
     * The concrete Hilt entry point; the abstract parent holds all the behaviour.
     */
    @AndroidEntryPoint
    class OrganizerCollectionDetailFragment : InnerOrganizerCollectionDetailFragment() {
        companion object {
            /**
             * Helper method that creates a ScreenBuilder for the inner fragment
             */
            fun screenBuilder(collectionId: String): ScreenBuilder =
                ScreenBuilder(OrganizerCollectionDetailFragment::class.java)
                    .setGaCategory(GACategory.CREATOR_COLLECTION)
                    .putExtra("collectionId", collectionId)
        }
    }
}
