/*
 * Gson-mapped venue with a name, id, address and resource URI, made parcelable through
 * GsonParcelable. getDisplayAddress joins the address parts that are present into one line for
 * display. checkProperlyExpanded, from HasExpansions, rejects a venue whose address did not
 * arrive.
 */
package com.callevik.attendee.database;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.callevik.attendee.api.HasExpansions;
import com.callevik.attendee.utils.DoNotSerialize;
import com.callevik.ngapi.objects.NgapiObject;
import com.callevik.utilities.GsonParcelable;
import com.google.gson.annotations.SerializedName;

public class Venue extends GsonParcelable implements HasExpansions, NgapiObject {
    public static final String EXPANSIONS = "none";
    /**
     * Parcelable needs a public static CREATOR. This one is the generic GsonParcelable creator
     * bound to Venue.class.
     */
    public static final Parcelable.Creator CREATOR = new GsonParcelable.Creator<Venue>(Venue.class);

    @SerializedName("name")
    protected String name;

    @SerializedName("id")
    protected String venueId;

    @SerializedName("address")
    protected VenueAddress address;

    @DoNotSerialize
    @SerializedName("resource_uri")
    protected String resourceUri;

    public String getDisplayAddress() {
        // Each non-empty part is appended and followed by one space, so the result keeps a
        // trailing space. For example, with street "1 Main St" and city "Oslo" set, the result is
        // "1 Main St Oslo ". A null address gives the empty string, and the country is never
        // included.
        StringBuilder sb = new StringBuilder(100);
        if(address != null) {
            if(!TextUtils.isEmpty(address.getField1())) {
                sb.append(address.getField1()).append(" ");
            }

            if(!TextUtils.isEmpty(address.getField2())) {
                sb.append(address.getField2()).append(" ");
            }

            if(!TextUtils.isEmpty(address.getCity())) {
                sb.append(address.getCity()).append(" ");
            }

            if(!TextUtils.isEmpty(address.getRegion())) {
                sb.append(address.getRegion()).append(" ");
            }

            if(!TextUtils.isEmpty(address.getPostalCode())) {
                sb.append(address.getPostalCode()).append(" ");
            }
        }
        return sb.toString();
    }

    @Nullable
   public String getName() {
       return name;
   }

    public void setName(String name) {
        this.name = name;
    }

    @NonNull
    public VenueAddress getAddress() {
        return address;
    }

    public void setAddress(VenueAddress address) {
        this.address = address;
    }

    @Override
    @Nullable
    public String getPublicObjectId() {
        return venueId;
    }

    @Nullable
    public String getResourceUri() { return resourceUri; }

    @Override
    public void checkProperlyExpanded(boolean isForList) throws ExpansionException {
        // Fails the same way for lists and single objects, because isForList is not consulted.
        // Name, id and resource URI are not checked.
        if (address == null) {
            throw new ExpansionException(this, "address");
        }
    }
}
