/*
 * Fetches attendee collections and their editorial events through CollectionApi and caches what
 * arrives in the AttendeeRoom DAOs. The online, by-place and editorial-event listings each map the
 * API's paginated call. When that transform runs, every item is inserted into collectionsDao or
 * destinationEventDao before the page is returned, and then ValidationPolicy.FLEXIBLE is applied.
 * Followed collections are only reordered. Single-collection fetches and follow or unfollow calls
 * go straight to the API. buildForInjection wires an instance from a Retrofit web service and the
 * AttendeeRoom singleton's DAOs.
 */
package com.callevik.attendee.legacy.network

import android.content.Context
import com.callevik.attendee.legacy.database.AttendeeRoom
import com.callevik.attendee.legacy.database.CollectionDao
import com.callevik.attendee.legacy.database.DestinationEventDao
import com.callevik.legacy.models.common.Pagination
import com.callevik.legacy.models.common.toQueryMap
import com.callevik.legacy.models.destination.Collection
import com.callevik.legacy.models.destination.CollectionEditorialEvents
import com.callevik.legacy.models.destination.DestinationEvent
import com.callevik.legacy.network.attendee.CollectionApi
import com.callevik.legacy.network.utilities.retrofit.PaginatedCall
import com.callevik.legacy.network.utilities.retrofit.RetrofitTools
import com.callevik.legacy.network.utilities.retrofit.SimpleCall
import com.callevik.legacy.network.utilities.retrofit.ValidationPolicy
import com.callevik.legacy.network.utilities.retrofit.map
import com.callevik.legacy.network.utilities.retrofit.validate
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.legacy.network.utilities.transport.PaginatedList

open class CollectionService(private val context: Context,
                             private val service: CollectionApi,
                             val collectionsDao: CollectionDao,
                             val destinationEventDao: DestinationEventDao) {

    @Throws(ConnectionException::class)
    open fun getOnlineCollections(pagination: Pagination?): PaginatedCall<Collection> {
        return service.getOnlineCollections(pagination = pagination.toQueryMap())
                .map { paginatedList ->
                    // Store every received collection locally before handing the page back
                    paginatedList.list.map { collectionsDao.insert(it) }
                    // The page is returned unchanged, so callers get the server's order, and the
                    // insert results are discarded.
                    paginatedList
                }.validate(ValidationPolicy.FLEXIBLE)
    }

    @Throws(ConnectionException::class)
    open fun getEditorialCollectionsByPlaceId(placeId: String, pagination: Pagination?): PaginatedCall<Collection> {
        return service.getEditorialCollectionByPlaceId(placeId, pagination = pagination.toQueryMap())
                .map { paginatedList ->
                    paginatedList.list.map { collectionsDao.insert(it) }
                    // A new PaginatedList keeps the server's pagination but orders items by
                    // ascending isOnline. sortedBy is stable, so items with equal isOnline keep
                    // the server's order. Items were stored before this reordering.
                    PaginatedList(paginatedList.pagination, paginatedList.list.sortedBy { it.isOnline })
                }.validate(ValidationPolicy.FLEXIBLE)
    }

    @Throws(ConnectionException::class)
    open fun getEditorialCollectionEvents(collectionId: String, pagination: Pagination?): PaginatedCall<CollectionEditorialEvents> {
        // The expand query value is every DestinationEvent.EXPAND entry joined with commas, so
        // entries a and b give "a,b".
        return service.getCollectionEditorialEvents(collectionId, mapOf(Pair("expand.destination_event", DestinationEvent.EXPAND.joinToString(","))), pagination.toQueryMap())
                .map { editorialEventsList ->
                    editorialEventsList.list.map { destinationEventDao.insert(it.event) }
                    // Only the nested event of each entry is stored, and the page itself is
                    // returned as received.
                    editorialEventsList
                }.validate(ValidationPolicy.FLEXIBLE)
    }

    @Throws(ConnectionException::class)
    open fun getFollowedCollections(userId: String, pagination: Pagination?): PaginatedCall<Collection> {
        // Unlike the other listings, nothing here is written to the DAOs. Items are only reordered
        // by isOnline, as in getEditorialCollectionsByPlaceId.
        return service.followedCollections(userId, pagination.toQueryMap()).map { paginatedList ->
            PaginatedList(paginatedList.pagination, paginatedList.list.sortedBy { it.isOnline })
        }
    }

    @Throws(ConnectionException::class)
    open fun getCollection(collectionId: String): SimpleCall<Collection> {
        // The single-item and follow calls return the API call as is, so they do not update the
        // local collection store.
        return service.getCollection(collectionId)
    }

    @Throws(ConnectionException::class)
    open fun followCollection(collectionId: String): SimpleCall<Unit> {
        return service.follow(collectionId)
    }

    @Throws(ConnectionException::class)
    open fun unfollowCollection(collectionId: String): SimpleCall<Unit> {
        return service.unfollow(collectionId)
    }

    companion object {
        fun buildForInjection(context: Context): CollectionService {
            return CollectionService(context = context,
                                     service = RetrofitTools.createWebService(context, CollectionApi::class.java),
                                     collectionsDao = AttendeeRoom.instance.collectionDao,
                                     destinationEventDao = AttendeeRoom.instance.destinationEventDao)
        }
    }
}
