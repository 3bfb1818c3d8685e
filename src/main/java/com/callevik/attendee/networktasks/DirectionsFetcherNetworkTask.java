package com.callevik.attendee.networktasks;

import android.app.AlarmManager;
import android.content.Context;
import android.location.Location;
import android.net.Uri;
import android.support.annotation.Nullable;

import com.callevik.attendee.objects.EventDetail;
import com.callevik.attendee.utilities.FusedLocationProvider;
import com.callevik.shared.api.transport.HttpConnectionUtility;
import com.callevik.shared.api.transport.ResultStatus;
import com.callevik.shared.api.transport.ServerResponse;
import com.callevik.shared.networktasks.CallevikNetworkTask;
import com.callevik.shared.utilities.DateUtils;
import com.callevik.shared.utilities.ELog;
import com.google.android.gms.maps.model.LatLng;

import java.net.URL;
import java.security.InvalidParameterException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is used to call the Google Maps Direction API and get the travel time
 * between an event and the user's current location.
 */
public class DirectionsFetcherNetworkTask extends CallevikNetworkTask {

    private LatLng mStart;
    private LatLng mEnd;
    private String mEventId;
    /**
     * Static and shared by every task instance, keyed by event id; entries are never removed, only
     * replaced or treated as stale after an hour.
     */
    private static Map<String, Directions> lookup = new HashMap<>();

    /**
     * Convenience method for fetching directions from current location to an EventDetail
     *
     * @param context - the context
     * @param event - cannot be null
     */
    public static void fetchDirections(Context context, EventDetail event) {
        Location currentLocation = FusedLocationProvider.getLastKnownLocation();
        // With no last known location nothing is queued and no Directions are posted.
        if (currentLocation != null) {
            new DirectionsFetcherNetworkTask(context, event, currentLocation).enqueue();
        }
    }

    /**
     * Saves the user's location in a local instance
     * field. This location must be present at construction time
     *
     * @param context - The application context
     * @param event - The event for which to get directions. Cannot be {@code null}.
     * @param currentLocation - The user's current location
     */
    public DirectionsFetcherNetworkTask(final Context context, final EventDetail event, final Location currentLocation) {
        super(context);
        // Checked after super() because Java requires the super call first; a null event fails
        // construction before any location is read.
        if(event == null){
            throw new InvalidParameterException("Directions can not be retrieved since no event was passed");
        }
        double eventLat = event.getLat();
        double eventLng = event.getLng();
        String eventId = event.getEventId();
        init(currentLocation, eventLat, eventLng, eventId);
    }

    private void init(final Location currentLocation, final double eventLat, final double eventLng, final String eventId) {
        mEventId = eventId;
        // currentLocation is dereferenced here, so it must be non-null at construction.
        mStart = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
        mEnd = new LatLng(eventLat, eventLng);
    }

    @Override
    public void runInBackground() {
        // Elapsed time is divided by 1000f for the log, e.g. 1500 ms gives "took 1.5 second(s)".
        Long startTime = System.currentTimeMillis();
        Directions directions = getDirectionsTime(mStart, mEnd, getContext());
        Long endTime = System.currentTimeMillis();
        String message = "Directions for " + mEventId + " took " + (endTime - startTime) / 1000f + " second(s)";
        ELog.i(message);
        // A null result means an exception during URL building or fetch, so the cache keeps its
        // previous entry.
        if (directions != null) {
            setDirectionsForEvent(mEventId, directions);

            //Post directions change for any views that may have registered while fetching
            post(directions);
        }
    }

    /**
     * Convenience method for fetching both the walking and the driving time from the Google APIs.
     */
    @Nullable
    private static Directions getDirectionsTime(LatLng start, LatLng end, Context context) {
        try {
            //Create scheme
            Uri.Builder directionUriBuilder = Uri.parse("https://maps.googleapis.com/maps/api/directions/json").buildUpon();

            //Source Address
            directionUriBuilder.appendQueryParameter("origin", start.latitude + "," + start.longitude);

            //Destination Address
            directionUriBuilder.appendQueryParameter("destination", end.latitude + "," + end.longitude);

            //Indicate whether or not the directions request is from a device with a location sensor.
            directionUriBuilder.appendQueryParameter("sensor", Boolean.toString(false));

            //Distance units
            directionUriBuilder.appendQueryParameter("units", "metric");

            //Get URL for driving
            URL drivingDirectionsUrl = new URL(directionUriBuilder.build().buildUpon().appendQueryParameter("mode", "driving").build().toString());
            //Get URL for walking
            URL walkingDirectionsUrl = new URL(directionUriBuilder.build().buildUpon().appendQueryParameter("mode", "walking").build().toString());

            //Fetch walking and driving times. They may be null if there is a problem
            Long walkTime = getDurationLong(context, walkingDirectionsUrl);
            // The two requests run one after the other, so total time is roughly the sum of both
            // round trips.
            Long driveTime = getDurationLong(context, drivingDirectionsUrl);

            //Give human readable values
            return new Directions(walkTime == null ? null : DateUtils.humanReadableDuration(context, walkTime * 1000L), driveTime == null ? null : DateUtils.humanReadableDuration(context, driveTime * 1000L));
        } catch (Exception e) {
            ELog.w("Failed getting venue directions", e);
            return null;
        }
    }

    @Nullable
    private static Long getDurationLong(Context context, URL query) {
        // Despite the name this holds seconds, taken straight from the duration value.
        Long mins = null;

        ServerResponse response = HttpConnectionUtility.getFromUrl(context, query.toString());

        if (response.getServerResponseCode() != ResultStatus.SUCCESS) {
            ELog.w("Failed to get good server response when asking for directions: " + response.getServerResponseCode());
        } else {
            try {
                JSONObject body = new JSONObject(response.getResourceString());
                if (body.getString("status").equals("OK")) {
                    // Reads only the first route and its first leg; an empty array throws
                    // JSONException, which leaves the result null.
                    String secondsStr = body.getJSONArray("routes").getJSONObject(0).getJSONArray("legs").getJSONObject(0).getJSONObject("duration").getString("value");
                    mins = Long.parseLong(secondsStr);
                } else {
                    ELog.w("google directions response not OK: " + response.getResourceString());
                }
            } catch (JSONException e) {
                ELog.w("Can't read Google directions API response", e);
            } catch (NumberFormatException e) {
                ELog.w("Can't parse direction distance as number", e);
            }
        }
        // Null on any non-success status, non-OK body, or parse failure.
        return mins;
    }

    /**
     * Store directions for a given event. Directions stored here will be relevant for a short period
     * of time. You can get the directions back by calling getDirectionsForEvent()
     *
     * @param eventId eventId associated with the directions
     * @param directions Directions to store
     */
    public static void setDirectionsForEvent(String eventId, Directions directions) {
        if (directions != null) {
            lookup.put(eventId, directions);
            // Stamps the id onto the object so listeners receiving the posted Directions can tell
            // which event it belongs to.
            directions.eventId = eventId; //Link them up
        }
    }

    /**
     * Get walking and driving time to venue associated with an eventId. The times are only valid for 1 hour.
     * After that you should refetch updated directions.
     * @param event The event.
     */
    @Nullable
    public static Directions getDirectionsForEvent(EventDetail event) {
        return (event == null || event.getEventId() == null) ? null : getDirectionsForEvent(event.getEventId());
    }

    @Nullable
    public static Directions getDirectionsForEvent(String eventId) {
        Directions cached = lookup.get(eventId);
        // Staleness counts from the Directions constructor, i.e. after both fetches finish, not
        // from when the request began. Entries an hour old or more read as absent.
        if (cached == null || System.currentTimeMillis() - cached.fetchedAt >= AlarmManager.INTERVAL_HOUR) {
            return null;
        } else {
            return cached;
        }
    }

    public static class Directions {
        @Nullable public String walkingTime;
        @Nullable public String drivingTime;

        @Nullable
        public String eventId;

        public long fetchedAt;

        public Directions(@Nullable String walkingTime, @Nullable String drivingTime) {
            this.walkingTime = walkingTime;
            this.drivingTime = drivingTime;

            // Set at construction so the one-hour validity in getDirectionsForEvent is measured
            // from here.
            fetchedAt = System.currentTimeMillis();
        }
    }
}
