/*
 * Loads the ticket classes an event has for sale at a given point of sale, and asks the server for
 * a price breakdown. Both methods build query-parameter maps for GET helpers inherited from
 * ApiConnection. For the ATD point of sale, donation ticket classes are filtered out of the result
 * before it is returned.
 */
package com.callevik.shared.api;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.callevik.shared.api.transport.ApiConnection;
import com.callevik.shared.api.transport.ConnectionException;
import com.callevik.shared.objects.Price;
import com.callevik.shared.objects.PriceBreakdown;
import com.callevik.shared.objects.TicketClass;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class TicketsApi extends ApiConnection {
    public static TicketsApi buildForInjection(Context context) {
        return new TicketsApi(context);
    }

    protected TicketsApi(Context context) {
        super(context);
    }

    public enum PointOfSale {
        ONLINE,
        ATD
    }

    @NonNull
    public List<TicketClass> getTicketClassesForSale(@NonNull String eventId,
            @NonNull PointOfSale pos, @Nullable String discountCode) throws ConnectionException {
        String path = "/events/" + eventId + "/ticket_classes/for_sale/";
        Map<String, String> params = new ArrayMap<>(4);
        params.put("pos", pos.toString().toLowerCase(Locale.US));
        params.put("expand", "concierge");
        // A null or empty discount code is left out of the query.
        if (!TextUtils.isEmpty(discountCode)) {
            params.put("code", discountCode);
        }
        List<TicketClass> ticketClasses = getAllObjects(path, params,
                "ticket_classes", TicketClass.class, 1000);
        if (pos == PointOfSale.ATD) {
            // Donation classes are collected first and removed afterwards, because removing them
            // inside the for-each loop would throw ConcurrentModificationException.
            ArrayList<TicketClass> donationTicketClassesToRemove = new ArrayList<>();
            for (TicketClass tc : ticketClasses) {
                if (tc.isDonation()) {
                    donationTicketClassesToRemove.add(tc);
                }
            }
            ticketClasses.removeAll(donationTicketClassesToRemove);
        }
        return ticketClasses;
    }

    public PriceBreakdown getPriceBreakdown(@NonNull String eventId, @NonNull Price price,
                                            boolean shouldCalculateFees) throws ConnectionException {
        String path = "/events/" + eventId + "/ticket_classes/fee_breakdown/";
        Map<String, String> params = new ArrayMap<>(2);
        params.put("item_cost", price.toApiFormat());
        // With fees off, include_fee is sent as an empty value rather than left out.
        params.put("include_fee", shouldCalculateFees ? "1" : "");
        return v3get(path, params, PriceBreakdown.class);
    }

}
