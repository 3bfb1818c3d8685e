package com.callevik.attendee.api;

import android.content.Context;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v4.util.LruCache;
import android.text.TextUtils;

import com.callevik.attendee.database.AttendeeV3;
import com.callevik.attendee.database.OrderV3;
import com.callevik.attendee.database.Pagination;
import com.callevik.attendee.database.Price;
import com.callevik.ngapi.ServerResponse;
import com.callevik.ngapi.objects.PaymentInstrument;
import com.callevik.shared.utils.Tweak;
import com.callevik.utilities.ELog;
import com.callevik.utilities.GsonParcelable;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public class OrdersApi extends ApiConnection {
    public static transient final String TAG = OrdersApi.class.getName();
    /**
     * Application tag sent with order creation and basket cost requests.
     */
    static final String APPLICATION = "atd";

    /**
     * We create these for return from {@link #searchEventOrders(String, String)}
     */
    public static class OrdersList implements HasExpansions {
        @SerializedName("pagination")
        @NonNull
        Pagination mPagination;
        @SerializedName("orders")
        @NonNull
        List<OrderV3> mOrders;

        public OrdersList()  {}
        public OrdersList(@NonNull Pagination pagination, @NonNull List<OrderV3> orders) {
            mPagination = pagination;
            mOrders = orders;
        }

        @Override
        public void checkProperlyExpanded(boolean nested) throws ExpansionException {
            // Orders is checked before pagination, so when both are missing the exception names
            // "orders". Each order is then validated as nested.
            if (mOrders == null) { throw new ExpansionException("orders"); }
            if (mPagination == null) { throw new ExpansionException("pagination"); }
            for (OrderV3 o : mOrders) {
                o.checkProperlyExpanded(true);
            }
        }

        @NonNull
        public Pagination getPagination() { return mPagination; }
        @NonNull
        public List<OrderV3> getOrders() { return mOrders; }
    }

    public static class BasketCosts extends GsonParcelable {
        public static final Parcelable.Creator CREATOR = new Creator<BasketCosts>(BasketCosts.class);
        @SerializedName("total_cost")
        Price mTotalCost;

        public Price getTotalCost() { return mTotalCost; }
    }

    public static OrdersApi buildForInjection(Context context) {
        return new OrdersApi(context);
    }

    protected OrdersApi(Context context) {
        super(context);
    }

    /**
     * Hits the server and retrieves a single order, with its attendees and event expanded.
     *
     * @param orderId the order to look up
     * @return the order
     */
    public OrderV3 getOrder(@NonNull String orderId) throws ConnectionException {
        final String URL = String.format("/orders/%s/", orderId);
        Map<String, String> parameters = new ArrayMap<String, String>(1);
        parameters.put("expand", "attendees,event,event.venue,event.mobile_display,attendees.ticket_class,attendees.ticket_class.concierge,concierge,attendees.promotional_code,attendees.reserved_seating");
        ServerResponse r = v3get(URL, parameters);

        return fromJson(r, OrderV3.class);
    }

    /**
     * Fetches all of the orders from an event (that the current user has permissions for).
     *
     * @param eventId The event to look up (in V3 new-style string form)
     * @param query The text to search.  If null, will return all event orders.
     * @return The list of orders, if any.
     * @throws ConnectionException
     */
    public OrdersList searchEventOrders(@NonNull String eventId, String query)
            throws ConnectionException {

        final String URL = String.format("/events/%s/orders/search/", eventId);

        return searchOrders(URL, query);
    }

    /**
     * Fetches all of the orders from a group of events (that the current user has permissions for).
     *
     * @param groupId The event group to look up (in V3 new-style string form)
     * @param query The text to search.  If null, will return all event group orders.
     * @return The list of orders, if any.
     * @throws ConnectionException
     */
    public OrdersList searchGroupOrders(@NonNull String groupId, String query)
            throws ConnectionException {

        final String URL = String.format("/event_groups/%s/orders/search/", groupId);

        return searchOrders(URL, query);
    }

    private OrdersList searchOrders(@NonNull String URL, String query)
            throws ConnectionException {

        Map<String, String> parameters = new ArrayMap<String, String>(6);
        parameters.put("expand", "concierge");

        // A non-empty search term takes precedence over the device filter. device_id is only sent
        // when there is no query and the SELL tweak is enabled.
        if (!TextUtils.isEmpty(query)) {
            parameters.put("broad_term", query);
        } else if (Tweak.SELL.enabled(getContext())) {
            parameters.put("device_id", "me");
        }
        // The status filter is always sent, so orders in any status other than placed, refunded or
        // transferred are never returned by a search.
        parameters.put("status", getDesiredOrderSearchStatus());

        ServerResponse r = v3get(URL, parameters);
        return fromJson(r, OrdersList.class);
    }

    /**
     * Fetches a single order from an event
     * @param orderBarcode the barcode of the order to search for.
     * @return one order (if found), or null (if not found).
     * @throws ConnectionException
     */
    private OrderV3 getOrderByBarcode(@NonNull String URL, @NonNull String orderBarcode)
            throws ConnectionException {

        Map<String, String> parameters = new ArrayMap<String, String>(2);
        parameters.put("barcode", orderBarcode);
        parameters.put("expand", "attendees,event,event.venue,event.mobile_display,attendees.ticket_class,attendees.ticket_class.concierge,concierge,attendees.promotional_code,attendees.reserved_seating");
        OrdersList orders = fromJson(v3get(URL, parameters), OrdersList.class);

        List<OrderV3> o = orders.getOrders();

        // Zero matches means the barcode is not in this event or group, so callers get null rather
        // than an exception. Several matches are logged and the first one is returned, so a lookup
        // by barcode always yields at most one order.
        switch(o.size()) {

            case 0:
                return null;
            case 1:
                return o.get(0);
            default:
                ELog.e(TAG, "We got more than one order results for a order search by barcodes");
                return o.get(0);
        }
    }

    /**
     * Fetches a single order from an event
     * @param eventId the event to search
     * @param orderBarcode the barcode of the order to search for.
     * @return one order (if found), or null (if not found).
     * @throws ConnectionException
     */
    @Nullable
    public OrderV3 getEventOrderByBarcode(@NonNull String eventId, @NonNull String orderBarcode)
            throws ConnectionException {
        final String URL = String.format("/events/%s/orders/search/", eventId);

        return getOrderByBarcode(URL, orderBarcode);
    }

    /**
     * Fetches a single order from a group of events
     * @param groupId the group of events to search
     * @param orderBarcode the barcode of the order to search for.
     * @return one order (if found), or null (if not found).
     * @throws ConnectionException
     */
    @Nullable
    public OrderV3 getGroupOrderByBarcode(@NonNull String groupId, @NonNull String orderBarcode)
            throws ConnectionException {
        final String URL = String.format("/event_groups/%s/orders/search/", groupId);

        return getOrderByBarcode(URL, orderBarcode);
    }

    /**
     * Fetches an attendee object.  If it successfully returns, you might have extra data
     * disponible, such as {@link AttendeeV3#getOrder()}.
     *
     * @param attendeeId attendee id string to look up
     * @return attendee v3 object
     */
    public AttendeeV3 getAttendee(@NonNull String attendeeId)
            throws ConnectionException {

        final String URL = String.format("/attendees/%s/", attendeeId);
        Map<String, String> parameters = new ArrayMap<String, String>(1);
        parameters.put("expand", "ticket_class,promotional_code,order,order.concierge,event,reserved_seating,ticket_class.concierge");
        ServerResponse r = v3get(URL, parameters);

        return fromJson(r, AttendeeV3.class);
    }

    /**
     * Send an email with the ticket or receipt.
     * @param eventId the event in question
     * @param orderId the order in question that we want the ticket from
     * @param receiptOnly true to send just the receipt.
     * @param email the email address to send it to.
     * @throws ConnectionException if anything goes wrong
     */
    public void sendConfirmation(@NonNull String eventId, @NonNull String orderId, boolean receiptOnly, String email)
            throws ConnectionException {
        final String URL = String.format("/ngapi/events/%s/orders/%s/email_receipt", eventId, orderId);
        Map<String, String> parameters = new ArrayMap<String, String>(2);
        parameters.put("email", email);
        // An empty string, not "0", is sent when the whole ticket is wanted rather than only the
        // receipt.
        parameters.put("receipt_only", receiptOnly ? "1" : "");

        ServerResponse sr = postToServer(URL, parameters);
        // The response body is not read, but it is closed so the connection is released.
        sr.close();
    }

    /**
     * A string showing the statuses that we'd like to match.
     * @return a string for the order status filter
     */
    private static String getDesiredOrderSearchStatus() {

        // Statuses are lowercased with Locale.US so the filter string does not change under
        // locales with different case rules, such as Turkish dotless i.
        return String.format("%s,%s,%s",
                OrderV3.OrderStatus.PLACED.toString().toLowerCase(Locale.US),
                OrderV3.OrderStatus.REFUNDED.toString().toLowerCase(Locale.US),
                OrderV3.OrderStatus.TRANSFERRED.toString().toLowerCase(Locale.US));
    }

    /**
     * Create order for an event.
     *
     * @param eventId the ID of the event that we're creating an order against.
     * @return The newly created order.  Note that some fields might be blank until we fill them in.
     * @throws ConnectionException  If the order could not be created.
     */
    @NonNull
    public OrderV3 createOrder(@NonNull String eventId)
            throws ConnectionException {

        Map<String, String> parameters = new ArrayMap<String, String>(2);
        parameters.put("event_id", eventId);
        parameters.put("application", APPLICATION);

        ServerResponse sr = v3post("/orders/create/", parameters);

        // The extra true argument is the only difference from the other fromJson calls here. The
        // returned order may have blank fields until populateOrder and assignTickets have run.
        return fromJson(sr, OrderV3.class, true);
    }

    /**
     * Sets the first name, last name, and email address of an order.
     *
     * @param order order reference.
     * @param firstName buyer's first name.
     * @param lastName buyer's last name.
     * @param email email address.
     * @throws ConnectionException  If the update failed.
     */
    public void populateOrder(@NonNull OrderV3 order, @NonNull String firstName, @NonNull String lastName, @NonNull String email)
            throws ConnectionException {

        Map<String, String> parameters = new ArrayMap<String, String>(3);
        parameters.put("order.first_name", firstName);
        parameters.put("order.last_name", lastName);
        parameters.put("order.email", email);

        ServerResponse sr = v3post(order.getResourceUri(), parameters);
        sr.close();
    }

    /**
     * This assigns tickets to an order.
     *
     * @param order Order (we need the resource URI)
     * @param tickets List of ticket class IDs, one element per ticket
     * @param promoCode The promo code to use.
     * @throws ConnectionException  If the tickets could not be assigned.
     */
    public void assignTickets(@NonNull OrderV3 order, @NonNull List<String> tickets, @Nullable String promoCode)
            throws ConnectionException {

        JsonObject json = new JsonObject();
        JsonArray arr = new JsonArray();
        // Each list element becomes its own ticket entry, so a duplicated ticket class ID requests
        // that many tickets of that class.
        for (String tid : tickets) {
            JsonObject ticket = new JsonObject();
            ticket.addProperty("ticket_class_id", tid);
            arr.add(ticket);
        }
        json.addProperty("event_id", order.getEventId());
        json.add("tickets", arr);
        // The promo_code key is left out when the code is null. An empty string is still sent.
        if (promoCode != null) {
            json.addProperty("promo_code", promoCode);
        }

        ServerResponse sr = v3post(order.getResourceUri() + "attendees/", json);
        sr.close();
    }

    /**
     * This method completes an order.
     *
     * @param order Order (we need the resource URI)
     * @throws ConnectionException If the order is not successfully placed, there will be an error.
     */
    @NonNull
    public OrderV3 placeOrder(@NonNull OrderV3 order, String transactionId)
            throws ConnectionException {

        Map<String, String> parameters = new ArrayMap<String, String>(2);
        final String expansions =
            "attendees," +
            "event," +
            "event.venue," +
            "event.mobile_display," +
            "attendees.ticket_class," +
            "attendees.ticket_class.concierge," +
            "concierge," +
            "attendees.promotional_code," +
            "attendees.reserved_seating";

        // Expand the related objects so they come back with the placed order
        parameters.put("expand", expansions);
        if (transactionId != null) {
            parameters.put("transaction_id", transactionId);
        }

        // The expansions are sent twice, once in the query string and once in the post parameters,
        // so the placed order comes back with attendees, event and concierge data filled in
        // whichever place the server reads them from.
        String RESRC = order.getResourceUri() + "place/?expand=" + expansions;
        ServerResponse sr = v3post(RESRC, parameters);

        return fromJson(sr, OrderV3.class);
    }

    /**
     * This method throws out the current order.  Useful when you want to roll back
     *
     * @param order order to abandon
     * @throws ConnectionException  If the abandon didn't work.
     */
    public void abandonOrder(@NonNull OrderV3 order) throws ConnectionException {
        // Abandon takes no parameters, so a null map is passed. The cast picks the Map overload of
        // v3post.
        ServerResponse sr = v3post(order.getResourceUri() + "abandon/", (Map<String, String>) null);
        sr.close();
    }

    public void addPaymentInstrument(@NonNull OrderV3 order, @NonNull PaymentInstrument instrument, JsonArray sigData)
            throws ConnectionException {

        JsonObject top = new JsonObject();
        JsonArray methods = new JsonArray();
        methods.add(instrument.toJson());
        top.add("payment_methods", methods);
        if (sigData != null) {
            top.add("signature_data", sigData);
        }

        ServerResponse sr = v3post(order.getResourceUri() + "payment_methods/", top);
        sr.close();
    }

    /**
     * A caching layer on {@link #getBasketCost(String, List, String, PaymentInstrument.Type)}
     */
    static LruCache<String, BasketCosts> sBasketCache = new LruCache<>(100);
    public BasketCosts getCachedBasketCost(@NonNull String eventId, @NonNull List<String> ticketClassesPerOrder, @Nullable  String promoCode, @NonNull PaymentInstrument.Type instrument)
            throws ConnectionException {
        // The cache key joins every input with spaces, and ticket classes are joined with commas
        // in list order. A null promo code becomes "<null>" so that it gives a different key than
        // an empty string. For example, event "12" with tickets [A, A, B], no promo code and
        // instrument CARD gives "12 A,A,B <null> CARD". The same tickets in another order make a
        // separate entry.
        final String key = String.format("%s %s %s %s", eventId, TextUtils.join(",", ticketClassesPerOrder), promoCode == null ? "<null>" : promoCode, instrument == null ? "<null>" : instrument.toString());

        BasketCosts basket = sBasketCache.get(key);
        // A fetch that throws stores nothing, so the next call tries the server again. Entries
        // never expire; only the LRU limit of 100 evicts them.
        if (basket == null) {
            basket = getBasketCost(eventId, ticketClassesPerOrder, promoCode, instrument);
            sBasketCache.put(key, basket);
        }

        return basket;
    }

    /**
     * Calls v3/orders/basket_cost/
     * @param eventId
     * @param ticketsPerOrder the list of ticket classes to include in an order. Typically just one.
     * @param promoCode a promotional code to apply
     * @param paymentInstrumentType
     * @return the costs
     */
    public BasketCosts getBasketCost(@NonNull String eventId, @NonNull List<String> ticketsPerOrder, @Nullable String promoCode, @NonNull PaymentInstrument.Type paymentInstrumentType)
            throws ConnectionException {

        JsonObject top = new JsonObject();

        // This collapses one entry per ticket into counts per ticket class. For example, [A, A, B]
        // becomes A:2, B:1. Basket order follows map iteration, not input order.
        Map<String, Integer> ticketCantMap = new ArrayMap<>(10);
        for (String tc : ticketsPerOrder) {
            Integer currentVal = ticketCantMap.get(tc);
            ticketCantMap.put(tc, (currentVal == null ? 0 : currentVal) + 1);
        }
        JsonArray basket = new JsonArray();
        for (Map.Entry<String, Integer> ti : ticketCantMap.entrySet()) {
            JsonObject innerObj = new JsonObject();
            innerObj.addProperty("ticket_class_id", ti.getKey());
            innerObj.addProperty("quantity", ti.getValue());
            basket.add(innerObj);
        }

        top.add("basket", basket);
        top.addProperty("event_id", eventId);
        top.addProperty("application", APPLICATION);
        top.addProperty("payment_method", paymentInstrumentType.toString());
        if (promoCode != null) {
            top.addProperty("promo_code", promoCode);
        }

        ServerResponse sr = v3post("/orders/basket_cost/", top);
        return fromJson(sr, BasketCosts.class);
    }
}
