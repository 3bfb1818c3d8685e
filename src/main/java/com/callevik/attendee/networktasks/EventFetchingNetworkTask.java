/*
 * Fetches one event and its ticket types from the server, turns the JSON into an EventDetail, and
 * posts an EventFetched with either the event or a failure state. runInBackground calls
 * EventsApi.getEvent, passes the reply through parseEventDetailsFormat and its venue and friend
 * helpers, and stores each parsed event in a static LRU cache before posting. Every task in the
 * process shares that cache. getFromCache reads it with an age limit and works without a task
 * instance, so it returns an event only after some task has fetched it in this process.
 */
package com.callevik.attendee.networktasks;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.LruCache;
import android.util.Pair;

import com.callevik.attendee.objects.EventDetail;
import com.callevik.attendee.objects.OrderVenue;
import com.callevik.attendee.objects.TicketType;
import com.callevik.attendee.utilities.FacebookUtils;
import com.callevik.shared.api.EventsApi;
import com.callevik.shared.api.transport.ConnectionException;
import com.callevik.shared.api.transport.ResultStatus;
import com.callevik.shared.networktasks.CallevikNetworkTask;
import com.callevik.shared.objects.Friend;
import com.callevik.shared.objects.PaymentCardType;
import com.callevik.shared.objects.Referrer;
import com.callevik.shared.utilities.AuthUtils;
import com.callevik.shared.utilities.ELog;
import com.callevik.shared.utilities.CallevikComponent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Retrieves an event and its ticket types from the server, and broadcasts a {@link EventFetched}
 * on completion.
 */
public class EventFetchingNetworkTask extends CallevikNetworkTask {
	/**
	 * Default age limit for getFromCache, used when the caller passes zero or a negative age.
	 */
	private static final long DEFAULT_MAX_CACHE_AGE_SECONDS = 60 * 60; // one hour

	/**
	 * LruCache sizes entries as 1 by default, so this caps the cache at 50 events, and the least
	 * recently used entry is dropped first.
	 */
	private static final int MAX_CACHE_SIZE = 50;
	/**
	 * Created on the first putInCache and null until then. Each value pairs the event with the
	 * time it was stored, in whole seconds taken from System.nanoTime.
	 */
	private static LruCache<String, Pair<EventDetail, Long>> mEventCache;

	private String                  mEventId;
	private String                  mDiscountCode;
	private Referrer                mReferrer;

	/**
	 * Enqueues a task that fetches an event.
	 * @param context   The context used to create the task
	 * @param discountCode The discount code to use
	 * @param eventId Which eventId to process
	 * @param referrer The referrer to report, or null
	 */
	public static void fetchEventDetails(@NonNull Context context,
	                                     String eventId, Referrer referrer, String discountCode) {
		new EventFetchingNetworkTask(context, eventId, referrer, discountCode).enqueue();
	}

	public EventFetchingNetworkTask(@NonNull Context context,
	                                String eventId, Referrer referrer, String discountCode) {
		super(context);
		mEventId = eventId;
		mReferrer = referrer;
		mDiscountCode = discountCode;
	}

	/**
	 * Builds the key from the saved auth token (empty when unset), the FacebookUtils access token
	 * and the event id, joined by colons. A cached event is therefore found again only under the
	 * same pair of tokens. String.format writes a null token as the text "null".
	 */
	private static String cacheKey(Context context, String eventID) {
		String fbAuthToken = FacebookUtils.accessToken();
		String auth = AuthUtils.getSavedAuthToken(context);
		if (TextUtils.isEmpty(auth)) auth = "";
		return String.format("%s:%s:%s", auth, fbAuthToken, eventID);
	}

	/**
	 * Attempt to retrieve an EventDetail object from the in-memory cache.  If there is no match,
	 * or if what is cached is stale, return null.
	 * @param context The Context to use
	 * @param eventID The event ID to fetch from cache
	 * @param maxAgeSeconds How old can we be and still return a result?  In seconds.  Defaults to an hour
	 * @return the cached event, or null
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
	public static EventDetail getFromCache(Context context, String eventID, long maxAgeSeconds) {
		EventDetail eventDetail = null;
		if (maxAgeSeconds <= 0) maxAgeSeconds = DEFAULT_MAX_CACHE_AGE_SECONDS;
		if (mEventCache != null) {
			Pair<EventDetail, Long> cacheEntry = mEventCache.get(cacheKey(context, eventID));
			if (cacheEntry != null) {
				// nanoTime has no fixed origin, so it is only compared with the stored value,
				// which comes from the same clock in the same process. Example: stored at 1000 s,
				// read at 4599 s gives 3599 < 3600, so the event is returned. At 4600 s it is
				// logged as too old and null is returned.
				long nowTimeSeconds = System.nanoTime() / 1000L / 1000L / 1000L;
				long cacheAgeSeconds = nowTimeSeconds - cacheEntry.second;
				if (cacheAgeSeconds < maxAgeSeconds) {
					ELog.i("found event " + eventID + " in cache (" + cacheAgeSeconds + " seconds old)");
					eventDetail = (EventDetail) cacheEntry.first;
				}
				else {
					ELog.i("too old event " + eventID + " in cache (" + cacheAgeSeconds + " seconds old)");
				}
			}
		}

		return eventDetail;
	}

	/** Cache the EventDetail globally, with the time it was stored */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
	private static void putInCache(Context context, EventDetail eventDetail) {
		// Creating the cache lazily means getFromCache must handle a null cache, which it does by
		// returning null.
		if (mEventCache == null) {
			mEventCache = new LruCache<String, Pair<EventDetail, Long>>(MAX_CACHE_SIZE);
		}
		// The stored time must use the same nanoTime-to-seconds conversion as getFromCache, or the
		// age subtraction would mix units.
		mEventCache.put(cacheKey(context, eventDetail.getEventId()), Pair.create(eventDetail, System.nanoTime() / 1000L / 1000L / 1000L));
	}

	@Override
	public void runInBackground() {
		EventsApi eventsApi = CallevikComponent.getComponent().getEventsApi();

		try {
			JSONObject eventJsonObject = eventsApi.getEvent(mEventId, mReferrer, mDiscountCode, FacebookUtils.accessToken());
			EventDetail eventDetail = parseEventDetailsFormat(eventJsonObject);
			// The event is cached before the broadcast, so a receiver that calls getFromCache on
			// EventFetched finds the new entry.
			putInCache(getContext(), eventDetail);
			broadcastFetchComplete(ResultStatus.SUCCESS, eventDetail, null);
		} catch (ConnectionException ce) {
			ELog.i("Error fetching event: " + ce.getMessage());
			EventFailureState errorState;

                // The failure state is chosen by exact server message text. Any other text maps to
                // EMPTY_DATASET when the status is EMPTY_DATASET, and to UNKNOWN otherwise.
                switch (ce.getMessage()) {
                    case "Invalid event id listed":
                        errorState = EventFailureState.INVALID_EVENT_ID;
                        break;
                    case "Invalid discount code":
                        errorState = EventFailureState.INVALID_DISCOUNT_CODE;
                        break;
                    default:
                        errorState = ce.getStatus() == ResultStatus.EMPTY_DATASET ? EventFailureState.EMPTY_DATASET : EventFailureState.UNKNOWN;
                        break;
                }

			// The exception's own status is broadcast, while the failure state carries the finer
			// reason.
			broadcastFetchComplete(ce.getStatus(), null, errorState);
		} catch (JSONException je) {
			ELog.w("bad JSON from server", je);
			// Any JSONException thrown while parsing lands here, including a missing organizer
			// object or a ticket type that is not an object. No event is cached in that case.
			broadcastFetchComplete(ResultStatus.JSON_ISSUE, null, EventFailureState.UNKNOWN);
		}
	}

	/**
	 * Broadcast the results of the event fetch API call
	 * @param resultStatus Whether we were fully successful or not
	 * @param fetchedEvent If successful, the event we fetched, null otherwise
	 * @param failureState If failed, what was the problem?
	 */
	public void broadcastFetchComplete(ResultStatus resultStatus, EventDetail fetchedEvent, EventFailureState failureState){
		// The request's id and discount code travel with the result, so receivers can tell which
		// request it answers, even on failure.
		post(new EventFetched(mEventId, mDiscountCode, resultStatus, fetchedEvent, failureState));
	}

	/**
	 * Result posted by the task. The event is null on failure, and the error state is null on
	 * success.
	 */
	public static class EventFetched {
		private String       mEventId;
		private String       mDiscount;
		private EventDetail  mEvent;
		private ResultStatus mStatus;
		@Nullable
		private EventFailureState mErrorState;

		public EventFetched(String id, String discount, ResultStatus status, EventDetail event,
		                    EventFailureState errorState){
			mEventId                          = id;
			mDiscount                         = discount;
			mEvent                            = event;
			mStatus                           = status;
			mErrorState = errorState;
		}

		public String getEventId(){
			return mEventId;
		}

		public String getDiscount(){
			return mDiscount;
		}

		public EventDetail getEvent(){
			return mEvent;
		}

		public ResultStatus getStatus(){
			return mStatus;
		}

		@Nullable
		public EventFailureState getErrorState(){
			return mErrorState;
		}
	}

	/**
	 * Parse JSON event
	 * @throws JSONException this method throws a JSONException
	 ****/
	private static EventDetail parseEventDetailsFormat(final JSONObject eventJson) throws JSONException {
		final EventDetail eventDetail = new EventDetail();
		// optLong returns 0 when event_id is missing, so such an event gets the id "0".
		String eventId = String.valueOf(eventJson.optLong("event_id"));

		eventDetail.setEventId(eventId);
		eventDetail.setEventTitle(eventJson.optString("name"));
		// The time zone is set before the dates because both date setters read it back through
		// getTimeZone.
		eventDetail.setTimeZone(eventJson.optString("timezone"));
		eventDetail.setEventUrl(eventJson.optString("event_url"));
		eventDetail.setStartDate(eventJson.optString("start_date"), eventDetail.getTimeZone());
		eventDetail.setEndDate(eventJson.optString("end_date"), eventDetail.getTimeZone());
		// The server sends hide flags, so they are negated into show flags. A missing flag means
		// shown.
		eventDetail.setShowStartDate(!eventJson.optBoolean("hide_start_date", false));
		eventDetail.setShowEndDate(!eventJson.optBoolean("hide_end_date", false));
		// The map is hidden only when show_map is exactly 0. A missing value defaults to 1, so the
		// map stays shown.
		eventDetail.setHideMap(eventJson.optInt("show_map", 1) == 0);
		eventDetail.setTerminology(eventJson.optString("terminology"));
		eventDetail.setFriends(parseJsonIntoFriendList(eventJson));
		eventDetail.setSavingEnabled(eventJson.optBoolean("tracking_enabled"));
		eventDetail.setEventLogo(eventJson.optString("event_logo"));
		eventDetail.setDescription(eventJson.optString("description_plain"));
		eventDetail.setHtmlDescription(eventJson.optString("description"));
		eventDetail.setMofloEnabled(eventJson.optBoolean("moflo_enabled"));
		eventDetail.setNativeMofloEnabled(eventJson.optBoolean("support_native_order_flow"));
		eventDetail.setHtmlTemplate(eventJson.optString("desc_template"));
		eventDetail.setTicketsMinPrice(eventJson.optString("tickets_min_price"));
		eventDetail.setTicketsCurrency(eventJson.optString("currency"));
		eventDetail.setEnded(eventJson.optBoolean("is_ended", false));
		eventDetail.setHasDiscounts(eventJson.optBoolean("has_discounts", true));
		eventDetail.setShowRemaining(eventJson.optBoolean("show_remaining", true));
		eventDetail.setPaid(eventJson.optBoolean("is_paid", false));
		eventDetail.setSeries(eventJson.optBoolean("series", false));
		eventDetail.setFullyInflated(true);
		eventDetail.setSaveWalletEnabled(eventJson.optBoolean("support_save_wallet", true));
		eventDetail.setChargeWalletEnabled(eventJson.optBoolean("support_charge_wallet", true));
		eventDetail.setFormatId(eventJson.optString("format_id"));
		eventDetail.setCategoryId(eventJson.optString("category_id"));
		// event_parent is set only when the key exists and is not JSON null. Otherwise the
		// EventDetail's own default stands.
		if (!eventJson.isNull("event_parent"))
			eventDetail.setEventParent(eventJson.optString("event_parent", null));

		// Populate from OrderVenue object

		// Save the venue name
		final OrderVenue parsedVenue = parseJsonIntoVenue(eventJson.optString("venue"));
		// An event with no readable venue (an online event, say) is read as an empty venue.
		final OrderVenue orderVenue = parsedVenue != null ? parsedVenue : parseJsonIntoVenue("{}");
		// optString yields an empty string for a missing venue, which parses to null. The "{}"
		// fallback then gives a venue whose string fields are empty and whose coordinates are NaN,
		// so the lines below can read it without a null check.
		String venueName = orderVenue.getVenueName();
		// The literal text "null" counts as absent, since org.json's optString can render a JSON
		// null that way.
		if (!TextUtils.isEmpty(venueName) && !TextUtils.equals(venueName, "null")) {
			eventDetail.setVenueName(venueName);
		}
		String venueCity = orderVenue.getCity();
		// Save the venue city
		if (!TextUtils.isEmpty(venueCity) && !TextUtils.equals(venueCity, "null")) {
			eventDetail.setVenueCity(venueCity);
		}

		// Save the venue coordinates
		eventDetail.setLat(orderVenue.getLatitude());
		eventDetail.setLng(orderVenue.getLongitude());

		// Concatenate the address parts into one string
		StringBuilder addressBuilder = new StringBuilder();

		// Each non-empty part is followed by ", ", except state, which takes a space, and postal
		// code, which takes nothing. Example: "1 Main St", "", "Springfield", "IL", "" builds "1
		// Main St, Springfield, IL ", and trimming gives "1 Main St, Springfield, IL".
		addressBuilder.append(TextUtils.isEmpty(orderVenue.getAddress1().trim()) ? "" : orderVenue.getAddress1().trim() + ", ");
		addressBuilder.append(TextUtils.isEmpty(orderVenue.getAddress2().trim()) ? "" : orderVenue.getAddress2().trim() + ", ");
		addressBuilder.append(TextUtils.isEmpty(orderVenue.getCity().trim()) ? "" : orderVenue.getCity().trim() + ", ");
		addressBuilder.append(TextUtils.isEmpty(orderVenue.getState().trim()) ? "" : orderVenue.getState().trim() + " ");
		addressBuilder.append(TextUtils.isEmpty(orderVenue.getPostalCode().trim()) ? "" : orderVenue.getPostalCode().trim());

		String address = addressBuilder.toString().trim();
		// Drops the trailing comma left when state and postal code are both empty. Example: "1
		// Main St, Springfield, " trims to "…Springfield," and becomes "1 Main St, Springfield".
		if ( address.endsWith(",")){
			address = address.substring(0, address.length() - 1).trim();
		}

		address = TextUtils.isEmpty(address) ? "" : address.trim();
		eventDetail.setVenueAddress(address);


		// Populate from Organizer object
		final JSONObject organizerJsonObj = new JSONObject(eventJson.optString("organizer"));

		String organizerLogo = organizerJsonObj.optString("logo");

		if (!TextUtils.isEmpty(organizerLogo) && !TextUtils.equals(organizerLogo, "null")) {
			// The logo value is itself JSON text, and only its url field is kept.
			JSONObject organizerLogoJsonObj = new JSONObject(organizerLogo);
			String organizerLogoUrl = organizerLogoJsonObj.optString("url");
			eventDetail.setOrganizerLogo(organizerLogoUrl);
		}

		eventDetail.setOrganizerId(organizerJsonObj.optString("organizer_id"));
		eventDetail.setOrganizerName(organizerJsonObj.optString("name"));

		// Parse the valid payment methods list
		List<PaymentCardType> paymentTypes = new ArrayList<>();
		JSONArray paymentTypeJsonArray = eventJson.optJSONArray("valid_payment_methods");
		if (paymentTypeJsonArray != null) {
			for (int i = 0; i < paymentTypeJsonArray.length(); i++) {
				PaymentCardType type = PaymentCardType.parse(paymentTypeJsonArray.getString(i));
				// Card types that parse to OTHER are left out, so the list holds only recognised
				// types. An absent array leaves it empty.
				if (type != PaymentCardType.OTHER) {
					paymentTypes.add(type);
				}
			}
		}
		eventDetail.setPermittedCardTypes(paymentTypes);

		eventDetail.setSurveyType(eventJson.optString("survey_type", ""));
		eventDetail.setSurveyName(eventJson.optString("survey_name", ""));
		eventDetail.setSurveyInstructions(eventJson.optString("survey_info", ""));

		JSONObject clientToken = eventJson.optJSONObject("client_tokens");
		if (clientToken != null) {
			eventDetail.setBrainTreeToken(clientToken.optString("braintree"));
		}

		// Parse the list of ticket types
		ArrayList<TicketType> ticketTypeList = new ArrayList<>();
		JSONArray ticketTypeJSONArray = eventJson.optJSONArray("ticket_types");
		if (ticketTypeJSONArray != null) {
			for (int i = 0; i < ticketTypeJSONArray.length(); i++) {
				JSONObject ticketTypeJSONObject = ticketTypeJSONArray.getJSONObject(i);

				TicketType currentTicketType = new TicketType();

				// Each ticket type reads missing numbers as 0. is_for_sale defaults to true and
				// time_to_start_sales to 0.
				currentTicketType.setStatus(TicketType.Status.fromCode(ticketTypeJSONObject.optInt("on_sale_status")));
				currentTicketType.setSorting(ticketTypeJSONObject.optInt("sorting"));
				currentTicketType.setCost(ticketTypeJSONObject.optString("cost"));
				currentTicketType.setQuantitySold(ticketTypeJSONObject.optInt("quantity_sold"));
				currentTicketType.setQuantityTotal(ticketTypeJSONObject.optInt("quantity_total"));
				currentTicketType.setType(ticketTypeJSONObject.optString("ticket_type"));
				currentTicketType.setOrderMinimum(ticketTypeJSONObject.optInt("order_minimum"));
				currentTicketType.setDonation(ticketTypeJSONObject.optBoolean("is_donation"));
				currentTicketType.setOrderLimit(ticketTypeJSONObject.optInt("order_limit"));
				currentTicketType.setId(ticketTypeJSONObject.optString("id"));
				currentTicketType.setDescription(ticketTypeJSONObject.optString("description"));
				currentTicketType.setTimeToStartSales(ticketTypeJSONObject.optLong("time_to_start_sales", 0L));
				currentTicketType.setForSale(ticketTypeJSONObject.optBoolean("is_for_sale", true));
				// Cleared first so that only ticket types with a discount object carry a
				// pre-discount cost.
				currentTicketType.setCostBeforeDiscount(null);

				// Look for a discount and set the before discount cost if applicable
				JSONObject ticketTypeDiscountInfo = ticketTypeJSONObject.optJSONObject("discount");
				if (ticketTypeDiscountInfo != null) {
					// A discount exists for this ticket type
					String costBeforeDiscount = ticketTypeDiscountInfo.optString("cost_before_discount");
					currentTicketType.setCostBeforeDiscount(costBeforeDiscount);
				}

				// add the ticket type to the list
				ticketTypeList.add(currentTicketType);
			}
		}
		eventDetail.setTicketTypes(ticketTypeList);

		// sort the ticket types and set the value in the event
		Collections.sort(eventDetail.getTicketTypes());

		// Parse the list of Native MOFLO Capabilities
		JSONArray nativeCapabilitiesJsonArray = eventJson.optJSONArray("native_order_flow_capabilities");
		// A fresh list is set first and then filled through its getter. Empty capability strings
		// are skipped, and a missing array leaves the list empty.
		eventDetail.setNativeMofloCapabilities(new ArrayList<String>());
		if (nativeCapabilitiesJsonArray != null) {
			for (int i = 0; i < nativeCapabilitiesJsonArray.length(); i++) {
				String singleCapability = nativeCapabilitiesJsonArray.getString(i);
				if (!TextUtils.isEmpty(singleCapability)) {
					eventDetail.getNativeMofloCapabilities().add(singleCapability);
				}
			}
		}

		return eventDetail;
	}

	/**
	 * Utility function to parse a list of friends from a JSON object
	 */
	private static List<Friend> parseJsonIntoFriendList(JSONObject jsonObject) {
		// Returns null when friends_attending is absent, an empty list when it is present but not
		// an array, and otherwise one Friend per non-null element.
		List<Friend> friendList = null;

		if (jsonObject.has("friends_attending")) {
			JSONArray jsonArray = jsonObject.optJSONArray("friends_attending");
			friendList = new ArrayList<Friend>();
			if (jsonArray != null) {
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObj = (JSONObject) jsonArray.opt(i);
					if (jsonObj != null) {
						Friend friend = new Friend();
						friend.setFirstName(jsonObj.optString("first_name"));
						friend.setFullName(jsonObj.optString("name"));
						friend.setId(jsonObj.optString("_id"));
						friendList.add(friend);
					}
				}
			}
		}

		return friendList;
	}

	/**
	 * Returns null for a null or empty string or for text that is not a JSON object. Missing
	 * fields become empty strings, and missing coordinates become NaN through optDouble.
	 */
	private static OrderVenue parseJsonIntoVenue(String jsonString) {
		OrderVenue venue = null;
		if (jsonString != null && jsonString.length() != 0) {
			try {
				JSONObject venueJsonObject = new JSONObject(jsonString);
				venue = new OrderVenue();
				venue.setCity(venueJsonObject.optString("city"));
				venue.setCountry(venueJsonObject.optString("county"));
				venue.setVenueName(venueJsonObject.optString("venue"));
				venue.setLongitude(venueJsonObject.optDouble("longitude"));
				venue.setState(venueJsonObject.optString("state"));
				venue.setPostalCode(venueJsonObject.optString("postal_code"));
				venue.setAddress1(venueJsonObject.optString("address_1"));
				venue.setAddress2(venueJsonObject.optString("address_2"));
				venue.setLatitude(venueJsonObject.optDouble("latitude"));
				venue.setOrganizerId(venueJsonObject.optString("organizer_id"));
				venue.setId(venueJsonObject.optString("id"));

			} catch (JSONException e) {
				e.printStackTrace();
				venue = null;
			}
		}
		return venue;
	}

	/** What went wrong when we completed an event fetch */
	public enum EventFailureState {
		/** The promo code was not valid for the event */
		INVALID_DISCOUNT_CODE,
		/** The event was not found */
		INVALID_EVENT_ID,

		/**
		 * Set when the server reports an empty dataset with a message that matches neither case
		 * above.
		 */
		EMPTY_DATASET,
		/** Something unexpected */
		UNKNOWN,
	}
}
