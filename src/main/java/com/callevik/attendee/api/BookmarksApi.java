/*
 * Fetches the signed-in user's bookmarked events and saves or unsaves single events through the v3
 * bookmarks endpoints that ApiConnection provides. Both public methods check AuthUtils.isLoggedIn
 * first and throw an unauthorized ConnectionException before any request goes out. getSavedEvents
 * gathers every result page into one list, and updateEventBookmark sends a single post.
 */
package com.callevik.attendee.api;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.callevik.attendee.database.SavedEventDao;
import com.callevik.shared.api.EventsApi;
import com.callevik.shared.api.transport.ApiConnection;
import com.callevik.shared.api.transport.ConnectionException;
import com.callevik.shared.api.transport.ResultStatus;
import com.callevik.shared.objects.NewEventDetails;
import com.callevik.shared.utilities.AuthUtils;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * REST calls to get and update bookmark data.
 */
public class BookmarksApi extends ApiConnection {

    public BookmarksApi(Context context) {
        super(context);
    }

    /**
     * Get the user's saved events.
     */
    public @NonNull List<NewEventDetails> getSavedEvents() throws ConnectionException {
        if (!AuthUtils.isLoggedIn(getContext())) {
            throw new ConnectionException("must be logged in to save events",
                    ResultStatus.INVALID_AUTHORIZATION,
                    HttpURLConnection.HTTP_UNAUTHORIZED);
        }
        List<NewEventDetails> result = new ArrayList<>();

        HashMap<String, String> params = new HashMap<>();
        // Asks the server to inline these related objects, sent as one comma-separated expand
        // value, so each event comes back with its venue, organizer and bookmark data.
        String expand = TextUtils.join(",", Arrays.asList(new String[]{
                "venue",
                "mobile_display",
                "logo",
                "ticket_availability",
                "display_settings",
                "organizer",
                "organizer.logo",
                "bookmark_info"
        }));
        params.put("expand", expand);

        EventsApi.EventsListResult eventsResult;
        int index = 1;

        // Requests pages from 1 until the server's pagination says the current page is the last.
        // With pageCount 3, pages 1, 2 and 3 are fetched, and the loop stops once page 3 reports
        // pageNumber 3. A response without pagination ends the loop after one page. The same
        // params map is reused, so only the page value changes between requests.
        do {
            params.put("page", String.valueOf(index));
            eventsResult = v3get("/users/me/bookmarks/", params, EventsApi.EventsListResult.class);
            for (NewEventDetails eventDetails : eventsResult.getEvents()) {
                result.add(eventDetails);
            }
            index++;
        } while (eventsResult.getPagination() != null
                && eventsResult.getPagination().getPageCount()
                > eventsResult.getPagination().getPageNumber());

        return result;
    }

    /**
     * Save or unsave an event to the user's bookmarks.
     */
    public void updateEventBookmark(@NonNull String eventId,
                                    SavedEventDao.Status status) throws ConnectionException {
        if (!AuthUtils.isLoggedIn(getContext())) {
            throw new ConnectionException("must be logged in to save events",
                    ResultStatus.INVALID_AUTHORIZATION,
                    HttpURLConnection.HTTP_UNAUTHORIZED);
        }

        // Any status other than SAVE, null included, goes to the unsave path.
        String urlPath = "/users/me/bookmarks/"
                + ((status == SavedEventDao.Status.SAVE) ? "save/" : "unsave/");
        HashMap<String, String> params = new HashMap<>();
        params.put("event_id", eventId);

        v3post(urlPath, params, null);
    }

}
