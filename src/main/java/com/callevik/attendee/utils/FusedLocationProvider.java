/*
 * Keeps one process-wide location source built on a Play Services GoogleApiClient. initialize must
 * run first: it connects the client, and onConnected publishes any last known location and then
 * requests high-accuracy updates, which stop once onLocationChanged receives the first fix. Each
 * published location updates DiscoveryLocation and is posted as a sticky Location on the event
 * bus, and reads fall back to that sticky event when the fused provider has nothing. A mocked
 * location set for tests takes over all reads and is posted to or removed from the bus directly.
 */
package com.callevik.attendee.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresPermission;
import android.support.annotation.VisibleForTesting;
import android.support.v4.content.ContextCompat;

import com.callevik.attendee.database.DiscoveryLocation;
import com.callevik.utilities.ELog;
import com.callevik.utilities.EventBusHelper;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

/**
 * Singleton helper to get the current user location. Use a FusedLocationProvider client
 * from Google Play Services
 */
public enum FusedLocationProvider implements LocationListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    /**
     * The single enum constant makes the singleton; all instance state lives on it, and the static
     * methods reach it through _INSTANCE.
     */
    _INSTANCE;

    public static final int UPDATE_INTERVAL_IN_SECONDS = 10;
    private static final int FASTEST_INTERVAL_IN_SECONDS = 1;
    private static final int MILLISECONDS_PER_SECOND = 1000;
    /**
     * 1000 * 10 = 10000 ms between updates, and FASTEST_INTERVAL allows at most one every 1000 ms.
     */
    private static final long UPDATE_INTERVAL = MILLISECONDS_PER_SECOND * UPDATE_INTERVAL_IN_SECONDS;
    private static final long FASTEST_INTERVAL = MILLISECONDS_PER_SECOND * FASTEST_INTERVAL_IN_SECONDS;
    private static final int SIMILAR_LOCATION_TIME_SLOP = 1000 * 60 * 10;

    public static final String TAG = FusedLocationProvider.class.getSimpleName();

    private Context mContext;
    private GoogleApiClient mGoogleApiClient;
    private LocationRequest mLocationRequest;
    /**
     * Static and set only by setMockedLocation. Once set, mocking stays on even if the mocked
     * location is null, so reads then return null.
     */
    private static boolean sSendMockedLocation = false;
    private static Location sMockedLocation = null;

    /**
     * Init the singleton.
     * @param context The application context
     */
    public static void initialize(Context context) {
        // Fails at once on null; the other public methods test mContext to detect whether
        // initialize has run.
        if (context == null) {
            throw new NullPointerException();
        }

        // Keeps the application context so the singleton never holds an activity.
        _INSTANCE.mContext = context.getApplicationContext();
        _INSTANCE.mGoogleApiClient = new GoogleApiClient.Builder(_INSTANCE.mContext)
                .addConnectionCallbacks(_INSTANCE)
                .addOnConnectionFailedListener(_INSTANCE)
                .addApi(LocationServices.API)
                .build();

        // connect returns immediately, and the outcome arrives later in onConnected or
        // onConnectionFailed on this instance.
        _INSTANCE.mGoogleApiClient.connect();

        _INSTANCE.mLocationRequest = LocationRequest.create();
        _INSTANCE.mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        _INSTANCE.mLocationRequest.setInterval(UPDATE_INTERVAL);
        _INSTANCE.mLocationRequest.setFastestInterval(FASTEST_INTERVAL);
    }

    public static LocationRequest locationRequest() {
        return _INSTANCE.mLocationRequest;
    }

    /**
     * @return True if Google Play Services are available and the user allows us to enable Location Service
     */
    public static boolean isLocationServiceAvailable() {
        // Requires all three of: Play Services present, fine location granted, and the GPS or
        // network provider enabled. Coarse permission alone gives false. Throws if initialize has
        // not run.
        if (_INSTANCE.mContext == null) {
            throw new NullPointerException("FusedLocationProvider not initialized yet");
        }

        boolean available = false;

        if (checkGooglePlayServicesAvailability(_INSTANCE.mContext)) {
            if (ContextCompat.checkSelfPermission(_INSTANCE.mContext, Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                LocationManager mLocationManager = (LocationManager) _INSTANCE.mContext.getSystemService(Context.LOCATION_SERVICE);
                if (mLocationManager != null && (mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))) {
                    available = true;
                }
            }
        }

        return available;
    }

    /**
     * Get the cached Location object
     *
     * @return the cached Location object
     */
    @Nullable
    public static Location getLastKnownLocation() {
        if (_INSTANCE.mContext == null) {
            throw new NullPointerException("FusedLocationProvider not initialized yet");
        }

        return _INSTANCE.getCurrentLocation();
    }

    /**
     * Re request a location
     */
    @RequiresPermission("android.permission.ACCESS_FINE_LOCATION")
    public static void requestLocation() {
        if (_INSTANCE.mContext == null) {
            throw new NullPointerException("FusedLocationProvider not initialized yet");
        }
        _INSTANCE.startLocationSearch();
    }

    /**
     * Mocks a location for tests. Any request to FusedLocationProvider.getLastKnownLocation() will return
     * that location
     */
    @VisibleForTesting
    public static void setMockedLocation(double latitude, double longitude) {
        Location location = new Location("DUMMY");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        setMockedLocation(location);
    }

    /**
     * Mocks a location for tests. Any request to FusedLocationProvider.getLastKnownLocation() will return
     * that location
     */
    @VisibleForTesting
    public static void setMockedLocation(Location location) {
        sMockedLocation = location;
        sSendMockedLocation = true;

        if (location != null) {
            EventBusHelper.getEventBus().postSticky(location);
        } else {
            Location oldLocation = EventBusHelper.getEventBus().getStickyEvent(Location.class);
            if (oldLocation != null) {
                EventBusHelper.getEventBus().removeStickyEvent(oldLocation);
            }
        }
    }

    /**
     * Order: the mocked location when mocking is on; otherwise the fused last location when
     * services are present, the client is connected and fine permission is granted; otherwise the
     * last sticky Location on the bus, which may be older. An IllegalStateException or a missing
     * Play Services class starts a reconnect and falls through to the bus.
     */
    private Location getCurrentLocation() {
        Location location = null;
        if (sSendMockedLocation) {
            location = sMockedLocation;
        } else {
            if ((checkGooglePlayServicesAvailability(mContext)) && (mGoogleApiClient.isConnected())) {
                try {
                    if (ContextCompat.checkSelfPermission(_INSTANCE.mContext, Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {
                        location = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
                    }
                    if (location != null) {
                        return location;
                    }
                } catch (IllegalStateException | NoClassDefFoundError e) {
                    mGoogleApiClient.connect();
                }
            }

            location = EventBusHelper.getEventBus().getStickyEvent(Location.class);
        }
        return location;
    }

    /**
     * Requests updates only when connected and permitted. When not connected it only connects, and
     * the later onConnected calls requestLocation again, so the request happens then.
     */
    private void startLocationSearch() {
        try {
            if (mGoogleApiClient.isConnected()) {
                if (ContextCompat.checkSelfPermission(_INSTANCE.mContext, Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {
                    LocationServices.FusedLocationApi.requestLocationUpdates(
                            mGoogleApiClient, mLocationRequest, this);
                }
            } else {
                mGoogleApiClient.connect();
            }
        } catch (IllegalStateException e) {
            mGoogleApiClient.connect();
        }
    }

    /**
     * An IllegalStateException from an unconnected client is ignored.
     */
    private void stopRequest() {
        try {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
        } catch (IllegalStateException e) {
        }
    }

    private static boolean checkGooglePlayServicesAvailability(Context context) {
        return GoogleClientHelper.hasGooglePlayServices(context);
    }

    private boolean isSameProvider(String provider1, String provider2) {
        if (provider1 == null) {
            return provider2 == null;
        }
        return provider1.equals(provider2);
    }

    /**
     * Only logs. A later requestLocation call starts connect again, and until then reads come from
     * the bus or a mock.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        ELog.w(TAG, "connection failed");
    }

    @Override
    public void onConnectionSuspended(int i) {
        ELog.w(TAG, "connection suspended");
    }

    /**
     * Publishes any cached location right away, so listeners get a position before the fresh fix.
     */
    @Override
    public void onConnected(Bundle bundle) {
        ELog.i(TAG, "connected");
        Location recentLocation = getLastKnownLocation();
        if (recentLocation != null) {
            ELog.d(TAG, "found a recent location");
            publishLocation(recentLocation);
        }

        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            requestLocation();
        }
    }

    /**
     * Takes one fix per request: updates are removed after the first location, so another fix
     * needs another requestLocation call.
     */
    @Override
    public void onLocationChanged(Location location) {
        ELog.i(TAG, "Location changed: " + location);
        publishLocation(location);
        stopRequest();
    }

    /**
     * Synchronized on the enum constant, so concurrent publishes do not interleave the
     * DiscoveryLocation update and the sticky post. Null locations are ignored.
     */
    private synchronized void publishLocation(Location location) {
        if (location != null) {
            DiscoveryLocation.getInstance().update(mContext, true);
            EventBusHelper.getEventBus().postSticky(location);
        }
    }
}
