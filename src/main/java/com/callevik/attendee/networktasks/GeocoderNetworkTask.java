/*
 * Reverse-geocodes a Location to at most one Address on the background thread and posts a
 * GeocodedLocation pairing the two. The address is null when no Geocoder is present, when the
 * lookup throws IOException, or when it finds nothing. The original location is posted in every
 * case.
 */
package com.callevik.attendee.networktasks;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.callevik.legacy.common.logs.ELog;

import java.io.IOException;
import java.util.List;

public class GeocoderNetworkTask extends CallevikNetworkTask {
	private Location mLocation;

	public GeocoderNetworkTask(@NonNull Context context, @NonNull Location location) {
		super(context);
		mLocation = location;
	}

	@Override public void runInBackground() {
		List<Address> addresses = null;
		// Geocoder.isPresent is false on devices without a geocoding backend, and the lookup is
		// then skipped.
		if (Geocoder.isPresent()) {
			try {
				Geocoder geocoder = new Geocoder(getContext());
				// The last argument limits the lookup to a single result.
				addresses = geocoder.getFromLocation(mLocation.getLatitude(), mLocation.getLongitude(), 1);
			} catch (IOException e) {
				ELog.i("error geocoding location", e);
			}
		}

		Address address = null;
		if (addresses != null && !addresses.isEmpty()) {
			address = addresses.get(0);
		}
		// The post is made even when no address was found, so a listener always receives a reply
		// for its location.
		post(new GeocodedLocation(mLocation, address));
	}

	public static class GeocodedLocation {
		@NonNull public Location location;
		@Nullable public Address address;

		public GeocodedLocation(@NonNull Location location, @Nullable Address address) {
			this.location = location;
			this.address = address;
		}
	}
}
