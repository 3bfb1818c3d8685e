/*
 * Carries one order's event and ticket details as a parcelable object that also reports its order
 * id as its public object id. Parcelling goes through GsonParcelable, with CREATOR built from this
 * class. Per-ticket data sits in separate string lists for names, attendee ids, barcodes,
 * statuses, types and seating, and inflateAssignedSeatingJSON reads one seating entry by index and
 * parses it on demand. Several flags are stored as ints, and only the two hide flags are turned
 * into booleans by their getters.
 */
package com.callevik.attendee.utils;

import android.os.Parcelable;
import android.text.TextUtils;

import com.callevik.ngapi.objects.NgapiObject;
import com.callevik.ngapi.objects.Order;
import com.callevik.utilities.GsonParcelable;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class OrderedTicketDetail
        extends GsonParcelable
        implements NgapiObject {

    /**
     * Creator handed this class so GsonParcelable.Creator can rebuild OrderedTicketDetail
     * instances from a parcel.
     */
    public static final Parcelable.Creator CREATOR = new GsonParcelable.Creator<>(OrderedTicketDetail.class);

    protected String eventId;
    protected String name;
    protected String orderId;

    protected long eventStartTimeEpic;
    protected long eventEndTimeEpic;

    /**
     * Stored as ints; getHideEventStartTime and getHideEventEndTime report true only for exactly
     * 1, so 2 or -1 count as not hidden.
     */
    protected int hideEventStartTime;
    protected int hideEventEndTime;

    protected String timeZone;
    protected String address;

    protected String venueName;
    protected String url;

    protected double latitude;
    protected double longitude;

    /**
     * Returned raw as ints by getShowMap and getShareEvent, unlike the hide flags, so callers must
     * interpret the values themselves.
     */
    protected int showMap;
    protected int shareEvent;
    protected Order.EventTerminology terminology;

    protected String organizerId;
    protected String organizerName;

    /**
     * Also returned raw as ints, by hasQuestions and getHasPdfTickets.
     */
    protected int hasQuestions;
    protected int hasPdfTickets;
    protected boolean isGiftTicket;
    /**
     * Set only by the full constructor within this class; no accessor here reads or writes it.
     */
    protected boolean isGiftTicketClaimed;

    protected String eventLogo;
    protected List<String> firstNames;
    protected List<String> lastNames;
    protected List<String> attendeeIds;
    protected List<String> barcodes;

    protected List<String> ticketStatuses;
    protected List<String> ticketTypes;
    /**
     * Each entry is a JSON array string or empty; entries are parsed one at a time by
     * inflateAssignedSeatingJSON.
     */
    protected List<String> assignedSeatingJSON;

    /**
     * Leaves every field at its Java default, which getCombinedEventLocation still handles by
     * returning an empty string.
     */
    public OrderedTicketDetail(){}

    /**
     * Stores each argument as given; the lists are kept by reference, not copied.
     */
    public OrderedTicketDetail(
            String name,
            String orderId,
            String eventId,
            long eventStartTimeEpic,
            long eventEndTimeEpic,
            int hideEventStartTime,
            int hideEventEndTime,
            String address,
            String venueName,
            String url,
            String timeZone,
            double latitude,
            double longitude,
            int showMap,
            int shareEvent,
            Order.EventTerminology terminology,
            String organizerId,
            String organizerName,
            int hasQuestions,
            int hasPdfTickets,
            boolean isGiftTicket,
            boolean isGiftTicketClaimed,
            String eventLogo,
            List<String> firstNames,
            List<String> lastNames,
            List<String> attendeeIds,
            List<String> barcodes,
            List<String> ticketStatuses,
            List<String> ticketTypes,
            List<String> assignedSeatingJSON) {
        this.name = name;
        this.orderId = orderId;
        this.eventId = eventId;
        this.eventStartTimeEpic = eventStartTimeEpic;
        this.eventEndTimeEpic = eventEndTimeEpic;
        this.hideEventStartTime = hideEventStartTime;
        this.hideEventEndTime = hideEventEndTime;
        this.address = address;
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
    }

    /**
     * Returns null both for an empty or null seating entry and for text that fails to parse,
     * because the JSONException is only printed, so callers cannot tell the two apart. An index
     * outside the list throws from List.get.
     */
    public JSONArray inflateAssignedSeatingJSON(int i) {
        JSONArray inflatedJSON = null;
        final String seatingJSON = this.assignedSeatingJSON.get(i);
        if (!TextUtils.isEmpty(seatingJSON)) {
            try {
                inflatedJSON = new JSONArray(seatingJSON);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return inflatedJSON;
    }

    @Override
    public String getPublicObjectId() {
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

    public List<String> getAttendeeIds() { return attendeeIds; }

    public List<String> getBarcodes() {
        return barcodes;
    }

    public void setBarcodes(List<String> barcodes) {
        this.barcodes = barcodes;
    }

    public List<String> getTicketStatuses() { return ticketStatuses; }

    public List<String> getTicketTypes() { return ticketTypes; }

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

    public int getHasPdfTickets() { return hasPdfTickets; }

    public boolean isGiftTicket() { return isGiftTicket; }

    public void setGiftTicket(boolean giftTicket) { isGiftTicket = giftTicket; }

    /**
     * Joins venue and address with " - " only when both are non-empty; venue "Hall A" and address
     * "1 Main St" give "Hall A - 1 Main St", a missing venue gives just the address, and both
     * missing give "".
     */
    public String getCombinedEventLocation() {
        // Null and empty values both become "" here, so the concatenation below never yields the
        // text "null".
        String venue = TextUtils.isEmpty(getVenueName()) ? "" : getVenueName();
        String address = TextUtils.isEmpty(getAddress()) ? "" : getAddress();

        return venue.length() > 0 && address.length() > 0 ? venue + " - " + address : venue + address;
    }

    public String getEventLogo() {
        return eventLogo;
    }

    public String getOrganizerName() {
        return organizerName;
    }


}
