/*
 * Shows one organizer collection as a header (name, blurred backdrop, image, summary, creator and
 * upcoming-event count) above a paged list of its events. onCreate gives the saved collection id
 * to the view model and starts loading the collection. onViewCreated observes two LiveData
 * streams: one drives the main state layout and the header, the other feeds the paginated adapter
 * or an empty state. Sharing reads the view model's cached collection and passes its id, name, url
 * and the current affiliate code to the share utility. The nested Hilt subclass supplies the
 * screen builder that carries the collection id.
 */
package com.callevik.attendee.legacy.organizer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.callevik.android.analytics.Develytics
import com.callevik.android.analytics.develytics.Error
import com.callevik.android.language.core.feature.Feature
import com.callevik.android.shared.presentation.share.ShareableCollection
import com.callevik.attendee.R
import com.callevik.attendee.databinding.OrganizerCollectionDetailFragmentBinding
import com.callevik.attendee.legacy.analytics.affiliateCodeCollection
import com.callevik.attendee.legacy.common.adapters.BaseRow
import com.callevik.attendee.legacy.common.adapters.PageResult
import com.callevik.attendee.legacy.common.adapters.PaginatedAdapter
import com.callevik.attendee.legacy.common.components.CustomCollapsingToolbarLayout
import com.callevik.attendee.legacy.common.extensions.addOnCollapseListener
import com.callevik.attendee.legacy.common.holders.SmallEventRow
import com.callevik.attendee.legacy.common.utilities.ShareCollection
import com.callevik.attendee.legacy.organizer.viewModels.OrganizerCollectionDetailViewModel
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.utilities.InstanceState
import com.callevik.legacy.models.destination.EventDTO
import com.callevik.legacy.models.organizer.OrganizerCollection
import com.callevik.platform.affiliatecode.domain.usecase.GetAffiliateCode
import com.callevik.platform.affiliatecode.domain.usecase.SetAffiliateCode
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.livedata.ResourceState
import com.callevik.shared.ui.setMenuIconOpacity
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.blurImage
import com.callevik.shared.utilities.logAnalyticsEvent
import com.callevik.shared.utilities.setProfileImage
import com.callevik.shared.utilities.showColorExtractedImage
import dagger.hilt.android.AndroidEntryPoint
import java.text.ParseException
import javax.inject.Inject

abstract class InnerOrganizerCollectionDetailFragment :
    CommonFragment<OrganizerCollectionDetailFragmentBinding>() {
    /**
     * Restored under the key "collectionId", the same key screenBuilder writes from this
     * property's name. It must be set before onCreate reads it, or the lateinit access throws.
     */
    @InstanceState(required = true, value = "collectionId")
    private lateinit var collectionId: String
    /**
     * Kept so the header share button can trigger the menu's share item. It stays null until
     * onCreateOptionsMenu runs, and until then a header tap does nothing.
     */
    private var actionMenu: Menu? = null

    internal val organizerCollectionDetailViewModel: OrganizerCollectionDetailViewModel by viewModels()
    @Inject
    lateinit var getAffiliateCode: GetAffiliateCode
    @Inject
    lateinit var setAffiliateCode: SetAffiliateCode
    @Inject
    lateinit var shareCollection: ShareCollection
    @Inject
    lateinit var develytics: Develytics

    /**
     * Created lazily on first use in createBinding. loadPage asks the view model for more events,
     * and mapPage turns each EventDTO into exactly one row, ignoring the index.
     */
    private val eventsAdapter by lazy {
        PaginatedAdapter(
            loadPage = {
                organizerCollectionDetailViewModel.loadEvents()
            },
            mapPage = { event: EventDTO, _: Int -> mapEventsCardRow(event) }
        )
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): OrganizerCollectionDetailFragmentBinding =
        OrganizerCollectionDetailFragmentBinding.inflate(
            inflater,
            container,
            /* attachToRoot = */
            false
        ).apply {
            // The toolbar starts hidden and is only shown by the collapse listener registered in
            // renderCollectionDetails.
            setToolbar(collectionToolbar)

            collapsingToolbarLayout.setScrimWatcher(
                CustomCollapsingToolbarLayout.collapsingToolbarTitleHelper(collectionToolbar)
            )
            collectionToolbar.visibility = View.INVISIBLE // shown once the app bar collapses

            headerBackArrow.setOnClickListener {
                onBackPressed()
            }

            headerShareBtn.setOnClickListener {
                // Routes the header button through the options menu, so both share entry points
                // end up in onOptionsItemSelected.
                actionMenu?.performIdentifierAction(R.id.menu_item_share, 0)
            }

            recyclerview.adapter = eventsAdapter
        }

    /**
     * A date parse failure does not drop the event: the error is reported and the row is still
     * built, keeping the event id but with a null event.
     */
    internal fun mapEventsCardRow(event: EventDTO): List<BaseRow> {
        val destinationEvent = try {
            event.toDestinationEvent()
        } catch (e: ParseException) {
            develytics.trackError(
                Error.Parsing(
                    name = "Error parsing localDateTime",
                    feature = Feature.Profile,
                    info = e.message.toString()
                )
            )
            null
        }

        return listOf(
            SmallEventRow(
                category = analyticsCategory,
                label = "",
                eventId = event.destinationId,
                onClickHandler = this::onClickHandler,
                showShareButton = false,
                showSaveButton = false,
                event = destinationEvent
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The id must be assigned before loadCollection, which reads it from the view model.
        organizerCollectionDetailViewModel.collectionId = collectionId
        organizerCollectionDetailViewModel.loadCollection()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        organizerCollectionDetailViewModel.organizerCollectionLiveData.observe(
            viewLifecycleOwner,
            ::organizerCollectionLiveDataObserver
        )

        organizerCollectionDetailViewModel.organizerCollectionEventsLiveData.observe(
            viewLifecycleOwner,
            ::eventsLiveDataObserver
        )
    }

    internal fun organizerCollectionLiveDataObserver(state: ResourceState<OrganizerCollection>) {
        // Updates can arrive after the view is destroyed, when binding is null; they are ignored.
        val binding = binding ?: return
        when (state) {
            is ResourceState.Error -> binding.stateLayout.showNetworkError(state.error) { organizerCollectionDetailViewModel.loadCollection() }
            ResourceState.Running -> binding.stateLayout.showLoadingState()
            is ResourceState.Success -> {
                renderCollectionDetails(state.value)
                binding.stateLayout.showContentState()
            }
        }
    }

    internal fun eventsLiveDataObserver(state: ResourceState<PageResult<EventDTO>>) {
        val binding = binding ?: return
        when (state) {
            is ResourceState.Error -> binding.eventStateLayout.showNetworkError(state.error) {
                organizerCollectionDetailViewModel.loadEvents()
            }
            ResourceState.Running -> binding.eventStateLayout.showLoadingState()
            is ResourceState.Success -> {
                // The empty state needs both conditions. For example, total 0 with a non-empty
                // page still goes to the adapter.
                if (state.value.total == 0 && state.value.page.isEmpty()) {
                    binding.eventStateLayout.showEmptyState(
                        R.drawable.ic_no_calendar,
                        getString(R.string.no_upcoming_events)
                    )
                } else {
                    // The adapter receives the whole state, not just the page list.
                    eventsAdapter.setPages(state)
                    binding.eventStateLayout.showContentState()
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.collection_share_menu, menu)
        menu.setMenuIconOpacity(toolbarContext)
        // Saved for the header share button's performIdentifierAction call.
        actionMenu = menu
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Without a host activity, the item is reported as not handled.
        if (activity == null) return false

        return if (item.itemId == R.id.menu_item_share) {
            // If no collection is cached yet, the result is false. Each missing field below also
            // returns false from the whole method before analytics are logged.
            organizerCollectionDetailViewModel.collection?.let { collection ->
                val absoluteUrl = collection.absoluteUrl ?: return false
                val collectionId = collection.collectionId ?: return false
                val name = collection.name ?: return false

                // Logged only once the id, name and url are all present.
                logAnalyticsEvent(AnalyticsAction.SHARE)
                shareCollection.invoke(
                    ShareableCollection(
                        id = collectionId,
                        name = name,
                        url = absoluteUrl,
                        affiliateCode = getAffiliateCode().affiliateCode,
                        shareSource = analyticsCategory.value
                    )
                )
                return true
            } ?: false
        } else super.onOptionsItemSelected(item)
    }

    /**
     * Runs on every successful collection state, so each reload registers another collapse
     * listener and rewrites every header field.
     */
    private fun renderCollectionDetails(collection: OrganizerCollection) {
        val binding = binding ?: return
        val context = context ?: return

        // Keeps the compact toolbar hidden while the app bar is open and shows it once collapsed,
        // matching the INVISIBLE start set in createBinding.
        binding.appBarLayout.addOnCollapseListener(
            onCollapse = {
                binding.collectionToolbar.visibility = View.VISIBLE
            },
            onOpen = {
                binding.collectionToolbar.visibility = View.INVISIBLE
            }
        )

        binding.collectionToolbar.title = collection.name
        binding.organizerCollectionDetails.apply {
            collectionName.text = collection.name
            // The default organizer colour is passed as the blur fallback colour.
            backgroundImage.blurImage(
                collection.image,
                ContextCompat.getColor(context, R.color.default_extracted_organizer_color),
                null
            )
            collectionImage.showColorExtractedImage(null, collection.image, null)
            collectionSummary.text = collection.summary
            // Formats the creator line from the organizer name, which may be absent when the
            // organizer is missing.
            creatorName.text = context.getString(R.string.collection_by, collection.organizer?.name)
            val organizer = collection.organizer
            creatorImage.setProfileImage(
                image = organizer?.logo,
                imageBorderColor = R.color.ui_700,
                fallbackImage = R.drawable.ic_camera_24dp,
                fallbackFillColor = R.color.ui_200,
                fallbackBorderColor = R.color.ui_700,
                fallbackTintColor = R.color.ui_100
            )

            // The count both picks the plural form and fills the number, so 1 gives the singular
            // string with "1".
            upcomingEventsQty.text = context.resources.getQuantityString(
                R.plurals.title_upcoming_events,
                collection.currentFuturePublished,
                collection.currentFuturePublished
            )
        }
    }

    /**
     * Passed to each SmallEventRow as its click handler. It stores the collection affiliate code,
     * which a later share then reads through getAffiliateCode.
     */
    internal fun onClickHandler() {
        setAffiliateCode(affiliateCodeCollection)
    }

    /**
     * A concrete, injectable screen built on the abstract fragment; its generated Hilt base class
     * provides the injection of the fields above.
     */
    @AndroidEntryPoint(InnerOrganizerCollectionDetailFragment::class)
    class OrganizerCollectionDetailFragment : Hilt_InnerOrganizerCollectionDetailFragment_OrganizerCollectionDetailFragment() {
        companion object {
            /**
             * Tags the screen with the COLLECTION_DETAILS analytics category and stores the id
             * under the property's own name, which is where the InstanceState field is restored
             * from.
             */
            fun screenBuilder(collectionId: String) = ScreenBuilder(OrganizerCollectionDetailFragment::class.java)
                .setAnalyticsCategory(AnalyticsCategory.COLLECTION_DETAILS)
                .putExtra(InnerOrganizerCollectionDetailFragment::collectionId.name, collectionId)
        }
    }
}
