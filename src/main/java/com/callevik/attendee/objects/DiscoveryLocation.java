/*
 * Describes where event discovery should search: either a typed text location or a coordinate,
 * since each private constructor sets only one of them. Instances come from stored settings, from
 * a raw string, or from an event's venue. A reverse-geocoded label can be attached later;
 * displayValue picks the text to show, and hasChangedGiven decides whether a new fix has moved far
 * enough to matter.
 */
package com.callevik.attendee.objects;

import android.content.Context;
import android.location.Location;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.callevik.attendee.R;
import com.callevik.attendee.utilities.FusedLocationProvider;
import com.callevik.shared.utilities.SettingsUtils;

public final class DiscoveryLocation {
    @Nullable
    String mTextLocation;
    @Nullable
    String mGeocoded;
    @Nullable
    Location mLocation;

    @Nullable
    public static DiscoveryLocation fromSharedPreferences(Context context) {
        return fromString(SettingsUtils.getString(context, SettingsUtils.StringKey.DISCOVERY_LOCATION));
    }

    public static DiscoveryLocation fromString(@Nullable String untrimmedString) {
        DiscoveryLocation discoveryLocation;
        // A non-empty string is kept as typed, without trimming; a null or empty string falls back
        // to the last known device location, and the result is null if there is none.
        if (!TextUtils.isEmpty(untrimmedString)) {
            discoveryLocation = new DiscoveryLocation(untrimmedString);
        } else {
            Location lastKnownLocation = FusedLocationProvider.getLastKnownLocation();
            discoveryLocation = (lastKnownLocation == null) ? null : new DiscoveryLocation(lastKnownLocation);
        }
        return discoveryLocation;
    }

    @Nullable
    public static DiscoveryLocation fromEvent(DestinationEvent event) {
        DiscoveryLocation discoveryLocation;
        // The coordinates come straight from the venue, and an event without a venue yields null.
        if (event.getVenue() != null) {
            Location location = new Location("DiscoveryLocation");
            location.setLatitude(event.getVenue().getLatitude());
            location.setLongitude(event.getVenue().getLongitude());
            discoveryLocation = new DiscoveryLocation(location);
        } else {
            discoveryLocation = null;
        }
        return discoveryLocation;
    }

    private DiscoveryLocation(@NonNull String location) {
        mTextLocation = location;
    }

    private DiscoveryLocation(@NonNull  Location location) {
        mLocation = location;
    }

    @Nullable
    public String getTextLocation() {
        return mTextLocation;
    }

    @Nullable
    public Location getLocation() {
        return mLocation;
    }

    public void setGeocoded(@Nullable String geocoded) {
        mGeocoded = geocoded;
    }

    @Nullable
    public String getGeocoded() {
        return mGeocoded;
    }

    public String displayValue(Context context) {
        String displayValue;
        // Typed text comes first, then a non-empty geocoded label, then the generic
        // current-location string; for example, a coordinate-only instance with no label shows the
        // resource text.
        if (mTextLocation != null)
            displayValue = mTextLocation;
        else {
            if (!TextUtils.isEmpty(mGeocoded))
                displayValue = mGeocoded;
            else
                displayValue = context.getString(R.string.discovery_current_location);
        }
        return displayValue;
    }

    public boolean hasChangedGiven(Location location) {
        // Only coordinate-based instances can report a change, so a typed location always gives
        // false; a move of 1200 m passes the 1000 m threshold, while 800 m does not.
        return mTextLocation == null
                && mLocation != null
                && mLocation.distanceTo(location) > 1000f;
    }
}
