/*
 * Describes one line of a refund request: the event and order it belongs to, how many items and
 * what amount are asked back, and optional details and item type. Fields are filled by Gson or
 * through the setters, and the object is parcelable through its parent. checkProperlyExpanded
 * requires only the event id and the requested amount. The id, which is also returned as the
 * public object id, may be null.
 */
package com.callevik.shared.objects;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.callevik.shared.api.transport.HasExpansions;
import com.callevik.shared.utilities.GsonParcelable;
import com.google.gson.annotations.SerializedName;

public class RefundItem extends GsonParcelable implements ApiObject, HasExpansions {

    public static final Parcelable.Creator CREATOR = new Creator<>(RefundItem.class);

    /**
     * Not annotated or checked, so both this getter and getPublicObjectId can return null.
     */
    @SerializedName("id")
    String mRefundItemId;

    @SerializedName("details")
    @Nullable
    String mDetails;

    @SerializedName("event_id")
    @NonNull
    String mEventId;

    @SerializedName("item_type")
    @Nullable
    String mItemType;

    @SerializedName("order_id")
    @NonNull
    String mOrderId;

    /**
     * A primitive, so it is never null and reads 0 when not set.
     */
    @SerializedName("quantity_requested")
    @NonNull
    int mQuantityRequested;

    @SerializedName("amount_requested")
    @NonNull
    Price mAmountRequested;

    public String getRefundItemId() {
        return mRefundItemId;
    }

    public void setRefundItemId(final String refundItemId) {
        mRefundItemId = refundItemId;
    }

    @Nullable
    public String getDetails() {
        return mDetails;
    }

    public void setDetails(@Nullable final String details) {
        mDetails = details;
    }

    @NonNull
    public String getEventId() {
        return mEventId;
    }

    public void setEventId(@NonNull final String eventId) {
        mEventId = eventId;
    }

    @Nullable
    public String getItemType() {
        return mItemType;
    }

    public void setItemType(@Nullable final String itemType) {
        mItemType = itemType;
    }

    @Nullable
    public String getOrderId() {
        return mOrderId;
    }

    public void setOrderId(@NonNull final String orderId) {
        mOrderId = orderId;
    }

    @NonNull
    public int getQuantityRequested() {
        return mQuantityRequested;
    }

    public void setQuantityRequested(@NonNull final int quantityRequested) {
        mQuantityRequested = quantityRequested;
    }

    @NonNull
    public Price getAmountRequested() {
        return mAmountRequested;
    }

    public void setAmountRequested(@NonNull final Price price) {
        mAmountRequested = price;
    }

    @Override
    public void checkProperlyExpanded(boolean inList) throws ExpansionException {
        // Only these two fields are enforced; the order id, quantity and optional fields are not
        // checked here.
        if (mEventId == null ) {
            throw new ExpansionException(this, "event_id");
        }
        if (mAmountRequested == null) {
            throw new ExpansionException(this, "amount_requested");
        }
    }

    @Override
    public String getPublicObjectId() {
        return mRefundItemId;
    }
}
