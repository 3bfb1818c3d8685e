package com.callevik.shared.api;

import android.content.Context;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v4.util.LruCache;
import android.text.TextUtils;

import com.callevik.shared.api.transport.ApiConnection;
import com.callevik.shared.api.transport.ConnectionException;
import com.callevik.shared.api.transport.HasExpansions;
import com.callevik.shared.objects.AttendeeV3;
import com.callevik.shared.objects.MyEventsOrderBasket;
import com.callevik.shared.objects.OrderV3;
import com.callevik.shared.objects.Pagination;
import com.callevik.shared.objects.PaymentInstrument;
import com.callevik.shared.objects.Price;
import com.callevik.shared.objects.RefundRequest;
import com.callevik.shared.utilities.ELog;
import com.callevik.shared.utilities.GsonParcelable;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public class OrdersApi extends ApiConnection {
	static final String DECLINE_REFUND_REQUEST_STATUS = "denied";
	static final String ORDER_STATUS_FILTER_ALL_NOT_DELETED = "all_not_deleted";
	static final String AFFLILATE_CODE = "BoxOfficeAndroid";
	static final String APPLICATION = "atd";

	/**
	 * Process-wide cache of basket prices shared by every OrdersApi instance, keyed in
	 * getCachedBasketCost. It holds at most 100 entries and evicts the least recently used one.
	 */
	static LruCache<String, BasketCosts> sBasketCache = new LruCache<>(100);

	static public OrdersApi buildForInjection(Context context) {
		return new OrdersApi(context);
	}

	protected OrdersApi(Context context) {
		super(context);
	}

	public OrderV3 getOrder(@NonNull String orderId) throws ConnectionException {
		String url = String.format("/orders/%s/", orderId);
		Map<String, String> params = new ArrayMap<>(1);
		String expands = "attendees,concierge,attendees.promotional_code,attendees.reserved_seating," + "refund_requests";
		params.put("expand", expands);
		return v3get(url, params, OrderV3.class);
	}

	public OrdersList searchEventOrders(@NonNull String eventId, String filter) throws ConnectionException {
		String url = String.format("/events/%s/orders/search/", eventId);
		return searchOrders(url, filter);
	}

	public OrdersList searchGroupOrders(@NonNull String groupId, String filter) throws ConnectionException {
		String url = String.format("/event_groups/%s/orders/search/", groupId);
		return searchOrders(url, filter);
	}

	private OrdersList searchOrders(@NonNull String url, String filter) throws ConnectionException {
		Map<String, String> params = new ArrayMap<>(6);
		params.put("expand", "concierge");
		// An empty or null filter sends no broad_term, so the search returns every order with the
		// allowed statuses.
		if (!TextUtils.isEmpty(filter)) {
			params.put("broad_term", filter);
		}
		params.put("status", getDesiredOrderSearchStatus());

		return v3get(url, params, OrdersList.class);
	}

	public List<OrderV3> getEventOrdersWithPendingRefundRequests(@NonNull String eventId) throws ConnectionException {
		String url = String.format("/events/%s/orders/", eventId);
		return getAllOrdersWithPendingRefundRequests(url);
	}

	public List<OrderV3> getEventGroupOrdersWithPendingRefundRequests(@NonNull String eventGroupId) throws ConnectionException {
		String url = String.format("/event_groups/%s/orders/", eventGroupId);
		return getAllOrdersWithPendingRefundRequests(url);
	}

	public List<OrderV3> getAllOrdersWithPendingRefundRequests(@NonNull String url) throws ConnectionException {
		Map<String, String> params = new ArrayMap<>(6);

		params.put("expand", "concierge,refund_requests,attendees");
		params.put("status", ORDER_STATUS_FILTER_ALL_NOT_DELETED);
		// The pending refund status is lowercased with Locale.US, as in getDesiredOrderSearchStatus.
		params.put("refund_request_statuses", RefundRequest.RefundRequestStatus.PENDING.name().toLowerCase(Locale.US));

		// Fetches every page of "orders" from the given endpoint. The final argument bounds how
		// much is collected.
		return getAllObjects(url, params, "orders", OrderV3.class, 10);
	}

	public RefundRequest declineRefundRequest(RefundRequest refundRequest, String declineReason, String message) throws ConnectionException {
		String url = String.format("/refund_requests/%s/", refundRequest.getRefundRequestId());

		JsonObject params = new JsonObject();
		params.addProperty("status", DECLINE_REFUND_REQUEST_STATUS);
		params.addProperty("message", message);
		params.addProperty("reason", declineReason);

		return v3postJson(url, params, RefundRequest.class);
	}

	private OrderV3 getOrderByBarcode(@NonNull String url, @NonNull String barcodeId) throws ConnectionException {
		Map<String, String> params = new ArrayMap<>(2);
		params.put("barcode", barcodeId);
		String expands = "attendees,concierge,attendees.promotional_code,attendees.reserved_seating,refund_requests";
		params.put("expand", expands);

		OrdersList result = v3get(url, params, OrdersList.class);
		OrderV3 order = null;
		List<OrderV3> orders = result.getOrders();
		// The search can match zero, one or several orders. Zero gives null, and several are
		// logged with a stack trace before the first one is taken.
		switch (orders.size()) {
			case 0:
				break;
			case 1:
				order = orders.get(0);
				break;
			default:
				ELog.e("We got more than one order results for a order search by barcodes", new Exception());
				order = orders.get(0);
				break;
		}
		return order;
	}

	@Nullable
	public OrderV3 getEventOrderByBarcode(@NonNull String eventId, @NonNull String barcodeId) throws ConnectionException {
		String url = String.format("/events/%s/orders/search/", eventId);
		return getOrderByBarcode(url, barcodeId);
	}

	@Nullable
	public OrderV3 getGroupOrderByBarcode(@NonNull String groupId, @NonNull String barcodeId) throws ConnectionException {
		String url = String.format("/event_groups/%s/orders/search/", groupId);
		return getOrderByBarcode(url, barcodeId);
	}

	public AttendeeV3 getAttendee(@NonNull String eventId, @NonNull String attendeeId) throws ConnectionException {
		String url = String.format("/events/%s/attendees/%s/", eventId, attendeeId);

		Map<String, String> params = new ArrayMap<>(2);
		String expand = "promotional_code,order,order.concierge,event,reserved_seating";
		params.put("expand", expand);

		return v3get(url, params, AttendeeV3.class);
	}

	public void sendConfirmation(@NonNull String orderId, boolean isUsingPDF, String email) throws ConnectionException {
		String url = String.format("/orders/%s/resend_confirmation_email/", orderId);

		JsonObject params = new JsonObject();
		params.addProperty("recipient_email", email);
		params.addProperty("receipt_only", isUsingPDF);

		v3postJson(url, params, Object.class);
	}

	private static String getDesiredOrderSearchStatus() {
		// Search status filter, for example "placed,refunded,transferred". Locale.US keeps the
		// lowercasing independent of the device locale.
		return String.format("%s,%s,%s", OrderV3.OrderStatus.PLACED.toString().toLowerCase(Locale.US),
				OrderV3.OrderStatus.REFUNDED.toString().toLowerCase(Locale.US),
				OrderV3.OrderStatus.TRANSFERRED.toString().toLowerCase(Locale.US));
	}


	/**
	 * Call to create a new order.
	 *
	 * @param eventId the event to buy tickets for
	 * @return the order
	 * @throws ConnectionException
	 */
	@NonNull
	public OrderV3 createOrder(@NonNull String eventId) throws ConnectionException {
		Map<String, String> params = new ArrayMap<>(2);
		params.put("event_id", eventId);
		params.put("application", APPLICATION);
		params.put("affiliate_code", AFFLILATE_CODE);
		return v3post("/orders/create/", params, OrderV3.class, true);
	}

	/**
	 * Call to fill in the order's name and email details.
	 *
	 * @param order
	 * @throws ConnectionException
	 */
	public void populateOrder(@NonNull OrderV3 order, @NonNull String firstName, @NonNull String lastName, @NonNull String email) throws ConnectionException {
		Map<String, String> params = new ArrayMap<>(3);
		params.put("order.first_name", firstName);
		params.put("order.last_name", lastName);
		params.put("order.email", email);
		// The fields are posted to the order's own resource URI using dotted "order.*" keys. The
		// response is not parsed.
		v3post(order.getResourceUri(), params, null);
	}


	/**
	 * Assign attendees to tickets
	 *
	 * This call may either use promo_id or promo_code in the tickets, or the promo_code
	 * object.  If you planning on submitting a single promo_code, it's better to
	 * put that code in the promo_code object.  If you are planning on submitting
	 * promo codes and promo_ids in the tickets object, then leave promo_code null
	 * and submit the codes in the tickets objects
	 *
	 * @param order Order
	 * @param items array of ticket items to assign
	 * @param promoCode optional promo code to include with all tickets (if null, promo codes must be used in order items)
	 * @throws ConnectionException
	 */
	public void assignTickets(@NonNull OrderV3 order, @NonNull List<MyEventsOrderBasket.Item> items, @Nullable String promoCode) throws ConnectionException {
		JsonObject json = new JsonObject();
		// If we have a promo_code, any promo_id we specify should be silently ignored
		json.add("tickets", makeTicketsJson(items, promoCode == null));

		json.addProperty("affiliate_code", AFFLILATE_CODE);
		if (null != promoCode) {
			json.addProperty("promo_code", promoCode);
		}
		v3postJson(order.getResourceUri() + "attendees/", json, null);
	}

	/**
	 * Call to actually place the order.
	 *
	 * @param order OrderV3
	 * @return OrderV3
	 * @throws ConnectionException
	 */
	@NonNull
	public OrderV3 placeOrder(@NonNull OrderV3 order, String transactionId) throws ConnectionException {
		Map<String, String> params = new ArrayMap<>(2);
		String expands = "attendees,concierge,attendees.promotional_code,attendees.reserved_seating,refund_requests";
		params.put("expand", expands);
		// transaction_id is sent only when present. A null value means the order is placed without
		// one.
		if (null != transactionId) {
			params.put("transaction_id", transactionId);
		}

		// The expansions are sent both in the query string and as post parameters.
		return v3post(order.getResourceUri() + "place/?expand=" + expands, params, OrderV3.class);
	}


	/**
	 * Call to abandon an order on the server.
	 *
	 * @param order order to abandon
	 * @throws ConnectionException
	 */
	public void abandonOrder(@NonNull OrderV3 order) throws ConnectionException {
		// The abandon endpoint takes no body and its response is ignored.
		v3post(order.getResourceUri() + "abandon/", null, null);
	}

	/**
	 * Add a payment instrument to an order so it can be purchased/refunded
	 *
	 * @param order Corresponding order
	 * @param instrument PaymentInstrument to add
	 * @param signatureData Any signature data required by the payment instrument
	 * @throws ConnectionException
	 */
	public void addPaymentInstrument(@NonNull OrderV3 order, @NonNull PaymentInstrument instrument, JsonArray signatureData) throws ConnectionException {
		JsonObject params = new JsonObject();
		JsonArray methods = new JsonArray();
		// A single payment instrument is wrapped in the payment_methods array. Signature data is
		// attached only when given.
		JsonObject methodsJson = instrument.toJson();
		methods.add(methodsJson);
		params.add("payment_methods", methods);
		if (null != signatureData) {
			params.add("signature_data", signatureData);
		}
		v3postJson(order.getResourceUri() + "payment_methods/", params, null);
	}

	/**
	 * Parcelable holder for the basket_cost response, mapped from "total_cost".
	 */
	public static class BasketCosts extends GsonParcelable {
		public static final Parcelable.Creator CREATOR = new Creator<>(BasketCosts.class);

		public BasketCosts() {}

		public BasketCosts(Price price) {
			mTotalCost = price;
		}

		public Price getTotalCost() {
			return mTotalCost;
		}

		public void setTotalCost(Price cost) {
			mTotalCost = cost;
		}

		@SerializedName("total_cost")
		Price mTotalCost;
	}

	public BasketCosts getCachedBasketCost(@NonNull String eventId, @NonNull List<MyEventsOrderBasket.Item> items, @Nullable String promoCode, @NonNull PaymentInstrument.Type paymentInstrumentType) throws ConnectionException {
		// The key joins the event, every item's toString, the promo code and the payment type with
		// spaces. Two baskets whose items print the same share one cached price. A null promo or
		// type is written as "<null>" so that it never collides with a missing field.
		String key = String.format("%s %s %s %s", eventId,
				TextUtils.join(",", items),
				promoCode == null ? "<null>" : promoCode,
				paymentInstrumentType == null ? "<null>" : paymentInstrumentType.toString());
		BasketCosts ret = sBasketCache.get(key);
		// On a miss the server is asked and the result is stored. A ConnectionException skips the
		// put, so failed lookups are never cached. Concurrent callers may both fetch and both put
		// the same key.
		if (null == ret) {
			ret = getBasketCost(eventId, items, promoCode, paymentInstrumentType);
			sBasketCache.put(key, ret);
		}
		return ret;
	}

	public BasketCosts getBasketCost(@NonNull String eventId, @NonNull List<MyEventsOrderBasket.Item> items, @Nullable String promoCode, @NonNull PaymentInstrument.Type paymentInstrumentType) throws ConnectionException {
		JsonObject json = new JsonObject();
		// If we have a promo_code, any promo_id we specify should be silently ignored
		json.add("basket", makeTicketsJson(items, promoCode == null));
		json.addProperty("event_id", eventId);
		json.addProperty("application", APPLICATION);
		// The payment type is dereferenced with no null check, unlike the cache key, so a null
		// type fails here.
		json.addProperty("payment_method", paymentInstrumentType.toString());
		if (null != promoCode) {
			json.addProperty("promo_code", promoCode);
		}
		return v3postJson("/orders/basket_cost/", json, BasketCosts.class);
	}

	/**
	 * Build the tickets portion of the json based on a list of ticket items
	 *
	 * @param items                ticket items
	 * @param includePublicPromos  true if public promos should be included in json
	 * @return the json for the tickets portion
	 */
	@NonNull
	private JsonArray makeTicketsJson(@NonNull List<MyEventsOrderBasket.Item> items, boolean includePublicPromos) {
		JsonArray ticketsJson = new JsonArray();
		for (MyEventsOrderBasket.Item item : items) {
			JsonObject ticket = new JsonObject();
			ticket.addProperty("ticket_class_id", item.getTicketClassId());
			// If we are including public promos, add one here
			if (includePublicPromos && item.getTicketClassVariant() != null && item.getTicketClassVariant().getPromoId() != null) {
				ticket.addProperty("promo_id", item.getTicketClassVariant().getPromoId());
			}

			ticketsJson.add(ticket);
		}
		return ticketsJson;
	}

	/**
	 * Fetch run counts for an event
	 *
	 * @param eventId Event id
	 * @param page Page number to fetch
	 * @return A paginated list of orders with their run counts expanded
	 * @throws ConnectionException
	 */
	public OrdersList fetchRunCountsForEvent(@NonNull String eventId, int page) throws ConnectionException {
		String url = "/events/" + eventId + "/orders/";
		return fetchRunCounts(url, page);
	}

	/**
	 * Fetch run counts for an event group
	 *
	 * @param eventGroupId Event group id
	 * @param page Page number to fetch
	 * @return A paginated list of orders with their run counts expanded
	 * @throws ConnectionException
	 */
	public OrdersList fetchRunCountsForEventGroup(@NonNull String eventGroupId, int page) throws ConnectionException {
		String url = "/event_groups/" + eventGroupId + "/orders/";
		return fetchRunCounts(url, page);
	}

	/**
	 * Fetch run counts for a specified orders endpoint
	 *
	 * @param url The endpoint we are fetching
	 * @param page Page number to fetch
	 * @return A paginated list of orders with their run counts expanded
	 * @throws ConnectionException
	 */
	@NonNull
	private OrdersList fetchRunCounts(String url, int page) throws ConnectionException {
		Map<String, String> params = new ArrayMap<>(3);
		params.put("expand", "run_count");
		// Fetches one page per call. The caller walks the pages using the returned Pagination.
		params.put("page", String.valueOf(page));
		return v3get(url, params, OrdersList.class);
	}

	public static class OrdersList implements HasExpansions {

		public OrdersList() {}

		public OrdersList(@NonNull Pagination pagination, @NonNull List<OrderV3> orders) {
			mPagination = pagination;
			mOrders = orders;
		}

		@SerializedName("pagination")
		@NonNull
		Pagination mPagination;

		@SerializedName("orders")
		@NonNull
		List<OrderV3> mOrders;

		@Override
		public void checkProperlyExpanded(boolean isInListContext) throws HasExpansions.ExpansionException {
			if (null == mOrders) {
				throw new ExpansionException("orders");
			}
			if (null == mPagination) {
				throw new ExpansionException("pagination");
			}
			for (OrderV3 order : mOrders) {
				order.checkProperlyExpanded(true);
			}
		}

		@NonNull
		public Pagination getPagination() {
			return mPagination;
		}

		@NonNull
		public List<OrderV3> getOrders() {
			return mOrders;
		}
	}
}
