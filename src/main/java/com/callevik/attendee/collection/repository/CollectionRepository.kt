/*
 * Reads collections from a local DAO and fetches or changes them through the network service.
 * `fetchCollection` and `performFollow` first run a service call inside `suspendingNetworkCall`
 * and then write the outcome to the DAO. Local storage is updated only after the remote call
 * returns. The paginated fetch methods only build and return call objects; they neither run them
 * nor store their results.
 */
package com.callevik.attendee.collection.repository

import androidx.lifecycle.LiveData
import com.callevik.attendee.database.CollectionDao
import com.callevik.attendee.network.CollectionService
import com.callevik.models.common.Pagination
import com.callevik.models.destination.Collection
import com.callevik.models.destination.CollectionEditorialEvents
import com.callevik.network.utilities.networking.suspendingNetworkCall
import com.callevik.network.utilities.retrofit.PaginatedCall
import com.callevik.network.utilities.retrofit.SimpleCall
import com.callevik.network.utilities.transport.ConnectionException

class CollectionRepository(
    val collectionDao: com.callevik.attendee.database.CollectionDao,
    val collectionService: CollectionService
) {

    fun getCollection(collectionId: String): LiveData<Collection> {
        return collectionDao.getLiveCollection(collectionId)
    }

    fun getCollections(): List<Collection> {
        return collectionDao.getAllCollections()
    }

    fun getLocalFollowedCollections(): LiveData<List<Collection>> {
        return collectionDao.getFollowedCollections()
    }

    private fun insertCollections(collections: List<Collection>) {
        collectionDao.insert(collections)
    }

    @Throws(ConnectionException::class)
    suspend fun fetchCollection(collectionId: String): Collection {
        // A null call from the service throws `RuntimeException` before any network work starts.
        val call: SimpleCall<Collection> = collectionService.getCollection(collectionId)
            ?: throw RuntimeException("SimpleCall<Collection> is null. Did you mock it properly? ")
        val result = suspendingNetworkCall {
            call.execute()
        }
        // The DAO insert runs only after `suspendingNetworkCall` returns, so a thrown exception
        // leaves the stored copy unchanged.
        collectionDao.insert(result)
        return result
    }

    @Throws(ConnectionException::class)
    suspend fun performFollow(collectionId: String, follow: Boolean) {
        if (follow) {
            val call: SimpleCall<Unit> = collectionService.followCollection(collectionId)
                ?: throw RuntimeException("SimpleCall<Unit> is null. Did you mock it properly? ")
            suspendingNetworkCall {
                call.execute()
            }
        } else {
            val call: SimpleCall<Unit> = collectionService.unfollowCollection(collectionId)
                ?: throw RuntimeException("SimpleCall<Unit> is null. Did you mock it properly? ")
            suspendingNetworkCall {
                call.execute()
            }
        }
        // The follow flag is written for both branches, and only once the server call has
        // returned; if that call throws, the stored state keeps its old value.
        collectionDao.updateFollowingState(collectionId, follow)
    }

    @Throws(ConnectionException::class)
    fun fetchCollectionEvents(
        collectionId: String,
        page: Pagination?
    ): PaginatedCall<CollectionEditorialEvents> {
        // The call is returned unexecuted, so the caller decides when to run it and what to do
        // with the page.
        return collectionService.getEditorialCollectionEvents(collectionId, page)
    }

    @Throws(ConnectionException::class)
    fun fetchCollections(placeId: String?, isOnline: Boolean, pagination: Pagination?): PaginatedCall<Collection> {
        // When `isOnline` is true, `placeId` is ignored; otherwise `placeId!!` throws
        // `NullPointerException` if it is null.
        return if (isOnline) collectionService.getOnlineCollections(pagination)
        else collectionService.getEditorialCollectionsByPlaceId(placeId!!, pagination)
    }

    @Throws(ConnectionException::class)
    fun fetchFollowedCollections(userId: String, pagination: Pagination?): PaginatedCall<Collection> {
        return collectionService.getFollowedCollections(userId, pagination)
    }
}
