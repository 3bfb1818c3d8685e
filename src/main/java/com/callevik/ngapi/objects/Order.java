/*
 * Holds one ticket order as a mutable data object: event and organizer details, display flags, and
 * a list of attendees that each carry their own barcodes. Setters fill it field by field, while
 * addAttendee and Attendee.addBarcode grow the nested lists. getValidTicketQuantity derives a
 * ticket count from that nested data and keeps the result in validTicketQuantity. It calls
 * isGiftTicketClaimed to choose between summing attendee quantities and counting barcodes. Apart
 * from setEventLogo, no setter checks or converts its input.
 */
package com.callevik.ngapi.objects;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class Order {
	
	/**
	 * Status is stored per attendee. Only STARTED, ATTENDING and ATTENDED count in the ticket
	 * counts below; every other status is ignored there.
	 */
	public enum OrderStatus
	{STARTED, PENDING, ATTENDING, ATTENDED, REFUNDED, DECLINDED, ABANDONED, DELETED}
	
	public enum EventTerminology
	{TICKETS, REGISTRATIONS}
			
	private int orderId;	
    private long eventId;
    private String organizerEmail;    
    private String organizerName;
    private String organizerId;
    
    private boolean isPaid;
    private boolean hasQuestions;
    private boolean isGiftOrder;
    
    private String eventLogo;
    private String eventName;
    private String eventStartDate;
    private String eventEndDate;

    private int hideEventStartDate;
    private int hideEventEndDate;
    
    private Venue venue;
    private int showMap;
    
    private String timeZone;
    
    private EventTerminology terminology;
    
    private int allowSharing;
    
    private boolean hasPdfTickets;
    
    /**
     * Starts empty rather than null, so the loops below can iterate it without a check.
     * getAttendees returns this same list.
     */
    private List<Attendee>attendees = new ArrayList<Attendee>();
    
    /**
     * -1 means the count has not been computed yet. getValidTicketQuantity overwrites it with a
     * barcode count, and any value of 0 or less sends the next call back through the calculation.
     */
    private int validTicketQuantity = -1;
    
    private boolean isNew;
    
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
	
	public void setOrganizerName(String organizerName){
		this.organizerName= organizerName;		
	}
	public String getOrganizerName(){
		return organizerName;
	}
	
	public boolean isPaid() {
		return isPaid;
	}
	public void setIsPaid(boolean isPaid) {
		this.isPaid = isPaid;
	}

	
	public String getEventLogo() {
		return eventLogo;
	}
	public void setEventLogo(String eventLogo) {
		
		// A literal "null" string is stored as a real null, so callers can test the logo with a
		// plain null check.
		if(TextUtils.equals(eventLogo, "null")){
			this.eventLogo = null;
		}
		else{			
			this.eventLogo = eventLogo;
		}
		
	}

	public int getValidTicketQuantity() {
		
		// A positive stored value is returned as is, so attendees or barcodes added after the
		// first positive result do not change it.
		if(this.validTicketQuantity > 0) {
			return this.validTicketQuantity;
			
		} else {
			
			// An unclaimed gift order has no barcodes yet, so the attendee quantities are summed instead
			if(!isGiftTicketClaimed() && attendees != null && attendees.size() > 0) {
				
				// For example, an unclaimed gift order with attendees of quantity 2 and 3 returns
				// 5. Nothing is stored on this path.
				int quantity = 0;
				for(Attendee attendee : attendees) {
					quantity += attendee.getQuantity();
				}
				
				return quantity;
			} else {	
	
		
				// Counts barcodes instead: each UNUSED or USED barcode of an attendee whose status
				// is STARTED, ATTENDING or ATTENDED adds one. An ATTENDING attendee with UNUSED,
				// USED and REFUNDED barcodes gives 2. A gift order with no attendees also lands
				// here and yields 0.
				validTicketQuantity = 0;
				List<Attendee> attendees  = getAttendees();
				for(Attendee attendee : attendees) {
					if(attendee.getOrderStatus() == OrderStatus.ATTENDING || attendee.getOrderStatus() == OrderStatus.ATTENDED
							|| attendee.getOrderStatus() == OrderStatus.STARTED) {
						for(Attendee.Barcode barcode : attendee.getBarcodes()) {
							if(barcode.getStatus() == Attendee.Barcode.BarcodeStatus.UNUSED || barcode.getStatus() == Attendee.Barcode.BarcodeStatus.USED) {
								validTicketQuantity++;
							}
						}	 
					}		
				}
				
				return validTicketQuantity;
			}
		}
		
		
	}
	
	
	/**
	 * Any order that is not a gift counts as claimed. A gift order counts as claimed once at least
	 * one STARTED, ATTENDING or ATTENDED attendee holds a barcode of any status, including
	 * REFUNDED. With no attendees or no such barcodes it returns false.
	 */
	public boolean isGiftTicketClaimed() {
		if(isGiftOrder) {
			int numberOfTicket = 0;				
			List<Attendee> attendees  = getAttendees();
			for(Attendee attendee : attendees) {
				if(attendee.getOrderStatus() == OrderStatus.ATTENDING || attendee.getOrderStatus() == OrderStatus.ATTENDED
						|| attendee.getOrderStatus() == OrderStatus.STARTED) {
					numberOfTicket += attendee.getBarcodes().size();}
				}
			return (numberOfTicket > 0);
		}
		return true;
		}
	
	public List<Attendee> getAttendees() {
		return attendees;
		}
	
	public void addAttendee(Attendee attendee) {
		this.attendees.add(attendee);
	}
	
	public String getEventStartDate() {
		return eventStartDate;
	}
	public void setEventStartDate(String eventDate) {
		this.eventStartDate = eventDate;
	}
	public String getEventEndDate() {
		return eventEndDate;
	}
	public void setEventEndDate(String eventEndDate) {
		this.eventEndDate = eventEndDate;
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
	public Venue getVenue() {
		return venue;
	}
	public void setVenue(Venue venue) {
		this.venue = venue;
	}
	
	public int getShowMap() {
		return showMap;
	}
	public void setShowMap(int show_map) {
		this.showMap = show_map;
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
	
	public boolean isGiftTicket() {
		return isGiftOrder;
	}
	public void setGiftOrder(boolean isGiftTicket) {
		this.isGiftOrder = isGiftTicket;
	}
	
	public boolean isNew() {
		return isNew;
	}
	
	public void setNew(boolean newOrder) {
		this.isNew = newOrder;
	}
	
	/**
	 * One line of the order: a named holder with a ticket name, a quantity that is summed for
	 * unclaimed gift orders, and the barcodes issued so far, which start as an empty list.
	 */
	public static class Attendee
	{
		private String firstName;
		private String lastName;
		private String ticketName;
		private String eventDate;
		private List<Barcode>barcodes = new ArrayList<Barcode>();
		private int quantity;
		private OrderStatus orderStatus;
		private String id;
		private String assignedSeatingJSON;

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
		public void setTicketName(String ticketType) {
			this.ticketName = ticketType;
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
		 * A single ticket code; getValidTicketQuantity counts it only when its status is UNUSED or
		 * USED.
		 */
		public static class Barcode
		{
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


			public static enum BarcodeStatus 
			{UNUSED,USED,REFUNDED}
		}
	}
	

	
}
