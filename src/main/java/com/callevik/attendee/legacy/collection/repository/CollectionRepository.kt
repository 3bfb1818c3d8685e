/*
 * Moves collection data between a local DAO and a remote service. Observers read stored
 * collections through the DAO, while fetch and follow calls go to the network and then write their
 * results back so the stored copy stays current. Paginated listings are returned as unexecuted
 * calls for the caller to run.
 */
package com.callevik.attendee.legacy.collection.repository

import com.callevik.attendee.legacy.database.CollectionDao
import com.callevik.attendee.legacy.network.CollectionService
import com.callevik.legacy.models.common.Pagination
import com.callevik.legacy.models.destination.Collection
import com.callevik.legacy.models.destination.CollectionEditorialEvents
import com.callevik.legacy.network.utilities.networking.suspendingNetworkCall
import com.callevik.legacy.network.utilities.retrofit.PaginatedCall

class CollectionRepository(
    private val collectionDao: CollectionDao,
    private val collectionService: CollectionService
) {

    fun getCollection(collectionId: String) = collectionDao.getLiveCollection(collectionId)

    fun getLocalFollowedCollections() = collectionDao.getFollowedCollections()

    /**
     * Runs the service call through suspendingNetworkCall and stores the result before returning
     * it. If the service returns null, a RuntimeException is thrown before any network or database
     * work.
     */
    suspend fun fetchCollection(collectionId: String): Collection {
        val call = collectionService.getCollection(collectionId)
            ?: throw RuntimeException("SimpleCall<${Collection::class.java.simpleName}> is null. Did you mock it properly? ")
        val collection = suspendingNetworkCall { call.execute() }
        collectionDao.insert(collection)
        return collection
    }

    suspend fun performFollow(collectionId: String, follow: Boolean) {
        if (follow) {
            val call = collectionService.followCollection(collectionId)
                ?: throw RuntimeException("SimpleCall<${Unit::class.java.simpleName}> is null. Did you mock it properly? ")
            suspendingNetworkCall { call.execute() }
        } else {
            val call = collectionService.unfollowCollection(collectionId)
                ?: throw RuntimeException("SimpleCall<${Unit::class.java.simpleName}> is null. Did you mock it properly? ")
            suspendingNetworkCall { call.execute() }
        }
        // Runs only after the remote call returns; if suspendingNetworkCall throws, the stored
        // following state is left unchanged.
        collectionDao.updateFollowingState(collectionId, follow)
    }

    fun fetchCollectionEvents(collectionId: String, page: Pagination?): PaginatedCall<CollectionEditorialEvents> {
        return collectionService.getEditorialCollectionEvents(
            collectionId = collectionId,
            pagination = page
        )
    }

    fun fetchCollections(
        placeId: String?,
        isOnline: Boolean,
        pagination: Pagination?
    ): PaginatedCall<Collection> =
        if (isOnline) {
            collectionService.getOnlineCollections(pagination = pagination)
        } else {
            // placeId is read only when isOnline is false, and it must then be non-null, or the !!
            // throws a NullPointerException.
            collectionService.getEditorialCollectionsByPlaceId(
                placeId = placeId!!,
                pagination = pagination
            )
        }

    fun fetchFollowedCollections(userId: String, pagination: Pagination?): PaginatedCall<Collection> =
        collectionService.getFollowedCollections(userId, pagination)
}
