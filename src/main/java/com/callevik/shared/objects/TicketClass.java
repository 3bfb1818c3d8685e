/*
 * Models one ticket type of an event as mapped from JSON by Gson, with its quantities, cost, sale
 * dates, visibility flags, variants and sales channels. Several getters replace a missing value
 * with a default, such as an empty name, the UNKNOWN status or an empty channel list, so callers
 * need not null-check them. Identity rests on the id alone: equals and hashCode compare only
 * ticketClassId. checkProperlyExpanded rejects an instance whose sales end date is missing.
 */
package com.callevik.shared.objects;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import com.callevik.shared.api.transport.HasExpansions;
import com.callevik.shared.utilities.DoNotSerialize;
import com.callevik.shared.utilities.GsonParcelable;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class TicketClass extends GsonParcelable implements HasExpansions, ApiObject {

    /**
     * Matches the "concierge" key of mConcierge; nothing in this class reads the constant.
     */
    public transient static final String EXPANSIONS = "concierge";

    public enum OnSaleStatus {
        AVAILABLE, UNAVAILABLE, UNKNOWN, NOT_YET_ON_SALE, HIDDEN, SOLD_OUT
    }

    /**
     * The JSON values are the lowercase keys "online" and "atd", not the constant names.
     */
    public enum SalesChannel {
        @SerializedName("online") ONLINE,
        @SerializedName("atd") ATD
    }

    public static final Parcelable.Creator CREATOR = new Creator<>(TicketClass.class);

    @SerializedName("id")
    @DoNotSerialize
    protected String ticketClassId;

    @SerializedName("name")
    protected String name;

    @SerializedName("description")
    protected String description;

    @SerializedName("hide_description")
    protected boolean mHideDescription;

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
     * Filled from "quantity_total", so getQuantity returns the total quantity; maximumQuantity and
     * maximumQuantityPerOrder come from separate keys.
     */
    @SerializedName("quantity_total")
    protected int quantity;

    @SerializedName("resource_uri")
    @DoNotSerialize
    protected String mResourceUri;

    @SerializedName("quantity_sold")
    @DoNotSerialize
    protected int mQuantitySold;

    @SerializedName("maximum_quantity_per_order")
    protected int maximumQuantityPerOrder;

    @SerializedName("on_sale_status")
    protected OnSaleStatus onSaleStatus;

    @SerializedName("include_fee")
    protected boolean includeFee;

    /**
     * Starts as an empty list, so an instance built in code has no null variants; isMultiVariant
     * still checks for null.
     */
    @SerializedName("variants")
    protected List<TicketClassVariant> variants = new ArrayList<>();

    @SerializedName("concierge")
    ConciergeTicketClassData mConcierge;

    /**
     * Kept as the raw JSON string, not parsed into a Date like the other sale fields.
     */
    @SerializedName("sales_start_after")
    @Nullable
    String mSalesStartAfter;

    @SerializedName("sales_channels")
    protected List<SalesChannel> mSalesChannels;

    @SerializedName("sales_start")
    @Nullable
    Date mSalesStart;

    /**
     * Annotated non-null, but it is filled only from JSON or setSalesEnd; checkProperlyExpanded is
     * what enforces its presence.
     */
    @SerializedName("sales_end")
    @NonNull
    Date mSalesEnd;

    /**
     * Only stored here; nothing in this class uses it or the two auto-hide dates to decide
     * visibility.
     */
    @SerializedName("auto_hide")
    boolean mAutoHide;

    @SerializedName("auto_hide_before")
    @Nullable
    Date mAutoHideBefore;

    @SerializedName("auto_hide_after")
    @Nullable
    Date mAutoHideAfter;

    @SerializedName("hidden")
    boolean mHidden;

    public String getTicketClassId() {
        return ticketClassId;
    }

    public void setTicketClassId(String ticketClassId) {
        this.ticketClassId = ticketClassId;
    }

    @NonNull
    public String getName() {
        // A missing name reads as the empty string, never null.
        return name == null ? "" : name;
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

    /**
     * Quantity sold has no other setter, so outside tests it comes only from the JSON.
     */
    @VisibleForTesting
    public void setQuantitySold(int quantitySold) {
        mQuantitySold = quantitySold;
    }

    /**
     * No setter exists for the per-order limit, so it comes only from the JSON.
     */
    public int getMaximumQuantityPerOrder() {
        return maximumQuantityPerOrder;
    }

    @NonNull
    public OnSaleStatus getOnSaleStatus() {
        // A status absent from the JSON reads as UNKNOWN instead of null, so a switch on the
        // result needs no null case.
        return onSaleStatus == null ? OnSaleStatus.UNKNOWN : onSaleStatus;
    }

    public void setOnSaleStatus(OnSaleStatus onSaleStatus) {
        this.onSaleStatus = onSaleStatus;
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

    @Nullable
    public ConciergeTicketClassData getConcierge() {
        return mConcierge;
    }

    public void setConcierge(ConciergeTicketClassData concierge) {
        mConcierge = concierge;
    }

    @NonNull
    public List<SalesChannel> getSalesChannels() {
        // The empty fallback is Collections.emptyList(), which is immutable, so callers must not
        // add to the result; when a list is set, that stored list itself is returned.
        return (mSalesChannels == null) ? Collections.emptyList() : mSalesChannels;
    }

    public void setSalesChannels(List<SalesChannel> salesChannels) {
        mSalesChannels = salesChannels;
    }

    public boolean isHideDescription() {
        return mHideDescription;
    }

    public void setHideDescription(boolean hideDescription) {
        this.mHideDescription = hideDescription;
    }

    @Nullable
    public String getSalesStartAfter() {
        return mSalesStartAfter;
    }

    public void setSalesStartAfter(@Nullable String salesStartAfter) {
        mSalesStartAfter = salesStartAfter;
    }

    @NonNull
    public Date getSalesEnd() {
        return mSalesEnd;
    }

    public void setSalesEnd(@NonNull Date salesEnd) {
        mSalesEnd = salesEnd;
    }

    @Nullable
    public Date getSalesStart() {
        return mSalesStart;
    }

    public void setSalesStart(@NonNull Date salesStart) {
        mSalesStart = salesStart;
    }

    public boolean isHidden() {
        return mHidden;
    }

    public void setHidden(boolean hidden) {
        this.mHidden = hidden;
    }

    public boolean isAutoHide() {
        return mAutoHide;
    }

    public void setAutoHide(boolean autoHide) {
        mAutoHide = autoHide;
    }

    @Nullable
    public Date getAutoHideBefore() {
        return mAutoHideBefore;
    }

    public void setAutoHideBefore(@Nullable Date autoHideBefore) {
        mAutoHideBefore = autoHideBefore;
    }

    @Nullable
    public Date getAutoHideAfter() {
        return mAutoHideAfter;
    }

    public void setAutoHideAfter(@Nullable Date autoHideAfter) {
        mAutoHideAfter = autoHideAfter;
    }

    //////////////////////////////////////
    // Equality checks

    @Override
    public boolean equals(Object o) {
        // IF it's the same, then return
        if (this == o) {
            return true;
        }

        // IF it's not the same type, then don't match
        if (!(o instanceof TicketClass)) {
            return false;
        }

        // ELSE it's the same type, so compare the IDs
        TicketClass that = (TicketClass)o;
        // An object without an id is equal only to itself.
        return this.ticketClassId != null && this.ticketClassId.equals(that.ticketClassId);
    }

    /**
     * Because equality uses only the id, two instances with id "A" but different names compare and
     * hash alike, so a HashSet keeps just the first one added.
     */
    @Override
    public int hashCode() {
        // Must agree with equals, so an object without an id uses its identity hash.
        return ticketClassId == null ? System.identityHashCode(this) : ticketClassId.hashCode();
    }

    //////////////////////////////////////
    // Pretty print

    @Override
    public String toString() {
        // Both parts come from getters, so an instance with no id and no name prints as
        // "<TicketClass null >".
        return String.format("<%s %s %s>", this.getClass().getSimpleName(), this.getTicketClassId(), this.getName());
    }

    public boolean isMultiVariant() {
        // Two or more variants count as multi-variant; an empty list, a single variant or a null
        // list gives false.
        return variants != null && variants.size() >= 2;
    }

    @Override
    public void checkProperlyExpanded(boolean thisIsInList) throws ExpansionException {
        // Only the sales end date is checked; the exception names this instance and the missing
        // "sales_end" key.
        if(mSalesEnd == null) {
            throw new ExpansionException(this, "sales_end");
        }
    }

    @Override
    public String getPublicObjectId() {
        // The public id is the ticketClassId, which can be null for an instance built in code
        // without one.
        return ticketClassId;
    }
}
