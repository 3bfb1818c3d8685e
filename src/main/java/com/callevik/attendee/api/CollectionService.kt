/*
 * Wraps the collection web endpoints so callers can list, create and update collections and add or
 * remove events in them. getCollections hands back an unexecuted paginated call, while every other
 * method runs its request synchronously with execute() and so blocks the calling thread. Request
 * bodies are built with jsonObject and jsonArray, and collection fields pass through the private
 * toJson extension. Fetched collection events are written to the local AttendeeRoom event table
 * before only their ids are returned.
 */
package com.callevik.attendee.api

import android.content.Context
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.common.utilities.serializedName
import com.callevik.models.collection.Collection
import com.callevik.models.common.Pagination
import com.callevik.models.common.toQueryMap
import com.callevik.models.destination.DestinationEvent
import com.callevik.models.network.ApiObject
import com.callevik.network.attendee.CollectionApi
import com.callevik.network.utilities.retrofit.PaginatedCall
import com.callevik.network.utilities.retrofit.RetrofitTools
import com.callevik.network.utilities.retrofit.jsonArray
import com.callevik.network.utilities.retrofit.jsonObject
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.network.utilities.transport.PaginatedList
import com.google.gson.annotations.SerializedName

/**
 * The service defaults to a Retrofit-built CollectionApi; passing another instance lets the class
 * run against a substitute, and the open members allow overriding.
 */
open class CollectionService(val context: Context, val service: CollectionApi = RetrofitTools.createWebService(context, CollectionApi::class.java)) {
    enum class Filter {
        @SerializedName("can_curate") CAN_CURATE,
        @SerializedName("can_admin") CAN_ADMIN,
        @SerializedName("can_edit") CAN_EDIT,
    }

    /**
     * Returns the call without executing it; a null user, filter or event is passed on as a null
     * parameter.
     */
    @Throws(ConnectionException::class)
    open fun getCollections(event: DestinationEvent?, user: ApiObject?, filter: Filter?, pagination: Pagination?): PaginatedCall<Collection>
            = service.getCollections(user?.publicObjectId, filter?.serializedName, event?.destinationId, pagination.toQueryMap())

    @Throws(ConnectionException::class)
    open fun getCollectionEvents(collection: Collection, pagination: Pagination?): PaginatedList<String> {
        // Throws a NullPointerException if the collection has no publicObjectId; the same !! check
        // guards every method that addresses an existing collection.
        return service.getCollectionEvents(collection.publicObjectId!!, pagination.toQueryMap())
            .execute()
            .also { response ->
                // Cache the received events locally before reducing the page to ids
                AttendeeRoom.instance.destinationEventDao.insert(response.list)
            }
            .let { response -> PaginatedList.getIds(response) }
    }

    @Throws(ConnectionException::class)
    open fun addEventToCollection(collection: Collection, event: DestinationEvent) {
        // The single event's destinationId is wrapped in an event_ids array, giving a body shaped
        // like {"event_ids": [id]}.
        service.addEventToCollection(
            collection.publicObjectId!!,
            jsonObject("event_ids" to jsonArray(event.destinationId))
        ).execute()
    }

    @Throws(ConnectionException::class)
    open fun removeEventFromCollection(collection: Collection, event: DestinationEvent) {
        service.removeEventFromCollection(
            collection.publicObjectId!!,
            jsonObject("event_ids" to jsonArray(event.destinationId))
        ).execute()
    }

    @Throws(ConnectionException::class)
    open fun createCollection(collection: Collection, event: DestinationEvent?): Collection {
        return service.createCollection(
            jsonObject(
                "collection" to collection.toJson()
            ).apply {
                // event_ids is added only when an event is given, so a collection can also be
                // created with no events.
                if (event != null) {
                    add("event_ids", jsonArray(event.destinationId))
                }
            }
        ).execute()
    }

    @Throws(ConnectionException::class)
    open fun updateCollection(collection: Collection): Collection {
        return service.updateCollection(
            collection.publicObjectId!!,
            jsonObject("collection" to collection.toJson())
        ).execute()
    }

    /**
     * image_id is null when the collection has no image.
     */
    private fun Collection.toJson() = jsonObject(
        "name" to name,
        "summary" to summary,
        "image_id" to image?.id
    )

    companion object {
        // @JvmStatic lets Java callers use this as a plain static factory.
        @JvmStatic
        fun buildForInjection(context: Context) = CollectionService(context)
    }
}
