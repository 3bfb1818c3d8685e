package com.callevik.shared.api;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.callevik.shared.api.transport.ApiConnection;
import com.callevik.shared.api.transport.ConnectionException;
import com.callevik.shared.objects.OrganizerProfile;
import com.callevik.shared.objects.Pagination;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrganizerApi extends ApiConnection {

	protected OrganizerApi(Context context) {
		super(context);
	}

	static public OrganizerApi buildForInjection(Context context) {
		return new OrganizerApi(context);
	}

	/**
	 * Gets a list of events for a specific organizer.  Does not do multiple fetches, the pagination
	 * parameters are required and the correct page for the events is contained in them.
	 *
	 * @param organizerId the id of the organizer to fetch for
	 * @param isPast      true to fetch past events, false to fetch future events
	 * @return the EventListResult
	 * @throws ConnectionException
	 */
	@NonNull
	public EventsApi.EventsListResult getEventsByOrganizer(@NonNull String organizerId, boolean isPast, Pagination pagination)
		throws ConnectionException {
		// Create the pagination parameters
		String expands = "venue,logo,ticket_availability,display_settings,organizer,organizer.logo";
		// paginatedParams combines the caller's page position with the expansions, so each call
		// fetches exactly one page.
		Map<String, String> params = paginatedParams(pagination, expands);

		// Fetch the events
		String url = "/events/" + organizerId + (isPast ? "/past_events/" : "/future_events/");
		return v3get(url, params, EventsApi.EventsListResult.class);
	}

	/**
	 * This call retrieves a list of organizers of the currently logged in user.
	 * This would be used when an organizer selects which organizer profile they
	 * want to use, or in the case where they decide to select a different
	 * organizer profile.
	 *
	 * @return List of organizers
	 */
	@NonNull
	public List<OrganizerProfile> getOrganizers() throws ConnectionException {
		// Collects every page of the user's organizers from the "organizers" field, bounded by the
		// final argument.
		return getAllObjects("/users/me/organizers/", null, "organizers", OrganizerProfile.class, 1000);
	}

	/**
	 * This call retrieves the profile of the specified organizer.
	 *
	 * @param organizerId Organizer id to fetch
	 * @return OrganizerProfile of the specified organizer
	 */
	@NonNull
	public OrganizerProfile getOrganizerProfile(@NonNull String organizerId) throws ConnectionException {
		Map<String, String> params = new HashMap<>();
		String url = "/organizers/" + organizerId + "/";
		return v3get(url, params, OrganizerProfile.class);
	}

	/**
	 * Send an email to the organizer
	 *
	 * @param eventID         Optional eventID
	 * @param organizerId     Organizer id
	 * @param fromName        Text field
	 * @param fromEmail       Text field
	 * @param message         Text field
	 * @param contactReason   Text field
	 *
	 * @throws ConnectionException
	 */
	public void sendMessageToOrganizer(@Nullable String eventID, @NonNull String organizerId, @NonNull String fromName, @NonNull String fromEmail, @NonNull String message, @NonNull String contactReason) throws ConnectionException {
		String url = "/organizers/" + organizerId + "/contact/";
		JsonObject params = new JsonObject();
		params.addProperty("from_name", fromName);
		params.addProperty("from_email", fromEmail);
		params.addProperty("message", message);
		params.addProperty("reason", contactReason);
		// event_id is added only when known. Otherwise the message goes to the organizer without
		// an event.
		if (eventID != null) {
			params.addProperty("event_id", eventID);
		}
		v3postJson(url, params, null);
	}

	/**
	 * POST a request to the organizer to receive a refund.
	 *
	 * @param name         The first and last name of the requester
	 * @param email        The email address of the requester
	 * @param message      Text box message for organizer
	 * @param orderId      The id of the order they want a refund
	 * @param reason       Dropdown box value
	 * @throws ConnectionException
	 */
	public void requestRefundToOrganizer(@NonNull String name, @NonNull String email, @NonNull String message, @NonNull String orderId, @NonNull String reason) throws ConnectionException {
		String url = "/refund_requests/";

		JsonObject params = new JsonObject();
		// Name and email are trimmed before sending, but the message and reason are sent as given.
		params.addProperty("from_name", name.trim());
		params.addProperty("from_email", email.trim());
		params.addProperty("message", message);
		params.addProperty("reason", reason);
		// The refund request always carries one item, for the given order.
		JsonArray items = new JsonArray();
		JsonObject item = new JsonObject();
		item.addProperty("order_id", orderId);
		items.add(item);
		params.add("items", items);

		v3postJson(url, params, null);
	}

	/**
	 * Modify or create organizer, using the OrganizerProfile to build the appropriate endpoint
	 *
	 * @param organizer Organizer to create or update
	 * @param params    Organizer modifications
	 * @return the modified organizer
	 * @throws ConnectionException
	 */
	public OrganizerProfile createOrUpdateOrganizer(OrganizerProfile organizer, Map<String, String> params) throws ConnectionException {
		// An organizer with no resource URI is created through /organizers/, and an existing one
		// is updated at its own URI. Either way the logo is expanded in the response.
		String endpoint = (organizer.getResourceUri() == null ? "/organizers/" : organizer.getResourceUri()) + "?expand=logo";
		return v3post(endpoint, params, OrganizerProfile.class);
	}
}
