/*
 * Describes one kind of ticket for an event: price strings, sale start, quantity limits, sort
 * position and sale status. Instances order by the sorting field through compareTo, while equals
 * and hashCode use only id. Because of that, id must be set before an instance is compared or put
 * into a hash-based collection. Status.fromCode turns a numeric status code into an enum value.
 */
package com.callevik.ngapi.objects;

import java.io.Serializable;

public class TicketType implements Comparable<TicketType>, Serializable {
	private static final long serialVersionUID = 1L;
	
	protected String id;
	protected String type;
	protected String cost;
	
	protected String description;
	
	protected long timeToStartSales;
	protected int quantityTotal;
	protected int quantitySold;
	
	protected boolean deleted;
	
	protected boolean isDonation;
	
	protected int sorting;
	protected int orderMinimum;
	protected int orderLimit;
	
	protected boolean forSale;
	
	protected Status status;
	
	protected String costBeforeDiscount;

    @Override
    public String toString() {
        return "TicketType <" + getType() + ">";
    }

    @Override
	public int compareTo(TicketType another) {
		// Sorts ascending by sorting: a type with sorting 2 comes before one with 5, since 2 - 5
		// is negative. Two types with the same sorting compare as 0 even when their ids differ.
		return sorting - another.getSorting();
	}

	public Status getStatus() {
		return status;
	}
	public void setStatus(Status status) {
		this.status = status;
	}


	public int getSorting() {
		return sorting;
	}
	public void setSorting(int sorting) {
		this.sorting = sorting;
	}


	public int getQuantitySold() {
		return quantitySold;
	}

	public void setQuantitySold(int quantity_sold) {
		quantitySold = quantity_sold;
	}

	public int getQuantityTotal() {
		return quantityTotal;
	}

	public void setQuantityTotal(int quantity_total) {
		quantityTotal = quantity_total;
	}
	
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getOrderMinimum() {
		return orderMinimum;
	}
	
	public void setOrderMinimum(int order_minimum) {
		orderMinimum = order_minimum;
	}
	
	public String getCost() {
		return cost;
	}
	
	public void setCost(String cost) {
		this.cost = cost;
	}
	
	public int getOrderLimit() {
		return orderLimit;
	}
	
	public void setOrderLimit(int orderLimit) {
		this.orderLimit = orderLimit;
	}
	
	public String getType() {
		return type;
	}
	
	public void setType(String type) {
		this.type = type;
	}

	
	public boolean isDonation() {
		return isDonation;
	}


	public void setDonation(boolean isDonation) {
		this.isDonation = isDonation;
	}
	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
	
	public String getCostBeforeDiscount() {
		return costBeforeDiscount;
	}


	public void setCostBeforeDiscount(String costBeforeDiscount) {
		this.costBeforeDiscount = costBeforeDiscount;
	}
	
	
	public long getTimeToStartSales() {
		return timeToStartSales;
	}
	public void setTimeToStartSales(long timeToStartSales) {
		this.timeToStartSales = timeToStartSales;
	}

	public boolean isForSale() {
		return forSale;
	}
	public void setForSale(boolean forSale) {
		this.forSale = forSale;
	}
	
	public static enum Status
	{
		NOT_STARTED, ON_SALE, SOLD_OUT, ENDED
		;
		/**
		 * Codes 1, 10, 30 and 40 map to the four states. Any other code, such as 20 or 0, falls
		 * back to ON_SALE.
		 */
		public static Status fromCode(int code) {
			
			Status status;
			switch (code) {
				case 1:
					status = Status.NOT_STARTED;
					break;
				case 10:
					status = Status.ON_SALE;
					break;
				case 30:
					status = Status.SOLD_OUT;
					break;
				case 40:
					status = Status.ENDED;
					break;
				default:
					status = Status.ON_SALE;
					break;
			}
			
			return status;
		}
	}
	
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		} else if (!(obj instanceof TicketType)) {
			return false;
		} else {
			TicketType that = (TicketType) obj;
			// Equality depends only on id; type, cost and every other field are ignored. A null id
			// here throws NullPointerException.
			return this.id.equals(that.id);
		}
	}
	
	@Override
	public int hashCode() {
		// Hashes only id to stay consistent with equals, and it throws as well when id is null.
		return id.hashCode();
	}
	
}
