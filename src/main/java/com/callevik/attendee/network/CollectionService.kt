/*
 * Wraps CollectionApi so callers get deferred PaginatedCall or SimpleCall objects for collections
 * and their events, rather than immediate results. Several list reads add a map step that writes
 * fetched collections or destination events into the Room DAOs before returning the page, so
 * reading also fills the local database. Paginated reads pass through validate with the FLEXIBLE
 * policy, except followed collections. Write methods build Gson bodies with jsonObject and
 * jsonArray and return the API call unchanged. buildForInjection wires the Retrofit service to the
 * DAOs from AttendeeRoom's shared instance.
 */
package com.callevik.attendee.network

import android.content.Context
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.attendee.database.CollectionDao
import com.callevik.attendee.database.DestinationEventDao
import com.callevik.common.utilities.serializedName
import com.callevik.models.common.Pagination
import com.callevik.models.common.toQueryMap
import com.callevik.models.destination.Collection
import com.callevik.models.destination.CollectionEditorialEvents
import com.callevik.models.destination.DestinationEvent
import com.callevik.models.network.ApiObject
import com.callevik.network.attendee.CollectionApi
import com.callevik.network.utilities.retrofit.PaginatedCall
import com.callevik.network.utilities.retrofit.RetrofitTools
import com.callevik.network.utilities.retrofit.SimpleCall
import com.callevik.network.utilities.retrofit.ValidationPolicy
import com.callevik.network.utilities.retrofit.jsonArray
import com.callevik.network.utilities.retrofit.jsonObject
import com.callevik.network.utilities.retrofit.map
import com.callevik.network.utilities.retrofit.validate
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.network.utilities.transport.PaginatedList
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

open class CollectionService(val context: Context, val service: CollectionApi, val collectionsDao: CollectionDao, val destinationEventDao: DestinationEventDao) {

    /**
     * getCollections sends a constant's serializedName as the filter query value, and a null
     * filter sends null.
     */
    enum class Filter {
        @SerializedName("can_curate")
        CAN_CURATE,

        @SerializedName("can_admin")
        CAN_ADMIN,

        @SerializedName("can_edit")
        CAN_EDIT
    }

    @Throws(ConnectionException::class)
    open fun getCollections(event: DestinationEvent?, user: ApiObject?, filter: Filter?, pagination: Pagination?): PaginatedCall<Collection> {
        // Each nullable input maps to a null argument when it is null, and pagination.toQueryMap
        // is called on a nullable receiver.
        return service.getCollections(
                organizerId = user?.publicObjectId,
                filter = filter?.serializedName,
                destinationEventId = event?.destinationId,
                options = pagination.toQueryMap()
        ).validate(ValidationPolicy.FLEXIBLE)
    }

    @Throws(ConnectionException::class)
    open fun getCollectionEvents(collectionId: String, pagination: Pagination?): PaginatedCall<String> {
        // The map stores the full events in destinationEventDao, then replaces the page with just
        // their IDs via PaginatedList.getIds. The event objects themselves reach the app only
        // through that insert.
        return service.getCollectionEvents(collectionId = collectionId, options = pagination.toQueryMap())
            .map { events -> destinationEventDao.insert(events.list); PaginatedList.getIds(events) }
            .validate(ValidationPolicy.FLEXIBLE)
    }

    @Throws(ConnectionException::class)
    open fun getOnlineCollections(pagination: Pagination?): PaginatedCall<Collection> {
        // list.map is used only for its insert side effect and its result is discarded. The page
        // is then returned unchanged.
        return service.getOnlineCollections(options = pagination.toQueryMap())
            .map { paginatedCollection ->
                paginatedCollection.list.map { collectionsDao.insert(it) }
                paginatedCollection
            }.validate(ValidationPolicy.FLEXIBLE)
    }

    @Throws(ConnectionException::class)
    open fun getEditorialCollectionsByPlaceId(placeId: String, pagination: Pagination?): PaginatedCall<Collection> {
        // sortedBy on a Boolean puts false before true and keeps the original order within each
        // group. For example, [online A, B, online C] becomes [B, A, C], and the pagination data
        // is carried over as-is.
        return service.getEditorialCollectionByPlaceId(placeId = placeId, options = pagination.toQueryMap())
                .map { paginatedCollection ->
                    paginatedCollection.list.forEach { collection ->
                        collectionsDao.insert(collection)
                    }
                    // Online collections are listed last
                    PaginatedList(paginatedCollection.pagination, paginatedCollection.list.sortedBy { it.isOnline })
                }
                .validate(ValidationPolicy.FLEXIBLE)
    }

    @Throws(ConnectionException::class)
    open fun getEditorialCollectionEvents(collectionId: String, pagination: Pagination?): PaginatedCall<CollectionEditorialEvents> {
        // The expand query joins DestinationEvent.EXPAND with commas so each editorial item
        // carries its event. The map then inserts each of those events into destinationEventDao.
        return service.getCollectionEditorialEvents(
                collectionId = collectionId,
                query = mapOf("expand.destination_event" to DestinationEvent.EXPAND.joinToString(",")),
                options = pagination.toQueryMap()
        ).map { editorialEventsList ->
            editorialEventsList.list.forEach { destinationEventDao.insert(it.event) }
            editorialEventsList
        }.validate(ValidationPolicy.FLEXIBLE)
    }

    /**
     * Uses the same online-last stable sort but writes nothing to the DAOs and applies no validate
     * step.
     */
    @Throws(ConnectionException::class)
    open fun getFollowedCollections(userId: String, pagination: Pagination?): PaginatedCall<Collection> = service.followedCollections(userId, pagination.toQueryMap())
            .map { paginatedList -> PaginatedList(paginatedList.pagination, paginatedList.list.sortedBy { it.isOnline }) }

    /**
     * Sends a one-element event_ids array holding the event's destinationId to the collection's
     * public ID.
     */
    @Throws(ConnectionException::class)
    open fun addEventToCollection(collection: Collection, event: DestinationEvent): SimpleCall<Unit> = service.addEventToCollection(
        collection.publicObjectId,
        jsonObject("event_ids" to jsonArray(event.destinationId))
    )

    @Throws(ConnectionException::class)
    open fun removeEventFromCollection(collection: Collection, event: DestinationEvent): SimpleCall<Unit> = service.removeEventFromCollection(
        collection.publicObjectId,
        jsonObject("event_ids" to jsonArray(event.destinationId))
    )

    @Throws(ConnectionException::class)
    open fun createCollection(collection: Collection, event: DestinationEvent?): SimpleCall<Collection> {
        // Collection fields are nested under a "collection" key. event_ids is added only when an
        // event is given, so a null event creates an empty collection.
        val body = jsonObject("collection" to collection.toJson())
        event?.let { body.add("event_ids", jsonArray(event.destinationId)) }
        return service.createCollection(body)
    }

    @Throws(ConnectionException::class)
    open fun updateCollection(collection: Collection): SimpleCall<Collection> = service.updateCollection(collection.publicObjectId, jsonObject("collection" to collection.toJson()))

    @Throws(ConnectionException::class)
    open fun getCollection(collectionId: String): SimpleCall<Collection> = service.getCollection(collectionId)

    @Throws(ConnectionException::class)
    open fun followCollection(collectionId: String): SimpleCall<Unit> = service.follow(collectionId)

    @Throws(ConnectionException::class)
    open fun unfollowCollection(collectionId: String): SimpleCall<Unit> = service.unfollow(collectionId)

    /**
     * Only name, summary and image (as image_id) are serialized, so create and update never send
     * any other Collection field.
     */
    private fun Collection.toJson(): JsonObject = jsonObject(
        "name" to name,
        "summary" to summary,
        "image_id" to image
    )

    companion object {
        // JvmStatic lets Java callers use CollectionService.buildForInjection directly.
        // AttendeeRoom.instance must be usable before this runs.
        @JvmStatic
        fun buildForInjection(context: Context): CollectionService = CollectionService(
            context,
            RetrofitTools.createWebService(context, CollectionApi::class.java),
            AttendeeRoom.instance.getCollectionDao(),
            AttendeeRoom.instance.getDestinationEventDao()
        )
    }

}
