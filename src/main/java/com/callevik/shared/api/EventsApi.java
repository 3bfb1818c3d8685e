/*
 * Builds query parameters for event and ticket-class requests and passes them to the inherited
 * getAllObjects and v3get helpers, which return parsed objects. TimeFilter supplies both a
 * time_filter value and the sort that goes with it, so one value sets the window and the order.
 * convenientManagedEvents chooses between series listing and managed-event listing by whether a
 * series id is given. EventsListResult is a response shape that checks its required fields are
 * present.
 */
package com.callevik.shared.api;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;

import com.callevik.shared.api.transport.ApiConnection;
import com.callevik.shared.api.transport.ConnectionException;
import com.callevik.shared.api.transport.HasExpansions;
import com.callevik.shared.api.transport.RedirectException;
import com.callevik.shared.api.transport.ResultStatus;
import com.callevik.shared.objects.NewEventDetails;
import com.callevik.shared.objects.Pagination;
import com.callevik.shared.objects.TicketClass;
import com.callevik.shared.utilities.CallevikComponent;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Provides access to several ways of looking through the events hierarchy.
 * All calls may throw a {@link ConnectionException}, which the caller has to handle.
 */
public class EventsApi extends ApiConnection {

  /**
   * Each constant pairs the server's time-window value with a sort order; seriesEvents and
   * managedEvents always send the two together, as time_filter and order_by.
   */
  public enum TimeFilter {
    LIVE("current_future", "start_asc"), // current and future events, soonest first
    PAST("past", "start_desc"); // past events, most recent first

    final String mApiString;
    final String mDefaultSort;

    TimeFilter(String apiString, String defaultSort) {
      mApiString = apiString;
      mDefaultSort = defaultSort;
    }

    public String getApiString() {
      return mApiString;
    }

    public String getDefaultSort() {
      return mDefaultSort;
    }

  }

  /**
   * Comma-separated status values that group event states into two sets.
   */
  public static final String LIVE_EVENTS = "live,started,ended";
  public static final String DRAFT_EVENTS = "draft,canceled";

  public static EventsApi buildForInjection(Context context) {
    return new EventsApi(context);
  }

  protected EventsApi(Context context) {
    super(context);
  }

  public List<NewEventDetails> seriesEvents(String seriesId, TimeFilter timeFilter) throws ConnectionException {
    // With a null filter only expand is sent, so neither a time window nor an order is requested.
    final Map<String, String> params = new ArrayMap<>(4);
    final String expansions = "venue,logo,ticket_availability,display_settings," +
        "organizer,organizer.logo,sales_data";
    params.put("expand", expansions);
    if (timeFilter != null) {
      params.put("time_filter", timeFilter.getApiString());
      params.put("order_by", timeFilter.getDefaultSort());
    }
    // The page cap is fixed at 10 here rather than taken from the caller.
    return getAllObjects("/series/" + seriesId + "/events/", params, "events", NewEventDetails.class, 10);
  }

  /**
   * Load the user's managed events, up to the given number of pages.
   *
   * @param timeFilter - An optional time filter such as current_future or past.
   */
  public List<NewEventDetails> managedEvents(TimeFilter timeFilter, int maxPage, String nameFilter, String status) throws
      ConnectionException {
    // status is added even when it is null, and order_by always gets a value.
    final Map<String, String> params = new ArrayMap<>(7);
    params.put("expand", "venue,logo,display_settings,organizer,organizer.logo,sales_data,mobile_display");
    params.put("status", status);
    params.put("show_series_parent", "true");
    if (timeFilter != null) {
      params.put("time_filter", timeFilter.getApiString());
      params.put("order_by", timeFilter.getDefaultSort());
    } else {
      // Without a filter, events are still ordered soonest first, the same sort TimeFilter.LIVE
      // uses.
      params.put("order_by", "start_asc");
    }
    // name_filter is only added when one is given.
    if (nameFilter != null) {
      params.put("name_filter", nameFilter);
    }
    return getAllObjects("/users/me/managed_events/", params, "events", NewEventDetails.class, maxPage);
  }

  @NonNull
  public List<NewEventDetails> convenientManagedEvents(
      String seriesId, TimeFilter timeFilter, int maxPage, String nameFilter, String status)
  throws ConnectionException {
    // The series branch calls the EventsApi held by the shared component rather than this
    // instance. With a series id, maxPage, nameFilter and status are ignored and seriesEvents'
    // fixed cap of 10 pages applies.
    EventsApi eventsApi = CallevikComponent.getComponent().getEventsApi();
    if (seriesId != null) {
      return eventsApi.seriesEvents(seriesId, timeFilter);
    } else {
      return managedEvents(timeFilter, maxPage, nameFilter, status);
    }
  }

  /**
   * Get an event, following a redirect once if the server answers with one.
   *
   * @return a populated event
   */
  public NewEventDetails getV3Event(@NonNull String eventId) throws ConnectionException {
    String url = "/events/" + eventId + "/";
    final Map<String, String> params = new HashMap<>();
    params.put("expand", "venue,logo,ticket_availability,display_settings,organizer,organizer.logo");
    // A RedirectException leads to exactly one retry at the location it carries, with the same
    // expand parameters; if the retry also fails, that exception propagates to the caller.
    try {
      return v3get(url, params, NewEventDetails.class);
    } catch (RedirectException e) {
      return v3get(e.getLocation(), params, NewEventDetails.class);
    }
  }

  public String getEventDescription(@NonNull String eventId) throws ConnectionException {
    String url = "/events/" + eventId + "/description/";
    // The response is parsed into DescriptionWrapper and only its description string is returned.
    return v3get(url, null, DescriptionWrapper.class).description;
  }

  @NonNull
  public NewEventDetails getEventAsOrganizer(@NonNull String eventId) throws ConnectionException {
    String url = "/events/" + eventId + "/";
    final Map<String, String> params = new HashMap<>();
    params.put("expand", "venue,logo,display_settings,organizer,organizer.logo,"
        + "sales_data,mobile_display,access_control_config,edit_description,checkout_settings.user_instrument,pending_refund_requests");
    final NewEventDetails event = v3get(url, params, NewEventDetails.class);
    // A deleted event is turned into a ConnectionException with RESOURCE_UNAVAILABLE and code 404,
    // so callers handle it on the error path instead of receiving the deleted event.
    if (event.getStatus() == NewEventDetails.Status.DELETED) {
      throw new ConnectionException("deleted", ResultStatus.RESOURCE_UNAVAILABLE, 404);
    }
    return event;
  }

  public List<TicketClass> getAllOrganizerTicketClasses(@NonNull String eventId) throws ConnectionException {
    // The expand query is placed in the path itself and params stay null; getAllObjects is given a
    // page limit of 1000.
    return getAllObjects("/events/" + eventId + "/ticket_classes/?expand=concierge", null, "ticket_classes", TicketClass.class, 1000);
  }

  public List<TicketClass> getAllGroupTicketClasses(@NonNull String groupId) throws ConnectionException {
    // Same request shape as the event version, but scoped to an event group.
    return getAllObjects("/event_groups/" + groupId + "/ticket_classes/?expand=concierge", null, "ticket_classes", TicketClass.class, 1000);
  }

  /**
   * Gson maps the JSON key "description" to this field by its name, since there is no
   * SerializedName annotation.
   */
  static class DescriptionWrapper {
    String description;
  }

  public static class EventsListResult implements HasExpansions {
    @SerializedName("pagination")
    Pagination mPagination;
    @SerializedName("events")
    List<NewEventDetails> mEvents;
    @SerializedName("top_match_events")
    List<NewEventDetails> mTopMatchEvents;

    @Override
    public void checkProperlyExpanded(boolean isList) throws HasExpansions.ExpansionException {
      if (mEvents == null) {
        throw new HasExpansions.ExpansionException("events");
      }
      if (mPagination == null ) {
        throw new HasExpansions.ExpansionException("pagination");
      }
      for(NewEventDetails event : mEvents) {
        event.checkProperlyExpanded(true);
      }
    }

    public Pagination getPagination() {
      return mPagination;
    }

    public List<NewEventDetails> getEvents() {
      return mEvents;
    }

    public List<NewEventDetails> getTopMatchEvents() {
      return mTopMatchEvents;
    }

  }

}
