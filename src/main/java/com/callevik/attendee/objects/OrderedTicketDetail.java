/*
 * Holds one order's ticket details as received from the network: event timing, venue and organizer
 * data as single values, and per-ticket data such as names, barcodes, statuses, types, seating
 * JSON and free flags as lists. The full constructor stores every argument as given. The no-arg
 * constructor leaves everything at Java defaults, with the lists null. Getters turn the int hide
 * flags into booleans, inflateAssignedSeatingJSON parses one stored seating string when it is
 * asked for, and getCombinedEventLocation builds a single display line from the venue name and the
 * address.
 */
package com.callevik.attendee.objects;

import android.os.Parcelable;
import android.text.TextUtils;

import com.callevik.ngapi.objects.NgapiObject;
import com.callevik.legacy.models.network.GsonParcelable;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The base network model object that stores the details on a specific ticket/Attendee retrieved from ngapi.
 *
 */
public class OrderedTicketDetail extends GsonParcelable implements NgapiObject{
    /**
     * Android needs a public static CREATOR field to rebuild a Parcelable. This one comes from
     * GsonParcelable.Creator for this class.
     */
    public static final Parcelable.Creator CREATOR = new GsonParcelable.Creator<>(OrderedTicketDetail.class);

    protected String name;
    protected String orderId;
    protected String eventId;
    protected long eventStartTimeEpic;
    protected long eventEndTimeEpic;
    /**
     * Kept as ints. The boolean getters treat only the value 1 as hidden.
     */
    protected int hideEventStartTime;
    protected int hideEventEndTime;
    protected String address;
    protected String venueName;
    protected String url;
    protected String timeZone;
    protected double latitude;
    protected double longitude;
    protected int showMap;
    protected int shareEvent;
    protected Order.EventTerminology terminology;
    protected String organizerId;
    protected String organizerName;
    /**
     * Returned as raw ints by hasQuestions and getHasPdfTickets.
     */
    protected int hasQuestions;
    protected int hasPdfTickets;
    protected boolean isGiftTicket;
    protected boolean isGiftTicketClaimed;
    protected String eventLogo;

    /**
     * Per-ticket values are kept as separate lists. The seating list is read by position in
     * inflateAssignedSeatingJSON.
     */
    protected List<String> firstNames;
    protected List<String> lastNames;
    protected List<String> attendeeIds;
    protected List<String> barcodes;
    protected List<String> ticketStatuses;
    protected List<String> ticketTypes;
    /**
     * Elements stay as raw strings until inflateAssignedSeatingJSON parses the one asked for.
     */
    protected List<String> assignedSeatingJSON; // JSON arrays stored as strings
    protected List<Boolean> isFree;

    /**
     * Stores the list references as passed, with no copying. The eventAddress argument becomes the
     * address field.
     */
    public OrderedTicketDetail(String name, String orderId, String eventId, long eventStartTimeEpic, long eventEndTimeEpic, int hideEventStartTime, int hideEventEndTime, String eventAddress, String venueName, String url, String timeZone, double latitude, double longitude, int showMap, int shareEvent, Order.EventTerminology terminology, String organizerId, String organizerName, int hasQuestions, int hasPdfTickets, boolean isGiftTicket, boolean isGiftTicketClaimed, String eventLogo, List<String> firstNames, List<String> lastNames, List<String> attendeeIds, List<String> barcodes, List<String> ticketStatuses, List<String> ticketTypes, List<String> assignedSeatingJSON, List<Boolean> isFree) {
        this.name = name;
        this.orderId = orderId;
        this.eventId = eventId;
        this.eventStartTimeEpic = eventStartTimeEpic;
        this.eventEndTimeEpic = eventEndTimeEpic;
        this.hideEventStartTime = hideEventStartTime;
        this.hideEventEndTime = hideEventEndTime;
        this.address = eventAddress;
        this.venueName = venueName;
        this.url = url;
        this.timeZone = timeZone;
        this.latitude = latitude;
        this.longitude = longitude;
        this.showMap = showMap;
        this.shareEvent = shareEvent;
        this.terminology = terminology;
        this.organizerId = organizerId;
        this.organizerName = organizerName;
        this.hasQuestions = hasQuestions;
        this.hasPdfTickets = hasPdfTickets;
        this.isGiftTicket = isGiftTicket;
        this.isGiftTicketClaimed = isGiftTicketClaimed;
        this.eventLogo = eventLogo;
        this.firstNames = firstNames;
        this.lastNames = lastNames;
        this.attendeeIds = attendeeIds;
        this.barcodes = barcodes;
        this.ticketStatuses = ticketStatuses;
        this.ticketTypes = ticketTypes;
        this.assignedSeatingJSON = assignedSeatingJSON;
        this.isFree = isFree;
    }

    public OrderedTicketDetail() {}

    /**
     * @param id position of the ticket in the assigned seating list
     * @return null if the assigned seating info can't be parsed or read, parsedJSON if it can
     */
    public JSONArray inflateAssignedSeatingJSON(int id) {
        JSONArray parsedJSON = null;

        // List.get throws IndexOutOfBoundsException when id is outside the list, so id must be a
        // valid position.
        String jsonString = assignedSeatingJSON.get(id);

        // A null or empty entry skips parsing and returns null. Example: "oops" fails with a
        // JSONException and also returns null, while a string holding a one-element JSON array
        // returns an array of length 1.
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                parsedJSON = new JSONArray(jsonString);
            } catch (JSONException e) {
                e.printStackTrace(); // parsedJSON will be null
            }
        }

        return parsedJSON;
    }

    @Override
    public String getPublicObjectId() {
        // Serves the order id as the public object id required by NgapiObject.
        return orderId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public long getEventStartTimeEpic() {
        return eventStartTimeEpic;
    }

    public long getEventEndTimeEpic() {
        return eventEndTimeEpic;
    }

    public boolean getHideEventStartTime() {
        // Only 1 maps to true, so 0, 2 or -1 all give false.
        return hideEventStartTime == 1;
    }

    public boolean getHideEventEndTime() {
        return hideEventEndTime == 1;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getVenueName() {
        return venueName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public List<String> getFirstNames() {
        return firstNames;
    }

    public List<String> getLastNames() {
        return lastNames;
    }

    public List<String> getAttendeeIds() {
        return attendeeIds;
    }

    public List<String> getBarcodes() {
        return barcodes;
    }

    public void setBarcodes(List<String> barcodes) {
        this.barcodes = barcodes;
    }

    public List<String> getTicketStatuses() {
        return ticketStatuses;
    }

    public List<String> getTicketTypes() {
        return ticketTypes;
    }

    public String getOrganizerId() {
        return organizerId;
    }

    public int getShowMap() {
        return showMap;
    }

    public int getShareEvent() {
        return shareEvent;
    }

    public Order.EventTerminology getTerminology() {
        return terminology;
    }

    public void setTerminology(Order.EventTerminology terminology) {
        this.terminology = terminology;
    }

    public int hasQuestions() {
        return hasQuestions;
    }

    public int getHasPdfTickets() {
        return hasPdfTickets;
    }

    public boolean isGiftTicket() {
        return isGiftTicket;
    }

    public void setGiftTicket(boolean isGiftTicket) {
        this.isGiftTicket = isGiftTicket;
    }

    /**
     * Returns the per-ticket list of free flags, not a single boolean.
     */
    public List<Boolean> isFree() {
        return isFree;
    }

    /**
     * @return combined venue name and address (if applicable) of the event
     */
    public String getCombinedEventLocation()
    {
        // empty strings stand in for a missing venue name or address
        String venue = TextUtils.isEmpty(getVenueName()) ?  "" : getVenueName();
        String address = TextUtils.isEmpty(getAddress()) ? "" : getAddress();
        String location = venue;
        // The separator goes in only when both parts are present. Example: "Hall" and "1 Main St"
        // give "Hall - 1 Main St", only "1 Main St" gives "1 Main St", and neither gives "".
        if (venue.length() > 0 && address.length() > 0) {
            location += " - ";
        }
        return location += address;
    }

    public String getEventLogo() {
        return eventLogo;
    }

    public String getOrganizerName() {
        return organizerName;
    }
}
