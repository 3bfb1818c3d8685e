/*
 * Represents an order from the API with its id, buyer email and name; Gson deserializes it and
 * GsonParcelable parcels it. It builds a display name the same way DestinationAttendee does, and
 * its expansion check accepts anything.
 */
package com.callevik.attendee.objects;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.callevik.shared.api.transport.HasExpansions;
import com.callevik.shared.objects.ApiObject;
import com.callevik.shared.utilities.GsonParcelable;
import com.google.gson.annotations.SerializedName;

public class DestinationOrder extends GsonParcelable implements ApiObject, HasExpansions {
    
    public static final Parcelable.Creator CREATOR = new GsonParcelable.Creator<>(DestinationOrder.class);

    @SerializedName("id")
    String mOrderId;

    @SerializedName("email")
    String mEmail;

    @SerializedName("first_name")
    String mFirstName;

    @SerializedName("last_name")
    String mLastName;

    @NonNull
    public String getDisplayName() {
        // First and last name are joined with a space and fall back to the email when both are
        // empty. For example, an empty first name with last name "Lee" gives "Lee". When all three
        // are null the result is "null", because appending a null String writes that text.
        final StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(mFirstName)) {
            builder.append(mFirstName);
            builder.append(" ");
        }
        if (!TextUtils.isEmpty(mLastName)) {
            builder.append(mLastName);
        }
        if (builder.length() == 0) {
            builder.append(mEmail);
        }
        return builder.toString().trim();
    }

    @Override
    public String getPublicObjectId() {
        // The order id doubles as the public object id.
        return mOrderId;
    }

    public String getOrderId() {
        return mOrderId;
    }

    public String getEmail() {
        return mEmail;
    }

    /**
     * Nothing needs to be expanded for an order.
     */
    @Override
    public void checkProperlyExpanded(boolean inList) throws ExpansionException {

    }
}
