/*
 * Wraps the event endpoints of the server API. Each method builds a path and a map of query
 * parameters, passes them to the inherited getFromServer, v3get or v3batchget, and turns the
 * response into JSON or typed results through fromJson. Most v3 calls send an expand list naming
 * the nested data, such as venue, logo and ticket availability, that the result types need.
 * convenientManagedEvents loops over managedEvents or seriesEvents page by page, and relatedEvents
 * sends three related-event queries in one batch. The nested classes are the Gson shapes of list,
 * location and related-event responses.
 */
package com.callevik.attendee.api;

import android.content.Context;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.callevik.attendee.database.NewEventDetails;
import com.callevik.attendee.database.Pagination;
import com.callevik.attendee.database.TicketClass;
import com.callevik.attendee.utils.Referrer;
import com.callevik.ngapi.ResultStatus;
import com.callevik.ngapi.ServerResponse;
import com.callevik.shared.utils.CallevikComponent;
import com.callevik.utilities.GsonParcelable;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventsApi extends ApiConnection {
    public final transient static String TAG = EventsApi.class.getName();

    public static final String LIVE_EVENTS = "live,canceled,started,ended";
    public static final String DRAFT_EVENTS = "draft";
    public enum ApiError {
        HAS_ATTENDEES,
        UNKNOWN
    }

    /**
     * Public entry point to the protected constructor, so code outside the class hierarchy can
     * still get an instance.
     */
    public static EventsApi buildForInjection(Context context) {
        return new EventsApi(context);
    }

    protected EventsApi(Context context) {
        super(context);
    }

    /**
     * Fetches one event through the /ngapi path and returns the first object of the JSON array the
     * server sends. A blank eventId fails at once, before any request is made. With an access
     * token, the request also asks for friends attending and passes the token as source_token. The
     * discount and referrer parameters are added only when given.
     */
    public JSONObject getEvent(String eventId, Referrer referrer, String discountCode, String accessToken) throws ConnectionException {
        if (TextUtils.isEmpty(eventId)) {
            throw new ConnectionException("event ID required", ResultStatus.UNSUCCESS, null, true);
        }

        String url = "/ngapi/event/" + eventId;
        // The capacity of 10 is only an initial size, since at most seven keys are ever put.
        Map<String, String> params = new ArrayMap<>(10);
        params.put("update_ticket_status", "0");
        params.put("include_client_tokens", "1");
        if (!TextUtils.isEmpty(accessToken)) {
            params.put("source", "1");
            params.put("source_token", accessToken);
            params.put("include_friends_attending", "1");
        }
        if (!TextUtils.isEmpty(discountCode)) {
            params.put("discount", discountCode);
        }
        if (referrer != null) {
            params.put("referrer", referrer.toString());
        }

        ServerResponse sr = getFromServer(url, params);

        try {
            // The body is an array even for one event. An empty array becomes EMPTY_DATASET, and
            // unparseable text becomes JSON_ISSUE with the JSONException as cause.
            JSONArray responseEvents = new JSONArray(sr.getResourceString());
            if (responseEvents.length() == 0) {
                throw new ConnectionException("Received empty response", ResultStatus.EMPTY_DATASET, null, true);
            } else {
                return responseEvents.getJSONObject(0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            throw new ConnectionException("can't parse response", ResultStatus.JSON_ISSUE, e, false);
        }
    }

    /**
     * Copies the caller's search map, so adding expand never changes the caller's map. An expand
     * key already present in search is overwritten.
     */
    public EventsListResult searchForEventsV3(Map<String, String> search) throws ConnectionException {
        HashMap<String, String> params = new HashMap<>(search);
        params.put("expand", "venue,mobile_display,format,category,logo,ticket_availability");
        ServerResponse sr = v3get("/events/search/", params);

        return fromJson(sr, EventsListResult.class);
    }

    /**
     * Lists one page of a series' child events. Without a timeFilter, the request leaves out both
     * time_filter and order_by.
     */
    public EventsListResult seriesEvents(String seriesId, TimeFilter timeFilter, int page) throws ConnectionException {

        Map<String, String> params = new ArrayMap<>(4);
        params.put("expand", "venue,mobile_display,format,category,logo,ticket_availability,sales_data");
        params.put("page", String.valueOf(page));
        if (timeFilter  != null) {
            params.put("time_filter", timeFilter.getApiString());
            params.put("order_by", timeFilter.getDefaultSort());
        }


        ServerResponse sr = v3get("/series/" + seriesId + "/events/", params);
        return fromJson(sr, EventsListResult.class);

    }

    /**
     * Lists one page of the managed events under /users/me/. Unlike seriesEvents, a null
     * timeFilter still sends order_by=start_asc. statusFilter is put even when it is null, while
     * name_filter is sent only for a non-null search.
     */
    public EventsListResult managedEvents(TimeFilter timeFilter, int page, String search, String statusFilter) throws ConnectionException {

        Map<String, String> params = new ArrayMap<>(7);
        params.put("expand", "venue,mobile_display,format,category,logo,ticket_availability,sales_data");
        params.put("page", String.valueOf(page));
        params.put("status", statusFilter);
        params.put("show_series_parent", "true");
        if (timeFilter  != null) {
            params.put("time_filter", timeFilter.getApiString());
            params.put("order_by", timeFilter.getDefaultSort());
        } else {
            params.put("order_by", "start_asc");
        }

        if (search != null)
            params.put("name_filter", search);


        ServerResponse sr = v3get("/users/me/managed_events/", params);
        return fromJson(sr, EventsListResult.class);

    }

    /**
     * Gathers events across pages into one list: from the series when parentId is set, and from
     * managed events otherwise. It stops once the server's page number reaches its page count or
     * maxPage. Example: with pageCount 5 and maxPage 3, it fetches pages 1, 2 and 3; with
     * pageCount 1, it fetches only page 1. Page 1 is always fetched, even when maxPage is 0 or
     * less. A failure on any page throws and discards the pages already gathered.
     */
    @NonNull
    public List<NewEventDetails> convenientManagedEvents(String parentId, TimeFilter timeFilter, int maxPage, String search, String statusFilter) throws ConnectionException {
        // Each page request goes through the component's EventsApi, not through this instance.
        EventsApi eventsApi = CallevikComponent.getComponent().getEventsApi();

        List<NewEventDetails> myEvents = new ArrayList<>();
        int page = 1;
        while (true) {
            EventsListResult events;

            if(parentId == null) {
                events = eventsApi.managedEvents(timeFilter, page, search, statusFilter);
            } else {
                events = eventsApi.seriesEvents(parentId, timeFilter, page);
            }


            myEvents.addAll(events.getEvents());
            // Both stop tests use the page number the server reports, not the local page counter.
            if (events.getPagination().getPageNumber() >= events.getPagination().getPageCount()) {
                break;
            }
            if (events.getPagination().getPageNumber() >= maxPage) {
                break;
            }
            page ++;
        }
        return myEvents;
    }

    /**
     * Fetches one event by id with the list expansions plus organizer.
     */
    public NewEventDetails getV3Event(@NonNull String eventId) throws ConnectionException {
        String url = "/events/" + eventId + "/";
        Map<String, String> params = new HashMap<>();
        params.put("expand", "venue,mobile_display,format,category,logo,ticket_availability,organizer");

        ServerResponse sr = v3get(url, params);

        return fromJson(sr, NewEventDetails.class);
    }
    
    /**
     * Same request as getV3Event, with sales_data and rfid added to the expansions.
     */
    public NewEventDetails getEventAsOrganizer(@NonNull String eventId) throws ConnectionException {
        String url = "/events/" + eventId + "/" ;
        Map<String, String> params = new HashMap<>();
        params.put("expand", "venue,mobile_display,format,category,logo,ticket_availability,sales_data,rfid,organizer");

        ServerResponse sr = v3get(url, params);

        NewEventDetails event = fromJson(sr, NewEventDetails.class);

        return event;
    }

    /**
     * Collects every ticket class of the event through getAllObjects, reading the ticket_classes
     * array. The concierge expansion is written into the path rather than a parameter map.
     */
    public List<TicketClass> getAllOrganizerTicketClasses(@NonNull String eventId) throws ConnectionException {
        String url = "/events/" + eventId + "/ticket_classes/?expand=concierge";

        return getAllObjects(url, "ticket_classes", TicketClass.class);
    }

    /**
     * Same as getAllOrganizerTicketClasses, but keyed by an event group id.
     */
    public List<TicketClass> getAllGroupTicketClasses(@NonNull String groupId) throws ConnectionException {
        String url = "/event_groups/" + groupId + "/ticket_classes/?expand=concierge";

        return getAllObjects(url, "ticket_classes", TicketClass.class);
    }

    public RelatedEventsResponse relatedEvents(@NonNull String eventId) throws ConnectionException {

        // The three requests differ only in engine_type, and their order decides which response
        // index holds which list below.
        List<ApiConnection.BatchRequest> requests = Arrays.asList(
                new ApiConnection.BatchRequest(
                        "/events/"+ eventId +"/related/?engine_type=1&expand=venue,mobile_display,format,category,logo,ticket_availability", null),
                new ApiConnection.BatchRequest(
                        "/events/"+ eventId +"/related/?engine_type=2&expand=venue,mobile_display,format,category,logo,ticket_availability", null),
                new ApiConnection.BatchRequest(
                        "/events/"+ eventId +"/related/?engine_type=3&expand=venue,mobile_display,format,category,logo,ticket_availability", null)
        );
        // Responses are read by position: index 0 is engine_type 1, index 1 is engine_type 2 and
        // index 2 is engine_type 3. Reordering the requests would swap the lists.
        List<ServerResponse> response = v3batchget(requests);
        EventsListResult eventsFromTheSameOrganizer = fromJson(response.get(0), EventsListResult.class);
        EventsListResult eventsCustomersAlsoViewed = fromJson(response.get(1), EventsListResult.class);
        EventsListResult eventsInTheSameCategory = fromJson(response.get(2), EventsListResult.class);

        return new RelatedEventsResponse(eventId, eventsFromTheSameOrganizer.getEvents(), eventsCustomersAlsoViewed.getEvents(),
                eventsInTheSameCategory.getEvents());

    }


    /**
     * Gson shape of a paged event list. mLocation and mTopMatchEvents are filled only when the
     * response has those keys, and otherwise stay null.
     */
    public static class EventsListResult implements HasExpansions{
        @SerializedName("pagination")
        Pagination mPagination;
        @SerializedName("events")
        List<NewEventDetails> mEvents;
        @SerializedName(value = "location")
        SearchLocation mLocation;
        @SerializedName("top_match_events")
        List<NewEventDetails> mTopMatchEvents;

        public EventsListResult() { }

        /**
         * Builds a result directly, leaving location and top matches null.
         */
        public EventsListResult(Pagination pagination, List<NewEventDetails> events) {
            this.mPagination = pagination;
            this.mEvents = events;
        }

        /**
         * Fails on the first missing piece, testing events before pagination. It then checks each
         * event with forListDisplay set to true, whatever flag this call received. Location and
         * top matches are not checked.
         */
        @Override
        public void checkProperlyExpanded(boolean forListDisplay) throws ExpansionException {
            if ( mEvents == null ) throw new ExpansionException("events");
            if ( mPagination == null ) throw new ExpansionException("pagination");
            for ( NewEventDetails eventDetails : mEvents ) {
                eventDetails.checkProperlyExpanded(true);
            }
        }

        public Pagination getPagination() {
            return mPagination;
        }

        public List<NewEventDetails> getEvents() {
            return mEvents;
        }

        public SearchLocation getLocation() { return mLocation; }

        public List<NewEventDetails> getTopMatchEvents() { return mTopMatchEvents; }

    }

    /**
     * Centre point, radius and viewport read from a search response.
     */
    public static class SearchLocation {
        @SerializedName(value = "latitude")
        BigDecimal mLatitude;

        @SerializedName(value = "longitude")
        BigDecimal mLongitude;

        @SerializedName(value = "within")
        BigDecimal mWithin;

        @SerializedName("viewport")
        SearchViewport mViewport;

        public BigDecimal getLatitude() {
            return mLatitude;
        }

        public BigDecimal getLongitude() {
            return mLongitude;
        }

        public SearchViewport getViewport() { return mViewport; }

        public BigDecimal getWithin() { return mWithin; }

        /**
         * A null latitude or longitude throws NullPointerException when doubleValue is called on
         * it.
         */
        @NonNull
        public static LatLng toLatLng(@NonNull SearchLocation searchLocation) {
            return new LatLng(searchLocation.getLatitude().doubleValue(), searchLocation.getLongitude().doubleValue());
        }
    }

    public static class SearchViewport {
        @SerializedName("northeast")
        SearchLatLng mNortheast;

        @SerializedName("southwest")
        SearchLatLng mSouthwest;

        public SearchLatLng getNortheast() { return mNortheast; }

        public SearchLatLng getSouthwest()  {return mSouthwest; }

        /**
         * Including both corners makes the bounds span from the southwest corner to the northeast
         * corner.
         */
        @NonNull
        public static LatLngBounds toLatLngBounds(@NonNull SearchViewport searchViewport) {
            return new LatLngBounds.Builder()
                    .include(SearchLatLng.toLatLng(searchViewport.getNortheast()))
                    .include(SearchLatLng.toLatLng(searchViewport.getSouthwest()))
                    .build();
        }
    }

    public static class SearchLatLng {
        @SerializedName(value = "latitude")
        BigDecimal mLatitude;

        @SerializedName(value = "longitude")
        BigDecimal mLongitude;

        public BigDecimal getLatitude() { return mLatitude; }

        public BigDecimal getLongitude() { return mLongitude; }

        /**
         * Same conversion as SearchLocation.toLatLng, applied to one viewport corner.
         */
        @NonNull
        public static LatLng toLatLng(@NonNull SearchLatLng searchLatLng) {
            return new LatLng(searchLatLng.getLatitude().doubleValue(), searchLatLng.getLongitude().doubleValue());
        }
    }

    /**
     * Parcelable bundle of three related-event lists, keyed by the source event id; each list may
     * be null.
     */
    public static class RelatedEventsResponse extends GsonParcelable {
        @NonNull
        String eventId;
        @Nullable
        List<NewEventDetails> eventsFromTheSameOrganizer;
        @Nullable
        List<NewEventDetails> eventsCustomersAlsoViewed;
        @Nullable
        List<NewEventDetails> eventsInTheSameCategory;

        protected RelatedEventsResponse() {
            super();
        }

        public RelatedEventsResponse(@NonNull String eventId,
                                     List <NewEventDetails> eventsFromTheSameOrganizer,
                                     List <NewEventDetails> eventsCustomersAlsoViewed,
                                     List <NewEventDetails> eventsInTheSameCategory) {
            super();
            this.eventId = eventId;
            this.eventsFromTheSameOrganizer = eventsFromTheSameOrganizer;
            this.eventsCustomersAlsoViewed = eventsCustomersAlsoViewed;
            this.eventsInTheSameCategory = eventsInTheSameCategory;
        }

        @Nullable
        public List <NewEventDetails> getEventsFromTheSameOrganizer()
        {
            return eventsFromTheSameOrganizer;
        }

        @Nullable
        public List <NewEventDetails> getEventsCustomersAlsoViewed()
        {
            return eventsCustomersAlsoViewed;
        }

        @Nullable
        public List <NewEventDetails> getEventsInTheSameCategory()
        {
            return eventsInTheSameCategory;
        }

        @NonNull
        public String getEventId()
        {
            return eventId;
        }

        /**
         * Android's Parcelable contract needs this public static CREATOR field, here built from
         * the class.
         */
        public static final Parcelable.Creator CREATOR = new Creator<>(RelatedEventsResponse.class);
    }

    /**
     * LIVE sends time_filter=current_future with order_by=start_asc, and PAST sends
     * time_filter=past with order_by=start_desc.
     */
    public enum TimeFilter {
        LIVE("current_future", "start_asc"),
        PAST("past", "start_desc");

        final String mApiString;
        final String mDefaultSort;

        TimeFilter(String apiString, String defaultSort) {
            this.mApiString = apiString;
            this.mDefaultSort = defaultSort;
        }

        public String getApiString() {
            return mApiString;
        }

        public String getDefaultSort() {
            return mDefaultSort;
        }
    }
}
