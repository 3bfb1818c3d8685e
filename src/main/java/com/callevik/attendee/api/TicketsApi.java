/*
 * Loads every ticket class of an event from the paginated ticket_classes endpoints: either those
 * on sale at a point of sale, or all of them for management. Both methods request page 1, parse it
 * into a TicketClassList and append its items. They keep requesting the next page until the page
 * count from the pagination block is reached, and each page is a separate v3get call.
 */
package com.callevik.attendee.api;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.callevik.attendee.database.TicketClass;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class TicketsApi extends ApiConnection {

    public final static transient String TAG = TicketsApi.class.getName();

    public enum PointOfSale {
        ONLINE,
        ATD
    }

    public TicketsApi(Context appContext) {
        super(appContext);
    }

    @NonNull
    public List<TicketClass> getTicketClassesForSale(@NonNull String eventId,
                                                     @NonNull PointOfSale pos,
                                                     @Nullable String code)
            throws ConnectionException {
        List<TicketClass> ticketClassList = new ArrayList<>();

        String endpoint = "/events/" + eventId + "/ticket_classes/for_sale/";

        // Sized for the four keys pos, expand, code and page. The same map is reused across pages,
        // with only page overwritten.
        Map<String, String> params = new ArrayMap<>(4);
        params.put("pos", pos.toString().toLowerCase(Locale.US));
        params.put("expand", "concierge");
        if (!TextUtils.isEmpty(code)) {
            params.put("code", code);
        }

        int currentPage = 1;
        boolean moreResults = true;
        while (moreResults) {
            params.put("page", String.valueOf(currentPage));
            String result = v3get(endpoint, params);

            TicketClassList ticketClasses = fromJson(result, TicketClassList.class);

            ticketClassList.addAll(ticketClasses.getTicketClasses());

            // Example: with a page count of 3 the loop fetches pages 1, 2 and 3, and stops when
            // currentPage (3) is no longer below 3. A count of 0 or 1 still makes exactly one
            // request.
            final int totalPages = ticketClasses.getPagination().getPageCount();
            moreResults = currentPage < totalPages;
            currentPage++;
        }

        if (pos == PointOfSale.ATD) {
            // Donation classes are collected first and removed afterwards, because removing from
            // ticketClassList while iterating it would throw ConcurrentModificationException.
            List<TicketClass> ticketClassIds = new ArrayList<>();
            for (TicketClass ticketClass : ticketClassList) {
                if (ticketClass.isDonation()) {
                    ticketClassIds.add(ticketClass);
                }
            }
            ticketClassList.removeAll(ticketClassIds);
        }

        return ticketClassList;
    }

    @NonNull
    public List<TicketClass> getTicketClassesForManagement(@NonNull String eventId)
            throws ConnectionException {
        List<TicketClass> ticketClassList = new ArrayList<>();

        String endpoint = "/events/" + eventId + "/ticket_classes/";

        Map<String, String> params = new ArrayMap<>(4);
        params.put("expand", "concierge");

        int currentPage = 1;
        boolean moreResults = true;
        while (moreResults) {
            params.put("page", String.valueOf(currentPage));
            String result = v3get(endpoint, params);

            TicketClassList ticketClasses = fromJson(result, TicketClassList.class);

            ticketClassList.addAll(ticketClasses.getTicketClasses());

            final int totalPages = ticketClasses.getPagination().getPageCount();
            moreResults = currentPage < totalPages;
            currentPage++;
        }

        return ticketClassList;
    }
}
