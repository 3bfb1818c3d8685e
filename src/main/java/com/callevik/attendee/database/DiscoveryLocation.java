package com.callevik.attendee.database;

import android.content.Context;
import android.location.Location;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.callevik.attendee.R;
import com.callevik.attendee.networktasks.GeocoderNetworkTask;
import com.callevik.attendee.utils.ActivityUtils;
import com.callevik.attendee.utils.FusedLocationProvider;

import java.util.Locale;

/**
 * We have three possible ways to figure out our location:
 * <p>
 * 1. The location chosen from the dropdown, which is set as the {@code String mTextLocation}
 * 2. The current, device location, which is set as the {@code Location mLocation}
 * 3. The current, device location as reverse-geocoded, which is set as {@code GeocodedLocation mGeocoded}
 *
 * Some of the above (namely #2 and #3) may change without notification as the user moves about. We
 * represent where we're searching from as a {@code String mLastSearchLocation}, which is either
 * the same as {@code mTextLocation}, otherwise a string representation of {@code mLocation}.
 *
 * Users should query after calling {@code DiscoveryLocation#update()} for the up-to-date state
 * of these values. A convenience function, {@code #displayValue()} may be used to get the location
 * of the current search.
 */
public final class DiscoveryLocation {
    private static final transient String TAG = DiscoveryLocation.class.getName();
    private static final transient DiscoveryLocation INSTANCE = new DiscoveryLocation();

    @NonNull
    public static DiscoveryLocation getInstance() {
        return INSTANCE;
    }

    @Nullable
    String mTextLocation;

    @Nullable
    Location mLocation;

    @Nullable
    String mLastSearchLocation;

    @Nullable
    GeocoderNetworkTask.GeocodedLocation mGeocoded;

    private DiscoveryLocation() { }

    public void update(Context context, final boolean getReverseGeocode) {
        mTextLocation = ActivityUtils.defaultLocationFilter(context);
        if (TextUtils.isEmpty(mTextLocation)) {
            mTextLocation = null;
        }
        mLocation = FusedLocationProvider.getLastKnownLocation();
        if (mLocation == null && FusedLocationProvider.isLocationServiceAvailable()) {
            FusedLocationProvider.requestLocation();
        }

        // Placeholder used only so that having no location still compares as one stable search
        // key.
        String currentSearchLocation = "~~ no location ~~";
        if (mLocation != null)
            currentSearchLocation = locationToString(mLocation.getLatitude(), mLocation.getLongitude());
        // A chosen text location takes priority over the device location.
        if (mTextLocation != null)
            currentSearchLocation = mTextLocation;

        if (!TextUtils.equals(mLastSearchLocation, currentSearchLocation)) {
            // this really is a new search:
            mLastSearchLocation = currentSearchLocation;

            // Only a device-only search needs reverse geocoding; a text location has a readable
            // name already.
            if (mLocation != null && mTextLocation == null) {
                // we don't have old geocoding information for this (new) gps location
                mGeocoded = null;
                if (getReverseGeocode) {
                    new GeocoderNetworkTask(context, mLocation).enqueue();
                }
            }
        }
    }

    public String getTextLocation() {
        return mTextLocation;
    }

    public Location getLocation() {
        return mLocation;
    }

    public String displayValue(Context context) {
        String result;
        if (this.mTextLocation != null) {
            result = this.mTextLocation;
        } else if (mGeocoded != null && mGeocoded.address != null) {
            result = mGeocoded.address.getLocality();
            if (TextUtils.isEmpty(result)) {
                result = context.getString(R.string.discovery_current_location);
            }
        } else {
            result = context.getString(R.string.discovery_current_location);
        }
        return result;
    }

    public boolean hasLocation() {
        return mTextLocation != null || mLocation != null;
    }

    /**
     * Two instances match when they last searched the same place, whatever their other fields
     * hold.
     */
    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (o instanceof DiscoveryLocation) {
            DiscoveryLocation that = (DiscoveryLocation) o;
            result = TextUtils.equals(this.mLastSearchLocation, that.mLastSearchLocation);
        }
        return result;
    }

    /**
     * This is a callback from the GeocoderTask. This function verifies
     * that this message is actually for the current location and only
     * updates the geocode if we're actually still in the same place.
     * It also fixes the current location "value" as it may have changed.
     */
    public void updateGeocoding(Context context, GeocoderNetworkTask.GeocodedLocation geocode) {
        // The geocode is applied only if it lies within 10 km of the current fix; it is ignored
        // when mLocation is null.
        if (mLocation != null && geocode.location.distanceTo(mLocation) < 10000) {
            this.mGeocoded = geocode;
            // Passes false so that applying this result does not start another geocode request.
            update(context, false);
        }
    }

    /**
     * Tells whether two coordinates fall into the same discovery area, i.e. whether they
     * map to the same search location string.
     */
    public static boolean withinSameDiscoveryArea(final double lat1, final double lon1, final double lat2, final double lon2) {
        return locationToString(lat1, lon1).equals(locationToString(lat2, lon2));
    }

    /**
     * Formats lat/lon with one digit beyond the decimal in a fixed locale, so that
     * nearby locations map to the same string.
     */
    @NonNull
    private static String locationToString(final double lat, final double lon) {
        // Locale.US keeps a dot as the decimal mark; one decimal rounds to about 11 km of
        // latitude, e.g. 37.78 and 37.81 both give "37.8".
        return String.format(Locale.US, "%.1f %.1f", lat, lon);
    }
}
