package com.callevik.attendee.objects;

import java.io.Serializable;

/**
 * Class that present the ticket types for an event.
 */
public class TicketType implements Comparable<TicketType>, Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Mofo ticket types have different ticket types such as:
     * <ul>
     * <li>NOT_STARTED: time or event is not yet ready to be purchased</li>
     * <li>ON_SALE: currently available to be purchased</li>
     * <li>SOLD_OUT: none left to be purchased</li>
     * <li>ENDED: sales time has ended</li>
     * </ul>
     */
    public static enum Status {
        NOT_STARTED, ON_SALE, SOLD_OUT, ENDED;

        /**
         * Singular routine that can be called to look up the status codes
         * and figure out which status object is appropriate for the detail.
         *
         * @param statusCode from the server that needs to be mapped.
         * @return status object that best represents it, defaults as ON_SALE
         * is the value does not fit any expection constraints.
         */
        public static Status fromCode(final int statusCode) {
            // Code 10 and every unknown code map to ON_SALE, so an unrecognised code from the
            // server is treated as purchasable.
            switch(statusCode) {
                case 1:
                    return NOT_STARTED;
                case 30:
                    return SOLD_OUT;
                default:
                // The default label falls through into case 10, so both return ON_SALE.
                case 10:
                    return ON_SALE;
                case 40:
                    return ENDED;
            }
        }
    }

    protected String id;
    protected String type;
    protected String cost;
    protected int orderLimit;
    protected int orderMinimum;
    protected boolean deleted;
    protected boolean isDonation;
    protected int sorting;
    protected String description;
    protected String costBeforeDiscount;
    protected long timeToStartSales;
    protected Status status;
    protected boolean forSale;
    protected int quantitySold;
    protected int quantityTotal;

    @Override
    public String toString() {
        return "TicketType <" + getType() + ">";
    }

    @Override
    public int compareTo(final TicketType another) {
        // Subtraction can overflow for sorting values far apart in sign and size, which would flip
        // the order; small values sort ascending.
        return this.sorting - another.getSorting();
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(final Status status) {
        this.status = status;
    }

    public int getSorting() {
        return sorting;
    }

    public void setSorting(final int sorting) {
        this.sorting = sorting;
    }

    public int getQuantitySold() {
        return quantitySold;
    }

    public void setQuantitySold(final int quantitySold) {
        this.quantitySold = quantitySold;
    }

    public int getQuantityTotal() {
        return quantityTotal;
    }

    public void setQuantityTotal(final int quantityTotal) {
        this.quantityTotal = quantityTotal;
    }

    public String getId() {
        return id;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public int getOrderMinimum() {
        return orderMinimum;
    }

    public void setOrderMinimum(final int order_minimum) {
        this.orderMinimum = order_minimum;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(final String cost) {
        this.cost = cost;
    }

    public int getOrderLimit() {
        return orderLimit;
    }

    public void setOrderLimit(final int orderLimit) {
        this.orderLimit = orderLimit;
    }

    public String getType() {
        return type;
    }

    public void setType(final String type) {
        this.type = type;
    }

    public boolean isDonation() {
        return isDonation;
    }

    public void setDonation(final boolean isDonation) {
        this.isDonation = isDonation;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public String getCostBeforeDiscount() {
        return costBeforeDiscount;
    }

    public void setCostBeforeDiscount(final String costBeforeDiscount) {
        this.costBeforeDiscount = costBeforeDiscount;
    }

    public long getTimeToStartSales() {
        return timeToStartSales;
    }

    public void setTimeToStartSales(final long timeToStartSales) {
        this.timeToStartSales = timeToStartSales;
    }

    public boolean isForSale() {
        return forSale;
    }

    public void setForSale(final boolean forSale) {
        this.forSale = forSale;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TicketType)) return false;

        TicketType that = (TicketType) o;

        // Identity is the id alone, so two types with the same id but different prices are equal;
        // a null id throws here.
        return id.equals(that.id);
    }

    @Override
    public int hashCode() {
        // Consistent with equals; a null id throws.
        return id.hashCode();
    }
}
