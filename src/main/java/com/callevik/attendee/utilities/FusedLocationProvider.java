package com.callevik.attendee.utilities;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.callevik.common.eventbus.EventBusHelper;
import com.callevik.common.logs.ELog;
import com.callevik.common.utilities.TestUtils;
import com.callevik.shared.utilities.GoogleClientHelper;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * This class contains the location services.
 * <br><br>
 * Instead of thinking of this is a "Singleton instance" you should think of this as a "set of statics".
 * <br><br>
 * Example:
 * <br>
 * <PRE>
 * Location lastLocation = FusedLocationProvider.getLastKnownLocation();
 * FusedLocationProvider.setMockedLocation(100.0, 100.0);
 *</PRE>
 */
public enum FusedLocationProvider implements LocationListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * The single enum constant is the one shared instance; the public statics all act on it.
     */
    _INSTANCE;

    // Milliseconds per second
    private final static int FASTEST_INTERVAL_IN_SECONDS = 1;
    private final static int MILLISECONDS_PER_SECOND = 1000;

    public final static int UPDATE_INTERVAL_IN_SECONDS = 10;

    /**
     * 1000 × 10 = 10,000 ms between regular updates.
     */
    private final static long UPDATE_INTERVAL = MILLISECONDS_PER_SECOND * UPDATE_INTERVAL_IN_SECONDS;

    /**
     * 1000 × 1 = 1,000 ms, the shortest gap accepted between updates.
     */
    private final static long FASTEST_INTERVAL = MILLISECONDS_PER_SECOND * FASTEST_INTERVAL_IN_SECONDS;

    private Context mContext;
    private GoogleApiClient mGoogleApiClient;
    private LocationRequest mLocationRequest;
    private Address mGeocodedLocation;

    /**
     * Once any setMockedLocation call is made this stays true, even after null. getCurrentLocation
     * then returns null instead of a real location.
     */
    private static boolean sSendMockedLocation = false;
    private static Location sMockedLocation = null;

    /**
     * Initializer. This must be called before the other methods.
     * @param context The context that is used for some status calls.
     */
    public static void initialize(@NonNull Context context) {
        if (context == null) {
            // Throwing null raises a NullPointerException.
            throw null;
        }

        // Application context, because this instance lives for the whole process.
        _INSTANCE.mContext = context.getApplicationContext();

        _INSTANCE.mGoogleApiClient = new GoogleApiClient.Builder(_INSTANCE.mContext)
            .addConnectionCallbacks(_INSTANCE)
            .addOnConnectionFailedListener(_INSTANCE)
            .addApi(LocationServices.API).build();

        // Connecting is asynchronous. Until onConnected runs, getCurrentLocation falls back to the
        // sticky event.
        _INSTANCE.mGoogleApiClient.connect();

        _INSTANCE.mLocationRequest = LocationRequest.create();
        _INSTANCE.mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        _INSTANCE.mLocationRequest.setInterval(UPDATE_INTERVAL);
        _INSTANCE.mLocationRequest.setFastestInterval(FASTEST_INTERVAL);
    }

    /**
     * Get a reference to the internal location request.  Can be used to push location requests to the
     * location service, but doing so is not expected.
     * @return A reference to our internal LocationRequest.
     */
    public static LocationRequest locationRequest() {
        return _INSTANCE.mLocationRequest;
    }

    /**
     * Simple check for whether or not we can reliably get a location.
     * @return True if services are allowed and available, false otherwise.
     */
    public static boolean isLocationServiceAvailable() {
        // initialize() must run first. This check, and the ones in the other public statics,
        // enforce it.
        if (_INSTANCE.mContext == null) {
            throw new NullPointerException("FusedLocationProvider not initialized yet");
        }

        // If play services not available return false.
        if (!FusedLocationProvider.checkGooglePlayServicesAvailability(_INSTANCE.mContext)) {
            return false;
        }

        // Check permissions.
        if (ContextCompat.checkSelfPermission(_INSTANCE.mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }

        // Check services.
        LocationManager locationManager = (LocationManager) _INSTANCE.mContext.getSystemService(Context.LOCATION_SERVICE);
        // Either provider is enough; a missing LocationManager counts as unavailable.
        return locationManager != null && (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /**
     * Get the last known location synchronously.
     * @return The last known location.
     */
    public static Location getLastKnownLocation() {
        if (_INSTANCE.mContext == null) {
            throw new NullPointerException("FusedLocationProvider not initialized yet");
        }
        return _INSTANCE.getCurrentLocation();
    }

    /**
     * Request the location. This will take time and network/GPS.
     * The results of this will come through using the EventBus; its sticky event.
     * <br><br>
     * Example:
     * <br>
     * <PRE>
     * ...
     * public void onEvent(Location location) {
     *     // Do something with location.
     * }
     *</PRE>
     */
    public static void requestLocation() {
        if (_INSTANCE.mContext == null) {
            throw new NullPointerException("FusedLocationProvider not initialized yet");
        }
        _INSTANCE.startLocationSearch();
    }

    /**
     * Generates a Location object and passes it into
     * {@link #setMockedLocation(android.location.Location)}.
     * See that function for more information.
     * @param latitude The latitude to set.
     * @param longitude The longitude to set.
     */
    public static void setMockedLocation(double latitude, double longitude) {
        // The provider name is only a label on the created Location.
        Location location = new Location("DUMMY");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        setMockedLocation(location);
    }

    /**
     * Allow setting a mocked location instead of asking android for the actual location.
     *
     * Passing in null clears the mocked location and removes its sticky event.
     *
     * @param location the location object
     */
    public static void setMockedLocation(Location location) {
        sMockedLocation = location;
        sSendMockedLocation = true;
        if (location != null) {
            // Posted sticky so late subscribers, and the fallback in getCurrentLocation, see it.
            EventBusHelper.getEventBus().postSticky(location);
        } else {
            // remove the sticky event we put up previously, if it exists
            Location existingLocation = EventBusHelper.getEventBus().getStickyEvent(Location.class);
            if (existingLocation != null) {
                EventBusHelper.getEventBus().removeStickyEvent(existingLocation);
            }
        }
    }

    /**
     * Check to see if play services is available.
     * @param context The context that is used for getting the play services integration.
     * @return True if Google Play Services are installed and working.
     */
    private static boolean checkGooglePlayServicesAvailability(Context context) {
        return GoogleClientHelper.hasGooglePlayServices(context);
    }

    /**
     * Retrieve a geocoded location from the network.
     * @param context The context whose application context is used for the geocoder.
     * @param success Called if a location is found.
     */
    public static void geocode(final Context context, final JBackgroundTask.OnSuccess<Address> success) {
        _INSTANCE.geocodeInternal(context, success);
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        ELog.w("connection failed");
    }

    @Override
    public void onConnected(Bundle bundle) {
        ELog.i("connected");

        // Give the caller the last known location quickly
        Location location = getLastKnownLocation();
        if (location != null) {
            ELog.d("found a recent location");
            publishLocation(location);
        }

        // Start searching for relevant updates
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // A successful search ends in onLocationChanged, which publishes the fix.
            requestLocation();
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        ELog.w("connection suspended");
    }

    @Override
    public void onLocationChanged(Location location) {
        ELog.i("Location changed: " + location);

        publishLocation(location);

        // Don't need any more updates
        stopRequest();
    }

    /**
     * Retrieve the best location. We will try to retrieve the location in this order:
     * <br>
     * <ol>
     * <li>If mocked locations are enabled, we will return mocked location.</li>
     * <li>The return value of {@link com.google.android.gms.location.FusedLocationProviderApi#getLastLocation}.</li>
     * <li>The last known location in {@link org.greenrobot.eventbus.EventBus}</li>
     * </ol>
     * @return the current location or null if the hardcoded one is not set or cannot be retrieved
     */
    private Location getCurrentLocation() {
        // Mocked mode short-circuits everything, even when the mocked location is null.
        if (sSendMockedLocation) { return sMockedLocation; }
        if (checkGooglePlayServicesAvailability(mContext) && mGoogleApiClient.isConnected()) {

            try {
                Location location = null;

                if (ContextCompat.checkSelfPermission(_INSTANCE.mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    location = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
                }

                if (location != null) {
                    return location;
                }
            } catch (IllegalStateException | NoClassDefFoundError ex) {
                // Reconnects on failure and falls through to the sticky event. A later onConnected
                // publishes again.
                mGoogleApiClient.connect();
            }
        }
        // This may be stale, or null if nothing was ever published.
        return EventBusHelper.getEventBus().getStickyEvent(Location.class);
    }

    private void startLocationSearch() {
        try {
            if (mGoogleApiClient.isConnected()) {
                if (ContextCompat.checkSelfPermission(_INSTANCE.mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
                }
            } else {
                // Not connected yet: onConnected calls requestLocation once connected, so the
                // search retries itself.
                mGoogleApiClient.connect();
            }
        } catch (IllegalStateException e) {
            mGoogleApiClient.connect();
        }
    }

    private void stopRequest() {
        try {
            // Fails while the client is disconnected. With no registered updates there is nothing
            // to remove, so the exception is ignored.
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
        } catch (IllegalStateException e) {
            // Ignore
        }
    }

    private synchronized void publishLocation(Location location) {
        if (location != null) {
            // A new location invalidates the cached address. geocode() will look it up again from
            // this location.
            mGeocodedLocation = null;
            EventBusHelper.getEventBus().postSticky(location);
        }
    }

    private void geocodeInternal(Context context, final JBackgroundTask.OnSuccess<Address> success) {
        // Under tests the callback is never invoked.
        if (TestUtils.isRunningTests) { return; }
        // The cached address is reused until the next published location clears it.
        if (mGeocodedLocation != null) {
            success.invoke(mGeocodedLocation);
            return;
        }

        final Location lastKnownLocation = getLastKnownLocation();
        final Context applicationContext = context.getApplicationContext();

        // Without a location or context the callback is never invoked.
        if (lastKnownLocation != null && applicationContext != null) {
            new JBackgroundTask<Address>(() -> {
                Geocoder g = new Geocoder(applicationContext, Locale.getDefault());
                List<Address> addresses = null;
                try {
                    // The Geocoder call blocks, so it runs on the background task. Asking for at
                    // most 1 result makes the first one the answer.
                    addresses = g.getFromLocation(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude(), 1);
                } catch (IOException e) {
                    // An IOException leaves addresses null, so the task yields null.
                    ELog.i("Can't get location: ", e);
                }
                return addresses != null && !addresses.isEmpty() ? addresses.get(0) : null;
            }).start(address -> {
                // success runs only with a non-null address. A null result or a task error never
                // reaches the caller.
                if (address != null) {
                    mGeocodedLocation = address;
                    success.invoke(address);
                }
            }, e -> ELog.w("Failed to geocode", e));
        }
    }
}
