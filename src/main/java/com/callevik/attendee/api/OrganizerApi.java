/*
 * Wraps the organizer-related server calls: a page of an organizer's past or future events, every
 * organizer of the current user gathered across all pages, one organizer profile, a contact
 * message, and profile updates. Each method builds a URL and parameter map, sends it through the
 * inherited get or post helpers, and parses the reply with fromJson into model types.
 */
package com.callevik.attendee.api;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.callevik.attendee.database.OrganizerProfile;
import com.callevik.attendee.database.Pagination;
import com.callevik.ngapi.ResultStatus;
import com.callevik.ngapi.ServerResponse;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OrganizerApi extends ApiConnection {
    public static transient final String TAG = OrganizerApi.class.getName();

    /**
     * Gson target for one page of the user's organizers; getOrganizers reads one of these per
     * page.
     */
    static class OrganizerProfileList {
        @SerializedName("organizers")
        List<OrganizerProfile> mOrganizers;
        @SerializedName("pagination")
        Pagination mPagination;

        public Pagination getPagination() { return mPagination; }
        public List<OrganizerProfile> getOrganizers() { return mOrganizers; }
    }

    public OrganizerApi(Context context) {
        super(context);
    }

    /**
     * Returns null without a request when organizerId is null or empty. Otherwise pastEvents picks
     * the path, e.g. id 42 with false gives "/events/42/future_events/".
     */
    public EventsApi.EventsListResult getEventsByOrganizer(String organizerId, boolean pastEvents, int pageNumber, int pageSize) throws ConnectionException {
        if(TextUtils.isEmpty(organizerId)) {
            return null;
        }
        String URL = "/events/" + organizerId + (pastEvents ? "/past_events/" : "/future_events/");
        HashMap<String, String> parameters = new HashMap<String, String>();
        parameters.put("page", String.valueOf(pageNumber));
        parameters.put("page_size", String.valueOf(pageSize));
        parameters.put("expand", "venue,mobile_display,format,category,logo,ticket_availability");

        ServerResponse r = v3get(URL, parameters);
        return fromJson(r, EventsApi.EventsListResult.class);
    }

    @NonNull
    public List<OrganizerProfile> getOrganizers() throws ConnectionException {
        List<OrganizerProfile> results = new ArrayList<OrganizerProfile>(50);
        HashMap<String, String> parameters = new HashMap<String, String>(1);
        final String URL = "/users/me/organizers/";
        int pageNumber = 1;

        // Starts at page 1 and keeps fetching while pageNumber is below the server's page count,
        // reusing one parameters map with only "page" overwritten. A page count of 3 gives
        // requests for pages 1, 2 and 3; a count of 0 or 1 stops after the first request.
        do {
            parameters.put("page", String.valueOf(pageNumber));
            OrganizerProfileList ol = fromJson(v3get(URL, parameters),
                    OrganizerProfileList.class);
            results.addAll(ol.getOrganizers());
            if (pageNumber >= ol.mPagination.getPageCount()) {
                break;
            }
            pageNumber++;
        } while(true);

        return results;
    }

    @NonNull
    public OrganizerProfile getOrganizerProfile(@NonNull String organizerId)
            throws ConnectionException {

        Map<String,String> parameters = new HashMap<>();
        final String URL = "/organizers/" + organizerId + "/";
        return fromJson(v3get(URL, parameters), OrganizerProfile.class);
    }

    public boolean sendMessageToOrganizer(
            @Nullable String eventId,
            String organizerId,
            String fromName,
            String fromEmail,
            String message
    ) throws ConnectionException {
        boolean success = false;
        // A null organizerId sends nothing and returns false.
        if(organizerId != null) {
            // appendPath encodes each segment, so an id stays within one path segment; a non-empty
            // eventId becomes a trailing segment, e.g. "/ngapi/organizers/7/contact/99".
            Uri.Builder builder = Uri.parse("/ngapi/organizers").buildUpon();
            builder.appendPath(organizerId);
            builder.appendPath("contact");
            if (!TextUtils.isEmpty(eventId)) {
                builder.appendPath(eventId);
            }
            String url = builder.build().toString();

            Map<String,String> parameters = new HashMap<>();
            // Name and email are trimmed, while the message is sent unchanged.
            parameters.put("from_name", fromName.trim());
            parameters.put("from_email", fromEmail.trim());
            parameters.put("message", message);

            ServerResponse sr = postToServer(url, parameters);

            // The result is the response's "success" flag, false when absent; an unparsable body
            // becomes a ConnectionException with JSON_ISSUE status.
            try {
                JSONObject resultObject = new JSONObject(sr.getResourceString());
                success = resultObject.optBoolean("success", false);
            } catch (JSONException e) {
                throw new ConnectionException("can't parse response", ResultStatus.JSON_ISSUE, e, false);
            }

        }
        return success;
    }

    /**
     * update the organization information.
     * @param op profile to update
     * @param aclParams dictionary of changes to organizer
     * @return the new values for the organizer
     * @throws ConnectionException
     */
    public OrganizerProfile createOrUpdateOrganizer(OrganizerProfile op, Map<String, String> aclParams) throws ConnectionException {

        if (op.getResourceUri() == null) { throw new AssertionError("organizer is unsaved"); }
        String url = op.getResourceUri() == null ? "/organizers/" : op.getResourceUri();
        // The aclParams map is posted as-is to the profile's resource URI with "?expand=none"
        // appended, and the reply is parsed as the updated profile.
        url += "?expand=none";

        return fromJson(v3post(url, aclParams),
                OrganizerProfile.class);
    }
}
