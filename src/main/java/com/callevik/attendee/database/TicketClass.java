/*
 * Holds one ticket type of an event as Gson maps it from JSON: its name, price, quantity limits,
 * on-sale status, sales channels, price variants and optional concierge data. It extends
 * GsonParcelable and exposes CREATOR so instances can travel in Android parcels. Identity is the
 * ticket class id alone, which keeps equals and hashCode consistent for use in sets and maps. Most
 * accessors return the raw field, so values absent from the JSON come back as null, 0 or false.
 */
package com.callevik.attendee.database;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import com.callevik.attendee.utils.DoNotSerialize;
import com.callevik.utilities.GsonParcelable;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TicketClass extends GsonParcelable {

    /**
     * Static and transient, so Gson never treats it as a field; its value matches the JSON key of
     * the concierge field.
     */
    public static final transient String EXPANSIONS = "concierge";

    /**
     * Gson reads "online" as ONLINE and "atd" as ATD.
     */
    public enum SalesChannel {
        @SerializedName("online") ONLINE,
        @SerializedName("atd") ATD
    }

    /**
     * These constants have no SerializedName, so Gson matches them by constant name; the JSON
     * string "SOLD_OUT" becomes SOLD_OUT.
     */
    public enum OnSaleStatus {
        AVAILABLE,
        UNAVAILABLE,
        UNKNOWN,
        NOT_YET_ON_SALE,
        HIDDEN,
        SOLD_OUT;
    }

    @SerializedName("id")
    @DoNotSerialize
    protected String ticketClassId;

    @SerializedName("name")
    protected String name;

    @SerializedName("description")
    protected String description;

    @SerializedName("cost")
    protected Price cost;

    @SerializedName("donation")
    protected boolean donation;

    @SerializedName("free")
    protected boolean free;

    @SerializedName("minimum_quantity")
    protected int minimumQuantity;

    @SerializedName("maximum_quantity")
    protected int maximumQuantity;

    @SerializedName("event_id")
    @DoNotSerialize
    protected String eventId;

    /**
     * The JSON key quantity_total lands here, and getQuantity returns it.
     */
    @SerializedName("quantity_total")
    protected int quantity;

    @DoNotSerialize
    @SerializedName("quantity_sold")
    protected int mQuantitySold;

    @DoNotSerialize
    @SerializedName("resource_uri")
    protected String mResourceUri;

    @SerializedName("maximum_quantity_per_order")
    protected int maximumQuantityPerOrder;

    @SerializedName("on_sale_status")
    protected OnSaleStatus onSaleStatus;

    @SerializedName("include_fee")
    protected boolean includeFee;

    /**
     * Starts as an empty list, though Gson may overwrite it with whatever the JSON holds;
     * isMultiVariant still guards against null.
     */
    @SerializedName("variants")
    protected List<TicketClassVariant> variants = new ArrayList<>();

    @SerializedName("concierge")
    ConciergeTicketClassData mConcierge;

    public String getTicketClassId() {
        return ticketClassId;
    }

    public void setTicketClassId(String ticketClassId) {
        this.ticketClassId = ticketClassId;
    }

    @Nullable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Nullable
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Nullable
    public Price getCost() {
        return cost;
    }

    public void setCost(Price cost) {
        this.cost = cost;
    }

    public boolean isDonation() {
        return donation;
    }

    public void setDonation(boolean donation) {
        this.donation = donation;
    }

    public boolean isFree() {
        return free;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public int getMinimumQuantity() {
        return minimumQuantity;
    }

    public void setMinimumQuantity(int minimumQuantity) {
        this.minimumQuantity = minimumQuantity;
    }

    public int getMaximumQuantity() {
        return maximumQuantity;
    }

    public void setMaximumQuantity(int maximumQuantity) {
        this.maximumQuantity = maximumQuantity;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getResourceUri() {
        return mResourceUri;
    }

    public int getQuantitySold() {
        return mQuantitySold;
    }

    @VisibleForTesting
    public void setQuantitySold(int quantitySold) {
        mQuantitySold = quantitySold;
    }

    public int getMaximumQuantityPerOrder() {
        return maximumQuantityPerOrder;
    }

    public OnSaleStatus getOnSaleStatus() {
        return onSaleStatus;
    }

    public boolean isIncludeFee() {
        return includeFee;
    }

    public void setIncludeFee(boolean includeFee) {
        this.includeFee = includeFee;
    }

    public List<TicketClassVariant> getVariants() {
        return variants;
    }

    /**
     * Null when the JSON has no sales_channels; getSalesChannels turns that into an empty list.
     */
    @SerializedName("sales_channels")
    protected List<SalesChannel> mSalesChannels;

    @Nullable
    public ConciergeTicketClassData getConcierge() {
        return mConcierge;
    }

    public void setConcierge(ConciergeTicketClassData concierge) {
        mConcierge = concierge;
    }

    /**
     * Raw-typed creator that rebuilds a TicketClass through GsonParcelable when the object is
     * unparcelled.
     */
    public static final Parcelable.Creator CREATOR = new GsonParcelable.Creator<>(TicketClass.class);

    @NonNull
    public List<SalesChannel> getSalesChannels() {
        // Never returns null. A missing list yields an immutable empty list, so callers must not
        // add to the result in that case.
        return mSalesChannels != null ? mSalesChannels : Collections.<SalesChannel>emptyList();
    }

    public void setSalesChannels(List<SalesChannel> salesChannels) {
        mSalesChannels = salesChannels;
    }

    /**
     * Identity is the ticket class id alone; an object without an id is equal only to itself.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TicketClass)) return false;

        TicketClass that = (TicketClass)o;
        return ticketClassId != null && ticketClassId.equals(that.ticketClassId);
    }

    /**
     * Uses the same id as equals. Every object without an id hashes to 0, which stays consistent
     * because such objects are equal only to themselves.
     */
    @Override
    public int hashCode() {
        return ticketClassId != null ? ticketClassId.hashCode() : 0;
    }

    /**
     * Produces text such as <TicketClass 42 General Admission>; a missing id or name prints as
     * null.
     */
    @Override
    public String toString() {
        return String.format("<%s %s %s>",
                getClass().getSimpleName(),
                getTicketClassId(),
                getName());
    }

    /**
     * True for two or more variants; one variant or none counts as single-variant.
     */
    public boolean isMultiVariant() {
        return variants != null && variants.size() >= 2;
    }
}
