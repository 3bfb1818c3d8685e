/*
 * Holds a venue record mapped from JSON through Gson field names and passed between activities as
 * a Parcelable through the Gson-based creator. getFullDisplayString puts the name in front of the
 * text from getDisplayAddress. That method prefers the address's localized form and otherwise
 * joins the non-empty address parts. checkProperlyExpanded requires the address, and getAddress,
 * getLatitude and getLongitude read it without a null check, so they depend on the address being
 * present.
 */
package com.callevik.shared.objects;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.callevik.shared.api.transport.HasExpansions;
import com.callevik.shared.utilities.DoNotSerialize;
import com.callevik.shared.utilities.GsonParcelable;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class Venue extends GsonParcelable implements HasExpansions, ApiObject
{
    public static final transient String EXPANSIONS = "none";

    /**
     * This is used when passing to a bundle to an activity.
     */
    public static final Parcelable.Creator CREATOR = new GsonParcelable.Creator<>(Venue.class);

    @SerializedName("name")
    protected String name;

    @SerializedName("address")
    protected VenueAddress address;

    @SerializedName("id")
    protected String venueId;

    @SuppressWarnings("FieldCanBeLocal")
    @DoNotSerialize
    @SerializedName("resource_uri")
    protected String resourceUri;

    /**
     * Gets a human-friendly display address for the Venue for display in the app
     */
    public String getDisplayAddress()
    {
        String displayAddress;
        // The localized form is used whenever it is non-null, even if it is an empty string.
        if (address != null && address.getLocalizedAddressDisplay() != null)
        {
            displayAddress = address.getLocalizedAddressDisplay();
        }
        else
        {
            // Each non-empty part is followed by one space, so the result ends with a trailing
            // space; for example, city "Oslo" and postal code "0150" give "Oslo 0150 ". A null
            // address, or one with every part empty, gives an empty string, not null.
            StringBuilder addressBuilder = new StringBuilder(100);
            if (address != null)
            {
                if (!TextUtils.isEmpty(address.getField1()))
                {
                    addressBuilder.append(address.getField1());
                    addressBuilder.append(" ");
                }
                if (!TextUtils.isEmpty(address.getField2()))
                {
                    addressBuilder.append(address.getField2());
                    addressBuilder.append(" ");
                }
                if (!TextUtils.isEmpty(address.getCity()))
                {
                    addressBuilder.append(address.getCity());
                    addressBuilder.append(" ");
                }
                if (!TextUtils.isEmpty(address.getRegion()))
                {
                    addressBuilder.append(address.getRegion());
                    addressBuilder.append(" ");
                }
                if (!TextUtils.isEmpty(address.getPostalCode()))
                {
                    addressBuilder.append(address.getPostalCode());
                    addressBuilder.append(" ");
                }
            }
            displayAddress = addressBuilder.toString();
        }

        return displayAddress;
    }

    public String getFullDisplayString()
    {
        String displayString;

        // With no name the result is just the address text, which may be empty; otherwise name
        // "Hall" and address "Oslo " give "Hall, Oslo ".
        if (TextUtils.isEmpty(name))
        {
            displayString = getDisplayAddress();
        }
        else
        {
            displayString = name + ", " + getDisplayAddress();
        }

        return displayString;
    }

    @Nullable
    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    @NonNull
    public VenueAddress getAddress()
    {
        return address;
    }

    public void setAddress(VenueAddress address)
    {
        this.address = address;
    }

    @Nullable
    public String getResourceUri()
    {
        return resourceUri;
    }

    @Override
    public void checkProperlyExpanded(boolean doList) throws HasExpansions.ExpansionException
    {
        // Only the address is required; doList is not consulted.
        if (address == null) throw new HasExpansions.ExpansionException(this, "address");
    }

    @Override
    public String getPublicObjectId()
    {
        return venueId;
    }

    public double getLatitude()
    {
        // This reads the address directly, so it needs a non-null address, the same condition
        // checkProperlyExpanded checks for.
        return getAddress().getLatitude();
    }

    public double getLongitude()
    {
        return getAddress().getLongitude();
    }
}
