/*
 * Shows a modal card that lets the user add an event to one of their collections, remove it from
 * one that already holds it, or create a new collection containing it. The event id arrives as
 * required instance state, onCreate loads the event from the local database, and onResume either
 * fetches collections or re-renders the lists kept in instance state. getCollections loads the
 * collections the user can curate plus those already holding the event, loadComplete stores them,
 * and render turns each one into a row whose tap calls updateCollection. A successful update shows
 * a snackbar and closes the screen with the event id as its result, while a network failure shows
 * an error state whose retry repeats the same call.
 */
package com.callevik.attendee.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callevik.attendee.R
import com.callevik.attendee.adapters.CommonAdapter
import com.callevik.attendee.adapters.holders.collections.AddToCollectionRow
import com.callevik.attendee.api.CollectionService
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.attendee.databinding.CollectionAddEventFragmentBinding
import com.callevik.attendee.utilities.AttendeeComponent
import com.callevik.common.utilities.InstanceState
import com.callevik.common.utilities.KeyboardUtils
import com.callevik.components.utilities.animateLayoutChanges
import com.callevik.models.collection.Collection
import com.callevik.models.common.Pagination
import com.callevik.models.destination.DestinationEvent
import com.callevik.network.utilities.networking.executeSuspending
import com.callevik.network.utilities.networking.getAllPagesSuspending
import com.callevik.network.utilities.networking.suspendingNetworkCall
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.network.utilities.transport.PaginatedList
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.fragments.ModalFragment
import com.callevik.shared.fragments.launch
import com.callevik.shared.sync.UserProfileSync
import com.callevik.shared.ui.SnackbarTools
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.ScreenBuilder

private const val EVENT_ID = "mDestinationEvent"

@ModalFragment
class CollectionAddEventFragment : CommonFragment<CollectionAddEventFragmentBinding>() {

    val adapter = CommonAdapter()

    /**
     * screenBuilder puts the event's destinationId under this same "mDestinationEvent" key.
     */
    @InstanceState(required = true, value = "mDestinationEvent")
    lateinit var destinationEventId: String

    /**
     * This stays null if the local database has no event for the id. In that case render, fetch
     * and createCollection all return early, so the card never leaves its initial state.
     */
    var destinationEvent: DestinationEvent? = null
    @InstanceState var collectionsList: PaginatedList<Collection>? = null
    @InstanceState var eventCollections: PaginatedList<Collection>? = null

    /**
     * allCollections holds what the user can curate. eventCollections holds the subset that
     * already contains the event, and render uses it to mark rows as added.
     */
    class CollectionData(var allCollections: PaginatedList<Collection>, var eventCollections: PaginatedList<Collection>?)

    /* Methods */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        destinationEvent = AttendeeRoom.instance.destinationEventDao.getEvent(destinationEventId)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CollectionAddEventFragmentBinding {
        val binding = CollectionAddEventFragmentBinding.inflate(inflater, container, false)

        binding.recyclerview.run {
            adapter = this@CollectionAddEventFragment.adapter
            layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        }

        // Create Collection stuff
        binding.create.setOnClickListener {
            // Show animation
            val layout = binding.stateLayout
            // Animates the switch between the content and create-mode layouts inside the state
            // layout.
            animateLayoutChanges(layout, 300)

            // Remove content and switch to create mode
            binding.createMode = true
            binding.stateLayout.showContentState()

            // Applies the createMode change immediately instead of on the next frame, so the name
            // field is laid out before the keyboard is requested for it.
            binding.executePendingBindings()

            //Bring up keyboard
            KeyboardUtils.showKeyboardSoon(binding.createName)
        }
        binding.cancelButton.setOnClickListener {
            // Remove create views and show content
            binding.createMode = false
            binding.stateLayout.showContentState()

            // Hide keyboard
            KeyboardUtils.hideKeyboard(activity)
        }
        binding.createButton.setOnClickListener { createCollection() }

        // Tapping outside the card dismisses the modal.
        binding.background.setOnClickListener { goBack() }

        // The public switch starts on, but createCollection passes a fixed true for that argument
        // and does not read it.
        binding.createPublic.isChecked = true

        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding?.let { it } ?: return

        if (savedInstanceState == null) {
            // On a fresh creation the card starts pushed down by its own height, and onResume
            // slides it up to 0. After a restore the offset is not set again, so the slide-in is
            // not replayed from below.
            binding.card.translationY = resources.getDimensionPixelSize(R.dimen.collection_add_card_height).toFloat()
        }
    }

    override fun onResume() {
        super.onResume()

        val binding = binding?.let { it } ?: return

        // A null list means nothing has been loaded or restored yet, so this goes to the network.
        // Otherwise the restored lists are drawn without a request. fetch runs again on every
        // resume until a load succeeds.
        if (collectionsList == null) {
            fetch()
        } else {
            render()
        }

        // Show card
        binding.card.animate().translationY(0f).setInterpolator(DecelerateInterpolator()).start()
    }

    private fun createCollection() {
        val binding = binding?.let { it } ?: return
        val destinationEvent = this.destinationEvent?.let { it } ?: return
        // The new collection is built with a null first argument and the event's image.
        // updateCollection picks the create call when publicObjectId is null, so the new
        // collection and the event are sent together.
        val collection = Collection(null,
                binding.createName.text.toString(),
                "",
                destinationEvent.image,
                true,
                0)

        updateCollection(destinationEvent, collection, false)
    }

    fun loadFailed(exception: ConnectionException?) {
        this.binding?.let {
            it.stateLayout.showNetworkError(exception) { fetch() }
        }
    }

    fun render() {
        val binding = binding?.let { it } ?: return
        val destinationEvent = destinationEvent?.let { it } ?: return

        // The list is rebuilt from scratch each time, so calling render repeatedly does not
        // duplicate rows.
        adapter.clear()

        collectionsList?.let {
            it.list?.forEach { collection ->
                val alreadyAdded = eventCollections?.list?.contains(collection) ?: false
                // alreadyAdded is captured per row: a tap on an added row removes the event, and a
                // tap on any other row adds it.
                val rowView = AddToCollectionRow(collection, alreadyAdded) { updateCollection(destinationEvent, collection, alreadyAdded) }
                adapter.add(rowView)
            }
        }

        // The empty state is shown when the user has no curatable collections, or when the list is
        // null.
        if (adapter.itemCount == 0) {
            binding.stateLayout.showEmptyState(0, getString(R.string.collections_add_empty))
        } else {
            binding.stateLayout.showContentState()
        }
    }

    private fun fetch() {
        val destinationEvent = destinationEvent?.let { destinationEvent } ?: return

        binding?.let {
            it.stateLayout.showLoadingState()
            // fetch always asks for the first page (null pagination), so both lists are replaced
            // instead of appended.
            getCollections(destinationEvent, null).start()
        }
    }

    fun loadComplete(result: CollectionData, pagination: Pagination?) {
        // A null pagination marks a first load, which replaces both lists. A later page only
        // merges its collections into collectionsList through appendTo and keeps eventCollections
        // as they were.
        if (pagination == null) {
            collectionsList = result.allCollections
            eventCollections = result.eventCollections
        } else {
            collectionsList = result.allCollections.appendTo(collectionsList)
        }

        render()
    }

    fun updateCollection(event: DestinationEvent,
                         collection: Collection,
                         alreadyAdded: Boolean) = launch {
        try {
            val context = context?.let { it } ?: return@launch
            val binding = this@CollectionAddEventFragment.binding?.let { it } ?: return@launch
            // The saving state covers the card until the call finishes, which blocks further taps
            // during the request.
            binding.stateLayout.showSavingState()

            // Picks one of three service calls. A row already holding the event removes it, a
            // collection with no publicObjectId is created with the event in it, and any other
            // collection has the event added. Each branch returns its matching confirmation text,
            // filled with the collection name.
            val message = suspendingNetworkCall {
                if (alreadyAdded) {
                    AttendeeComponent.component.collectionService.removeEventFromCollection(collection, event)
                    return@suspendingNetworkCall context.getString(R.string.collections_remove_complete, collection.name)
                } else {
                    if (collection.publicObjectId == null) {
                        AttendeeComponent.component.collectionService.createCollection(collection, event)
                        return@suspendingNetworkCall context.getString(R.string.collections_create_complete, collection.name)
                    } else {
                        AttendeeComponent.component.collectionService.addEventToCollection(collection, event)
                        return@suspendingNetworkCall context.getString(R.string.collections_add_complete, collection.name)
                    }
                }
            }

            SnackbarTools.newInstance(simpleWrapperActivity, message, SnackbarTools.Type.DEFAULT, 0).show()
            // Closes the modal and hands back destinationEventId as the result. This happens only
            // after the call succeeds.
            goBackWithResult(destinationEventId)

        } catch (exception: ConnectionException) {
            // Only ConnectionException is caught here. The error state's retry calls
            // updateCollection again with the same event, collection and alreadyAdded values.
            onUpdateCollectionError(exception, event, collection, alreadyAdded)
        }
    }

    private fun onUpdateCollectionError(exception: ConnectionException,
                                        event: DestinationEvent,
                                        collection: Collection,
                                        alreadyAdded: Boolean) {
        this.binding?.let {
            it.stateLayout.showNetworkError(exception) { updateCollection(event, collection, alreadyAdded) }
        }
    }

    @Suppress("LiftReturnOrAssignment")
    fun getCollections(event: DestinationEvent,
                       pagination: Pagination?) = launch {
        try {
            val context = this@CollectionAddEventFragment.context?.let { it } ?: return@launch
            val profile = UserProfileSync.currentProfile(context)

            val callCreator = AttendeeComponent.component.collectionService.getCollections(null, profile, CollectionService.Filter.CAN_CURATE, pagination)
            // The first request fetches one page, picked by the pagination argument, of every
            // collection the user can curate, whatever the event.
            val allCollections = executeSuspending(callCreator)

            var responsePagination = Pagination(0, 0)
            // The event's own collections are loaded only for a first load (null pagination), and
            // then every page is fetched. A later page gets an empty list, which loadComplete
            // ignores in that case.
            val eventCollections = if (pagination != null) {
                listOf<Collection>()
            } else {
                getAllPagesSuspending<Collection>({ page ->
                    responsePagination = page ?: Pagination(0, 0)
                    return@getAllPagesSuspending AttendeeComponent.component.collectionService.getCollections(event, profile, CollectionService.Filter.CAN_CURATE, page)
                })
            }

            loadComplete(CollectionData(allCollections, PaginatedList(responsePagination, eventCollections)), pagination)
        } catch (exception: ConnectionException) {
            loadFailed(exception)
        }
    }

    companion object {
        /**
         * The event's destinationId goes in under the "mDestinationEvent" key, the same key
         * destinationEventId reads as required instance state.
         */
        fun screenBuilder(category: Analytics.GACategory, event: DestinationEvent) = ScreenBuilder(CollectionAddEventFragment::class.java)
                .setGaCategory(category)
                .putExtra("mDestinationEvent", event.destinationId)
    }
}
