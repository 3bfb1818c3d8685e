package com.callevik.attendee.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.callevik.attendee.R;
import com.callevik.attendee.components.EventMapCustomView;
import com.callevik.attendee.networktasks.DirectionsFetcherNetworkTask;
import com.callevik.attendee.networktasks.EventFetchingNetworkTask;
import com.callevik.attendee.utils.ActivityUtils;
import com.callevik.attendee.utils.AddressUtils;
import com.callevik.attendee.utils.FusedLocationProvider;
import com.callevik.ngapi.ResultStatus;
import com.callevik.ngapi.objects.EventDetail;
import com.callevik.utilities.ELog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Locale;

/**
 * Shows an event's venue on an EventMapCustomView under a toolbar. It forwards the fragment
 * lifecycle callbacks to the map view and updates it when event details, or directions for this
 * event, arrive. On resume an event that isn't loaded yet is fetched. The menu action hands off to
 * an external map app through launchGoogleMap.
 */
public class EventDetailsMapFragment extends CommonEventFragment {
    private static final String TAG = EventDetailsMapFragment.class.getSimpleName();
    @Nullable
    @InjectView(R.id.map_view)
    EventMapCustomView mMap;

    @InjectView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Builds fragment arguments carrying the analytics source under "analytics_source".
     */
    public static Bundle bundle(String analyticsSource) {
        Bundle args = new Bundle();
        args.putString("analytics_source", analyticsSource);
        return args;
    }



    @Override
    public View onCreateCommonView(LayoutInflater inflater, @Nullable ViewGroup container) {
        View view = inflater.inflate(R.layout.event_map_fragment,container,false);
        ButterKnife.inject(this, view);
        setToolbar(mToolbar, false);

        if(mMap != null) {
            // null is passed here rather than a saved-state bundle.
            mMap.onFragmentCreate(null);
            mMap.setGACategory(mGACategory);
        }

        return view;
    }

    @Override
    public void eventDetailsUpdatedFromServer() {
        if(mMap != null) {
            mMap.setEvent(getEvent());
        }
    }

    @Override
    public void eventDetailsFailedFromServer(@NonNull ResultStatus status, @NonNull EventFetchingNetworkTask.EventFailureState failureState) {
        // No-op
    }


    // EventBus callback
    @SuppressWarnings("unused")
    public void onEventMainThread(final DirectionsFetcherNetworkTask.Directions directions) {
        // Directions for other events are ignored; the map is handed the current event again.
        if (mMap != null && directions.eventId.equals(getEventId())) {
            mMap.setEvent(getEvent());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMap != null) {
            mMap.onFragmentResume();
        }


        //Fetch the event if it isn't loaded yet
        if (getEvent() != null) {
            mMap.setEvent(getEvent());
        } else {
            // With no event loaded yet, details are requested using the referrer and discount
            // code.
            EventFetchingNetworkTask.fetchEventDetails(getActivity(), getEventId(), getReferrer(), getDiscountCode());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMap != null) {
            mMap.onFragmentPause();
        }
    }

    @Override
    public void onDestroyView() {
        // The map is torn down before the base class destroys the view.
        if (mMap != null) {
            mMap.onFragmentDestroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (mMap != null) {
            // The map writes its state into the same bundle before the base class saves.
            mMap.onFragmentSaveInstanceState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mMap != null) {
            mMap.onFragmentLowMemory();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if(getActivity() != null) {
            inflater.inflate(R.menu.event_directions_menu, menu);

            ActivityUtils.setMenuIconOpacity(getToolbarContext(), menu);
            super.onCreateOptionsMenu(menu, inflater); //Called after the opacity change

            // The title is the venue name when there is one, and the generic event title
            // otherwise.
            if (getEvent() != null && !TextUtils.isEmpty(getEvent().getVenueName())) {
                setActionBarTitle(getEvent().getVenueName());
            } else {
                setActionBarTitle(getString(R.string.event_detail_activity_title));
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch(item.getItemId()) {
            case R.id.menu_item_open_maps:
                // Does nothing while no event is loaded.
                if(getEvent() != null) {
                    launchGoogleMap(getActivity(), getEvent());
                }
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    /**
     * Opens a map app with a location based on the event detail.  The user is taken away
     * from the Callevik app in the process.
     * @param activity the current activity
     * @param event the event to use to create the map intent.
     */
    public static void launchGoogleMap(Activity activity,@NonNull EventDetail event) {


        // Builds a map URI from the event's venue and opens it in another app; a null activity
        // does nothing.
        if (activity != null) {
            String shortDisplayAddress = AddressUtils.shortDisplayAddress(event.getVenueName(), event.getVenueAddress());
            double lat = event.getLat();
            double lng = event.getLng();

            String url = "";

            try {
                // A zero in either coordinate is treated as missing, so lat 0 with lng 10 falls
                // through to the address search.
                if (lat != 0 && lng != 0) {

                    // The last known location may be null, in which case no directions URL is
                    // built.
                    Location currentLocation = FusedLocationProvider.getLastKnownLocation();
                    if (currentLocation != null) {
                        //Directions from the current location to the event:
                        url = String.format(Locale.ENGLISH, "http://maps.google.com/maps?saddr=%f,%f&daddr=%f,%f (%s)",
                                currentLocation.getLatitude(), currentLocation.getLongitude(), lat, lng,
                                URLEncoder.encode(shortDisplayAddress, "UTF-8"));
                    }

                    // Reached when no current location was available, so a geo URI pins the venue
                    // instead.
                    if(TextUtils.isEmpty(url)) {

                        // For one manufacturer the label after the query is left out; elsewhere
                        // the encoded address is appended in parentheses.
                        if("samsung".equals(Build.MANUFACTURER.toLowerCase(Locale.US))) {
                            // Coordinates are rounded to four decimals, with Locale.ENGLISH
                            // ensuring a dot separator; lat 51.50735 and lng -0.12776 give
                            // "geo:51.5074,-0.1278?q=51.5074,-0.1278".
                            url = String.format(Locale.ENGLISH, "geo:%.4f,%.4f?q=%.4f,%.4f", lat, lng, lat, lng);
                        } else {
                            url = String.format(Locale.ENGLISH, "geo:%.4f,%.4f?q=%.4f,%.4f(%s)", lat, lng, lat, lng, URLEncoder.encode(shortDisplayAddress, "UTF-8"));
                        }
                    }

                } else {
                    //No coordinates, so search by address:
                    url = "geo:0,0?q=" + URLEncoder.encode(shortDisplayAddress, "UTF-8");
                }
            } catch (UnsupportedEncodingException e) {
                ELog.e(TAG, "UTF-8 Encoding not supported");
            }

            Intent intentMap = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intentMap.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PackageManager packageManager = activity.getPackageManager();
            // Checking that some activity resolves the intent before starting it avoids an
            // ActivityNotFoundException; if none does, a toast is shown instead.
            List<ResolveInfo> activities = packageManager.queryIntentActivities(intentMap, 0);
            boolean isIntentSafe = activities.size() > 0;

            if (isIntentSafe) {
                activity.startActivity(intentMap);
            } else {
                Toast.makeText(activity, R.string.event_detail_no_map_app_installed, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
