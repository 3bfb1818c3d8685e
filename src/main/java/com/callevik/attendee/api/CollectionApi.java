/*
 * Wraps the collection endpoints of the destination API: listing collections, listing a
 * collection's events, adding or removing events, and creating or updating a collection. Each
 * method builds a query map or a JSON body and hands it to the inherited v3get or v3postJson call.
 * Transport and parsing therefore live in ApiConnection, and failures surface here as
 * ConnectionException. Listing results come back as CollectionsList, which can be merged page by
 * page through addCollections.
 */
package com.callevik.attendee.api;

import android.content.Context;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.callevik.attendee.objects.Collection;
import com.callevik.attendee.objects.DestinationEvent;
import com.callevik.shared.api.transport.ApiConnection;
import com.callevik.shared.api.transport.ConnectionException;
import com.callevik.shared.objects.Pagination;
import com.callevik.shared.objects.UserProfile;
import com.callevik.shared.utilities.GsonParcelable;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CollectionApi extends ApiConnection {
    /**
     * Static factory that only calls the protected constructor, so code outside the package and
     * its subclasses gets instances through it.
     */
    public static CollectionApi buildForInjection(final Context context) {
        return new CollectionApi(context);
    }

    protected CollectionApi(@NonNull final Context context) {
        super(context);
    }

    @NonNull
    public CollectionsList getCollections(DestinationEvent destinationEvent, UserProfile user, Filter filter, Pagination pagination) throws ConnectionException {
        // Each optional argument that is null is left out of the query, so passing all nulls sends
        // only the pagination parameters and the "image" string.
        Map<String, String> params = paginatedParams(pagination, "image");

        if (user != null) {
            params.put("user_id", user.getPublicId());
        }

        if (filter != null) {
            // Lowercased with Locale.US so the enum name maps the same way whatever the device
            // locale is; CAN_CURATE is sent as can_curate.
            params.put("filter", filter.toString().toLowerCase(Locale.US));
        }

        if (destinationEvent != null) {
            params.put("event_id", destinationEvent.getDestinationId());
        }

        return v3get("/destination/collections/", params, CollectionsList.class);
    }

    @NonNull
    public DestinationApi.DestinationEventsList getCollectionEvents(Collection collection, Pagination pagination) throws ConnectionException {
        Map<String, String> params = paginatedParams(pagination, "primary_venue,primary_organizer,image,saves,series,ticket_availability");
        return v3get("/destination/collections/" + collection.getId() + "/events/", params, DestinationApi.DestinationEventsList.class);
    }

    public void addEventToCollection(Collection collection, DestinationEvent destinationEvent) throws ConnectionException {
        JsonObject params = new JsonObject();
        // The single event id is wrapped in a JSON string array under event_ids.
        // removeEventFromCollection builds the same body and differs only in the add/ or remove/
        // path suffix.
        params.add("event_ids", jsonStringArray(destinationEvent.getDestinationId()));
        v3postJson("/destination/collections/" + collection.getId() + "/events/add/", params, null);
    }

    public void removeEventFromCollection(Collection collection, DestinationEvent destinationEvent) throws ConnectionException {
        JsonObject params = new JsonObject();
        params.add("event_ids", jsonStringArray(destinationEvent.getDestinationId()));
        v3postJson("/destination/collections/" + collection.getId() + "/events/remove/", params, null);
    }

    public Collection createCollection(Collection collection, String initialEventId) throws ConnectionException {
        JsonObject params = new JsonObject();
        params.add("collection", getCollectionParams(collection));
        // A null initial event id leaves event_ids out of the body entirely.
        if (initialEventId != null) {
            params.add("event_ids", jsonStringArray(initialEventId));
        }
        return v3postJson("/destination/collections/", params, Collection.class);
    }

    public Collection updateCollection(Collection collection) throws ConnectionException {
        JsonObject params = new JsonObject();
        params.add("collection", getCollectionParams(collection));
        // Sends the same body as createCollection, but to the collection's own path, so id 42
        // posts to /destination/collections/42/.
        return v3postJson("/destination/collections/" + collection.getId() + "/", params, Collection.class);
    }

    @NonNull
    private JsonObject getCollectionParams(Collection collection) {
        JsonObject params = new JsonObject();
        params.addProperty("name", collection.getName());
        params.addProperty("summary", collection.getSummary());
        // With no image, Gson's addProperty stores a JSON null, so the image_id key is still sent,
        // with a null value.
        params.addProperty("image_id", collection.getImage() == null ? null : collection.getImage().getId());
        return params;
    }

    public enum Filter {
        CAN_CURATE,
        CAN_ADMIN,
        CAN_EDIT
    }

    public static class CollectionsList extends GsonParcelable {
        public static final Parcelable.Creator CREATOR = new GsonParcelable.Creator<>(CollectionsList.class);

        @SerializedName("collections")
        List<Collection> mCollections;

        @SerializedName("pagination")
        Pagination mPagination;

        @NonNull
        public Pagination getPagination() {
            return mPagination;
        }

        public List<Collection> getCollections() {
            return mCollections;
        }

        /**
         * Appends the next page's items to this list and replaces the pagination with the newer
         * page's, so later requests continue from the latest page. The incoming items are added
         * element by element rather than sharing the other list.
         */
        public void addCollections(CollectionsList newCollections) {
            mCollections.addAll(newCollections.mCollections);
            mPagination = newCollections.mPagination;
        }
    }
}
