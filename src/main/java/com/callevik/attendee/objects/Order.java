/*
 * Holds one order for one event: organizer and event display data, plus a list of Attendee entries
 * that each carry their own Barcode list, all filled in through setters and addAttendee.
 * getValidTicketQuantity turns that nested data into a single ticket count. It calls
 * isGiftTicketClaimed to choose between counting the barcodes of active attendees and summing
 * attendee quantities. A count above zero is cached in validTicketQuantity, so later changes to
 * attendees or barcodes do not change it. The nested enums supply the status values those counts
 * test.
 */
package com.callevik.attendee.objects;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Data object representing an entire order.
 *
 */
public class Order {

    private int orderId;

    private long eventId;
    private String organizerEmail;
    private String organizerId;
    private String organizerName;
    private boolean isEventPaid;
    private boolean isFree;
    private String eventLogo;
    /**
     * Only a value above zero is ever returned from the cache, so both -1 and a computed 0 make
     * getValidTicketQuantity count again on every call.
     */
    private int validTicketQuantity = -1; //default of -1 so we know if we need to derive the quantity or not
    private List<Attendee> attendees = new ArrayList<>();

    private String eventStartDate;
    private String eventEndDate;
    /**
     * The hide flags and the map and sharing settings below are kept as raw ints and handed back
     * unchanged, without any conversion to boolean.
     */
    private int hideEventStartDate;
    private int hideEventEndDate;
    private String eventName;
    private OrderVenue venue;
    private int showMap;
    private String timeZone;
    private EventTerminology terminology;
    private int allowSharing;
    private boolean hasQuestions;
    private boolean hasPdfTickets;
    private boolean isGiftOrder;

    /**
     * getValidTicketQuantity and isGiftTicketClaimed treat only STARTED, ATTENDING and ATTENDED
     * attendees as active, and ignore every other status.
     */
    public static enum OrderStatus {
        STARTED, PENDING, ATTENDING, ATTENDED, REFUNDED, DECLINDED, ABANDONED, DELETED
    }

    public static enum EventTerminology {
        TICKETS, REGISTRATIONS
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public long getEventId() {
        return eventId;
    }

    public void setEventId(long eventId) {
        this.eventId = eventId;
    }

    public String getOrganizerEmail() {
        return organizerEmail;
    }

    public void setOrganizerEmail(String organizerEmail) {
        this.organizerEmail = organizerEmail;
    }

    public String getOrganizerId() {
        return organizerId;
    }

    public void setOrganizerId(String organizerId) {
        this.organizerId = organizerId;
    }

    public void setOrganizerName(String organizerName) {
        this.organizerName = organizerName;
    }

    public String getOrganizerName() {
        return organizerName;
    }

    public boolean isEventPaid() {
        return isEventPaid;
    }

    public void setIsEventPaid(boolean isEventPaid) {
        this.isEventPaid = isEventPaid;
    }

    public boolean isFree() {
        return isFree;
    }

    public void setIsFree(boolean isFree) {
        this.isFree = isFree;
    }

    public String getEventLogo(){ 
        return eventLogo;
    }

    public void setEventLogo(String eventLogo) {
        // The literal text "null" is stored as a real null, so callers test for null only; a null
        // argument also ends up as null through the else branch.
        if (TextUtils.equals(eventLogo, "null")) {
            this.eventLogo = null;
        } else {
            this.eventLogo = eventLogo;
        }
    }

    /**
     * Picks a counting method from isGiftTicketClaimed, which returns true for every non-gift
     * order, so non-gift orders always count barcodes.
     */
    public int getValidTicketQuantity() {
        // We store off the barcode count of tickets to avoid counting them up every time
        if (validTicketQuantity > 0) {
            return validTicketQuantity;
        }

        // The quantity sum in the else branch is reached only for a gift order that has attendees
        // but no barcodes on any active attendee.
        if (isGiftTicketClaimed() || attendees == null || attendees.size() <= 0) {
            validTicketQuantity = 0;
            // Walks the active attendees and adds one for each barcode that can still be used or
            // has been used, then keeps the total as the cached value.
            for (Order.Attendee attendee : getAttendees()) {
                if (attendee.getOrderStatus() == Order.OrderStatus.ATTENDING || attendee.getOrderStatus() == Order.OrderStatus.ATTENDED || attendee.getOrderStatus() == Order.OrderStatus.STARTED) {
                    for (Order.Attendee.Barcode barcode : attendee.getBarcodes()) {
                        // REFUNDED barcodes are skipped. Example: an ATTENDING attendee with
                        // UNUSED, USED and REFUNDED barcodes adds 2, and a REFUNDED attendee adds
                        // nothing, so the count is 2.
                        if (barcode.getStatus() == Order.Attendee.Barcode.BarcodeStatus.UNUSED || barcode.getStatus() == Order.Attendee.Barcode.BarcodeStatus.USED) {
                            validTicketQuantity++;
                        }
                    }
                }
            }
        } else {
            // Sums each attendee's quantity and returns it without caching. Example: two attendees
            // with quantities 2 and 3 give 5.
            int totalQuantity = 0;
            for (Order.Attendee attendee : attendees) {
                totalQuantity += attendee.getQuantity();
            }

            return totalQuantity;
        }
        return validTicketQuantity;
    }

    /**
     * For a gift order, returns true only when the active attendees hold at least one barcode, of
     * any status. Every non-gift order returns true.
     */
    public boolean isGiftTicketClaimed() {

        boolean unclaimed = false;

        if (isGiftOrder) {
            int barcodeCount = 0;
            for (Order.Attendee attendee : getAttendees()) {
                if (attendee.getOrderStatus() == Order.OrderStatus.ATTENDING || attendee.getOrderStatus() == Order.OrderStatus.ATTENDED || attendee.getOrderStatus() == Order.OrderStatus.STARTED) {
                    // Counts every barcode here, including REFUNDED ones, unlike the count in
                    // getValidTicketQuantity.
                    barcodeCount += attendee.getBarcodes().size();
                }
            }

            if (barcodeCount <= 0) {
                unclaimed = false;
            } else {
                unclaimed = true;
            }
        } else {
            unclaimed = true;
        }

        return unclaimed;
    }

    public List<Attendee> getAttendees() {
        return attendees;
    }

    /**
     * Appends without touching the cached count, so a positive value already returned by
     * getValidTicketQuantity stays as it was.
     */
    public void addAttendee(Attendee attendee) {
        this.attendees.add(attendee);
    }

    public String getEventStartDate() {
        return eventStartDate;
    }

    public void setEventStartDate(String eventDate) {
        this.eventStartDate = eventDate;
    }

    public void setEventEndDate(String eventEndDate) {
        this.eventEndDate = eventEndDate;
    }

    public String getEventEndDate() {
        return eventEndDate;
    }

    public int isHideEventStartDate() {
        return hideEventStartDate;
    }

    public void setHideEventStartDate(int hideEventStartDate) {
        this.hideEventStartDate = hideEventStartDate;
    }

    public int isHideEventEndDate() {
        return hideEventEndDate;
    }

    public void setHideEventEndDate(int hideEventEndDate) {
        this.hideEventEndDate = hideEventEndDate;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public OrderVenue getVenue() {
        return venue;
    }

    public void setVenue(OrderVenue venue) {
        this.venue = venue;
    }

    public int getShowMap() {
        return showMap;
    }

    public void setShowMap(int showMap) {
        this.showMap = showMap;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public EventTerminology getTerminology() {
        return terminology;
    }

    public void setTerminology(EventTerminology terminology) {
        this.terminology = terminology;
    }

    public int getAllowSharing() {
        return allowSharing;
    }

    public void setAllowSharing(int allowSharing) {
        this.allowSharing = allowSharing;
    }

    public boolean hasQuestions() {
        return hasQuestions;
    }

    public void setHasQuestions(boolean hasQuestions) {
        this.hasQuestions = hasQuestions;
    }

    public boolean hasPdfTickets() {
        return hasPdfTickets;
    }

    public void setHasPdfTickets(boolean hasPdfTickets) {
        this.hasPdfTickets = hasPdfTickets;
    }

    /**
     * Reads the same flag that setGiftOrder writes and that isGiftTicketClaimed tests.
     */
    public boolean isGiftTicket() {
        return isGiftOrder;
    }

    public void setGiftOrder(boolean isGiftTicket) {
        this.isGiftOrder = isGiftTicket;
    }

    /**
     * One attendee line of the order: a name, a status, a quantity and the barcodes issued for it.
     */
    public static class Attendee {

        /**
         * Starts empty and can only grow through addBarcode, so getBarcodes never returns null,
         * and the counting loops depend on that.
         */
        private List<Barcode> barcodes = new ArrayList<>();
        private String id;
        private String firstName;
        private String lastName;
        private String eventDate;
        /**
         * Read only by the quantity-sum fallback in getValidTicketQuantity.
         */
        private int quantity;
        private OrderStatus orderStatus;
        private String assignedSeatingJSON;
        private String ticketName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFirstName() {
            return firstName;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public String getTicketName() {
            return ticketName;
        }

        public void setTicketName(String ticketName) {
            this.ticketName = ticketName;
        }

        public List<Barcode> getBarcodes() {
            return barcodes;
        }

        public void addBarcode(Barcode barcode) {
            this.barcodes.add(barcode);
        }

        public String getEventDate() {
            return eventDate;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setEventDate(String eventDate) {
            this.eventDate = eventDate;
        }

        public OrderStatus getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(OrderStatus orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getAssignedSeatingJSON() {
            return assignedSeatingJSON;
        }

        public void setAssignedSeatingJSON(String assignedSeatingJSON) {
            this.assignedSeatingJSON = assignedSeatingJSON;
        }

        /**
         * A single scannable ticket, identified by id. Its status decides whether it counts toward
         * the valid ticket quantity.
         */
        public static class Barcode {

            public enum BarcodeStatus {
                UNUSED, USED, REFUNDED
            }

            private String id;
            private BarcodeStatus status;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public BarcodeStatus getStatus() {
                return status;
            }

            public void setStatus(BarcodeStatus status) {
                this.status = status;
            }

        }
    }

}
