/*
 * Shows a modal card that adds an event to a collection the user can curate, removes it from one
 * that already holds it, or creates a new collection containing it. The event comes from the local
 * database in onCreate. onResume either fetches the collections or re-renders ones restored from
 * saved state. getCollections loads both lists and passes them to loadComplete, which stores them
 * and calls render. Tapping a row or the create button runs updateCollection, which shows a toast
 * and closes with the event id as the result, or offers a retry on a network error.
 */
package com.callevik.attendee.collection

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import com.callevik.attendee.R
import com.callevik.attendee.collection.holders.AddToCollectionRow
import com.callevik.attendee.common.adapters.CommonAdapter
import com.callevik.attendee.common.components.AttendeeComponent
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.attendee.databinding.CollectionAddEventFragmentBinding
import com.callevik.attendee.network.CollectionService
import com.callevik.common.analytics.GACategory
import com.callevik.common.utilities.InstanceState
import com.callevik.common.utilities.KeyboardUtils
import com.callevik.components.ui.ToastManager
import com.callevik.components.utilities.animateLayoutChanges
import com.callevik.models.common.Pagination
import com.callevik.models.destination.Collection
import com.callevik.models.destination.DestinationEvent
import com.callevik.network.utilities.networking.executeSuspending
import com.callevik.network.utilities.networking.getAllPagesSuspending
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.network.utilities.transport.PaginatedList
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.fragments.ModalFragment
import com.callevik.shared.sync.UserProfileSync
import com.callevik.shared.utilities.ScreenBuilder
import kotlinx.coroutines.Job

/*
** Add event to list of existing collections, or create a new collection with the event added.

** external controls:
** intent extras: (all via key "mDestinationEvent")
**     String: destinationId of event to add to collections
*/

@ModalFragment
class CollectionAddEventFragment : CommonFragment<CollectionAddEventFragmentBinding>() {

    /**
     * Required; filled under the same key that screenBuilder uses for the event's destinationId.
     */
    @InstanceState(required = true, value = "mDestinationEvent")
    lateinit var destinationEventId: String

    /**
     * Read from the local database in onCreate. While it is null, fetch, render and
     * createCollection all return without doing anything.
     */
    var destinationEvent: DestinationEvent? = null

    /**
     * Collections the user can curate, kept in saved state. Null means nothing has been fetched
     * yet, so onResume starts a fetch instead of rendering.
     */
    @InstanceState
    var collectionsList: PaginatedList<Collection>? = null

    /**
     * Collections that already contain the event. render uses them to mark a row as already added.
     */
    @InstanceState
    var eventCollections: PaginatedList<Collection>? = null

    /**
     * Null until create or cancel is first tapped. displayVisibility does nothing while it is
     * null.
     */
    var createMode: Boolean? = null

    val adapter = CommonAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val room = AttendeeRoom.instance
        // A synchronous database read. It yields null if the event is not stored locally.
        destinationEvent = room.destinationEventDao.getEvent(destinationEventId)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CollectionAddEventFragmentBinding {
        val binding = CollectionAddEventFragmentBinding.inflate(inflater, container, false)
        binding.recyclerview.adapter = adapter
        // Collections scroll horizontally.
        binding.recyclerview.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.create.setOnClickListener {
            // Turns on layout animation before the visibility changes, so switching to the create
            // form animates.
            animateLayoutChanges(binding.stateLayout, 300)
            createMode = true
            displayVisibility()
            // Forces the content state, because the form sits in the content even when the empty
            // state was showing for an empty list.
            binding.stateLayout.showContentState()
            binding.executePendingBindings()
            KeyboardUtils.showKeyboardSoon(binding.createName)
        }
        binding.cancelButton.setOnClickListener {
            createMode = false
            displayVisibility()
            binding.stateLayout.showContentState()
            KeyboardUtils.hideKeyboard(activity)
        }
        binding.createButton.setOnClickListener { createCollection() }
        binding.background.setOnClickListener { goBack() }
        // New collections start with the public switch checked.
        binding.createPublic.isChecked = true
        return binding
    }

    /**
     * List mode shows the recycler view and the create button. Create mode shows only the create
     * form.
     */
    fun displayVisibility() {
        val binding = binding ?: return
        val createMode = this.createMode ?: return
        binding.recyclerview.visibility = if (createMode) View.GONE else View.VISIBLE
        binding.createWrapper.visibility = if (createMode) View.VISIBLE else View.GONE
        binding.create.visibility = if (createMode) View.GONE else View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        if (savedInstanceState == null) { // initial launch only
            // On first launch the card is pushed down by its card-height dimension, so onResume
            // slides it up. After a restore it is not offset.
            val dimen = resources.getDimensionPixelSize(R.dimen.collection_add_card_height).toFloat()
            binding.card.translationY = dimen
        }
    }

    override fun onResume() {
        super.onResume()
        val binding = binding ?: return
        if (collectionsList == null) {
            // A null list means a first load, so collections are fetched. Otherwise the restored
            // lists are rendered without any network call.
            fetch()
        } else {
            render()
        }
        // Runs on every resume. If the card is already at 0, nothing visibly moves.
        binding.card
            .animate()
            .translationY(0.0f)
            .setInterpolator(DecelerateInterpolator())
            .start()
    }

    private fun createCollection() {
        val binding = binding ?: return
        val destinationEvent = this.destinationEvent ?: return
        // The final false sends updateCollection past the remove branch. It then creates the
        // collection if its publicObjectId is null, and otherwise adds the event to it.
        updateCollection(destinationEvent, Collection(
            "null",
            binding.createName.text.toString(),
            "",
            destinationEvent.image,
            true,
            0
        ), false)
    }

    /**
     * Rebuilds every row from collectionsList. A row is marked added when eventCollections
     * contains an equal Collection. Tapping passes that flag on, so the tap removes the event if
     * the row was added and adds it if not.
     */
    fun render() {
        val binding = binding ?: return
        val destinationEvent = this.destinationEvent ?: return
        adapter.clear()
        val allCollectionsList = collectionsList
        val eventCollections = this.eventCollections
        val collectionsRows = allCollectionsList?.list?.map {
            val alreadyAdded = eventCollections?.list?.contains(it) ?: false
            AddToCollectionRow(it, alreadyAdded) {
                updateCollection(destinationEvent, it, alreadyAdded)
            }
        }
        adapter.addAll(collectionsRows)
        // Zero rows, including a null collectionsList, shows the empty message instead of the
        // list.
        if (adapter.itemCount == 0) {
            binding.stateLayout.showEmptyState(0, getString(R.string.collections_add_empty))
        } else {
            binding.stateLayout.showContentState()
        }
    }

    private fun fetch() {
        val destinationEvent = destinationEvent ?: return
        val binding = binding ?: return
        binding.stateLayout.showLoadingState()
        // A null pagination asks for a fresh first load, which replaces both lists.
        getCollections(destinationEvent, null).start()
    }

    fun loadFailed(exception: ConnectionException) {
        val binding = binding ?: return
        // Retry runs the whole fetch again, from the loading state.
        binding.stateLayout.showNetworkError(exception) { fetch() }
    }

    fun loadComplete(result: CollectionData, pagination: Pagination?) {
        // No pagination means a first load, so both lists are replaced. With pagination, the next
        // page is appended to the existing collections and eventCollections is kept.
        if (pagination == null) {
            collectionsList = result.allCollections
            eventCollections = result.eventCollections
        } else {
            collectionsList = result.allCollections.appendTo(collectionsList)
        }
        render()
    }

    /**
     * Shows the saving state and then makes one of three service calls. On success it shows a
     * toast naming the collection and closes with destinationEventId as the result. A
     * ConnectionException shows the error with a retry that repeats this same update.
     */
    fun updateCollection(event: DestinationEvent, collection: Collection, alreadyAdded: Boolean): Job = launch {
        try {
            val context = context ?: return@launch
            val binding = binding ?: return@launch
            binding.stateLayout.showSavingState()
            val text =
                if (alreadyAdded) {
                    // Checked first, so an already-added collection is always a removal, whatever
                    // its publicObjectId.
                    AttendeeComponent.component.collectionService.removeEventFromCollection(collection, event).executeSuspending()
                    context.getString(R.string.collections_remove_complete, collection.name)
                } else if (collection.publicObjectId == null) {
                    AttendeeComponent.component.collectionService.createCollection(collection, event).executeSuspending()
                    context.getString(R.string.collections_create_complete, collection.name)
                } else {
                    AttendeeComponent.component.collectionService.addEventToCollection(collection, event).executeSuspending()
                    context.getString(R.string.collections_add_complete, collection.name)
                }
            ToastManager
                .createToast(simpleWrapperActivity, SpannableString(text), ToastManager.ToastMode.INFO)
                .duration(ToastManager.ToastDuration.LONG)
            goBackWithResult(destinationEventId)
        } catch (e: ConnectionException) {
            onUpdateCollectionError(e, event, collection, alreadyAdded)
        }

    }

    private fun onUpdateCollectionError(exception: ConnectionException, event: DestinationEvent, collection: Collection, alreadyAdded: Boolean) {
        val binding = this.binding ?: return
        binding.stateLayout.showNetworkError(exception) { updateCollection(event, collection, alreadyAdded) }
    }

    /**
     * Holds the results of one getCollections run and is handed to loadComplete.
     */
    class CollectionData(
        var allCollections: PaginatedList<Collection>,
        var eventCollections: PaginatedList<Collection>?
    )

    /**
     * Fetches only one page of curatable collections, starting at pagination. Collections that
     * contain the event are gathered across all pages, but only on the first load.
     */
    fun getCollections(event: DestinationEvent, pagination: Pagination?): Job = launch {
        try {
            val context = context ?: return@launch
            val userProfile = UserProfileSync.currentProfile(context)
            // get the collections, first page
            val allCollectionsCall = AttendeeComponent.component.collectionService
                .getCollections(null, userProfile, CollectionService.Filter.CAN_CURATE, pagination)
            val allCollectionsList = allCollectionsCall.executeSuspending()
            // get the collections for that event, all pages
            var eventPagination = Pagination(0, 0)
            val eventCollectionsList: List<Collection> = if (pagination == null) {
                getAllPagesSuspending {
                    // remember the pagination of the last page requested
                    eventPagination = it ?: Pagination(0, 0)
                    AttendeeComponent.component.collectionService
                        .getCollections(event, userProfile, CollectionService.Filter.CAN_CURATE, it)
                }
            } else {
                // On an append the event list is left empty. loadComplete ignores it when
                // pagination is non-null.
                emptyList()
            }
            loadComplete(
                CollectionData(allCollectionsList, PaginatedList(eventPagination, eventCollectionsList)),
                pagination // whether this was an append
            )
        } catch (exception: ConnectionException) {
            loadFailed(exception)
        }
    }

    companion object {
        /**
         * Builds the screen with the event's destinationId under the same key that fills
         * destinationEventId.
         */
        fun screenBuilder(category: GACategory, event: DestinationEvent): ScreenBuilder {
            return ScreenBuilder(CollectionAddEventFragment::class.java)
                .setGaCategory(category)
                .putExtra("mDestinationEvent", event.destinationId)
        }
    }

}

/**
 * Holds the same key string used by destinationEventId and screenBuilder.
 */
private const val EVENT_ID = "mDestinationEvent"
