/*
 * Shows an event's location in an embedded map view and offers a menu action that hands the venue
 * to an external map app. Each lifecycle callback (create, resume, pause, destroy, save state, low
 * memory) is forwarded to the map view. The map view may be absent from the layout, so every call
 * is guarded by a null check. On resume the event is pushed into the map if it is already loaded;
 * otherwise a fetch starts and eventDetailsUpdatedFromServer fills the map later. A directions
 * result for the same event id also refreshes it, and launchGoogleMap builds a map URI and starts
 * it only if some activity can handle it.
 */
package com.callevik.attendee.fragments;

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

import butterknife.BindView;

import com.callevik.attendee.R;
import com.callevik.attendee.components.EventMapCustomView;
import com.callevik.attendee.networktasks.DirectionsFetcherNetworkTask;
import com.callevik.attendee.networktasks.EventFetchingNetworkTask;
import com.callevik.attendee.objects.EventDetail;
import com.callevik.attendee.utilities.FusedLocationProvider;
import com.callevik.shared.api.transport.ResultStatus;
import com.callevik.shared.utilities.ActivityUtils;
import com.callevik.shared.utilities.AddressUtils;
import com.callevik.shared.utilities.ELog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Locale;

public class EventDetailsMapFragment extends CommonEventFragment {
    /**
     * Filled by bindViews in onCreateCommonView, which must run before setToolbar reads it.
     */
    @BindView ( R.id.toolbar )
    Toolbar   mToolbar;

    /**
     * Optional binding: the inflated layout may lack a map view, which is why every use below
     * checks for null first.
     */
    @Nullable
    @BindView ( R.id.map_view )
    EventMapCustomView mMap;

    @Override
    public View onCreateCommonView ( final LayoutInflater inflater, final @Nullable ViewGroup container ) {
        View view = inflater.inflate ( R.layout.event_map_fragment, container, false );
        this.bindViews ( view );
        setToolbar ( mToolbar, false );
        // The map is told of creation with no saved state, even when the fragment is being
        // re-created, and takes its GA category from the parent's mGACategory.
        if ( mMap != null ) {
            mMap.onFragmentCreate ( null );
            mMap.setGACategory ( mGACategory );
        }
        return view;
    }

    @Override
    public void eventDetailsUpdatedFromServer () {
        if ( mMap != null )
            mMap.setEvent ( getEvent () );
    }

    /**
     * A failed fetch leaves the map as it is; nothing is shown or cleared here.
     */
    @Override
    public void eventDetailsFailedFromServer ( final @NonNull ResultStatus resultStatus, final @NonNull EventFetchingNetworkTask.EventFailureState eventFailureState ) {

    }

    /**
     * Directions for any other event are ignored; a match sets the same event again so the map can
     * redraw with the new data.
     */
    public void onEventMainThread ( DirectionsFetcherNetworkTask.Directions directions ) {
        if ( mMap != null && directions.eventId.equals ( getEventId () ) )
            mMap.setEvent ( getEvent () );
    }

    @Override
    public void onResume () {
        super.onResume ();
        if ( mMap != null )
            mMap.onFragmentResume ();
        // With the event already loaded the map is filled at once; otherwise the fetch started
        // here ends in eventDetailsUpdatedFromServer, which fills it.
        if ( getEvent () != null ) {
            if ( mMap != null )
                mMap.setEvent ( getEvent () );
        } else
            EventFetchingNetworkTask.fetchEventDetails ( getActivity (), getEventId (), getReferrer (), getDiscountCode () );
    }

    @Override
    public void onPause () {
        super.onPause ();
        if ( mMap != null )
            mMap.onFragmentPause ();
    }

    @Override
    public void onDestroyView () {
        // The map is torn down before the parent's own view teardown runs.
        if ( mMap != null )
            mMap.onFragmentDestroy ();
        super.onDestroyView ();
    }

    @Override
    public void onSaveInstanceState ( final Bundle outState ) {
        // Map state goes into outState before the parent adds its own entries.
        if ( mMap != null )
            mMap.onFragmentSaveInstanceState ( outState );
        super.onSaveInstanceState ( outState );
    }

    @Override
    public void onLowMemory () {
        super.onLowMemory ();
        if ( mMap != null )
            mMap.onFragmentLowMemory ();
    }

    @Override
    public void onCreateOptionsMenu ( final Menu menu, final MenuInflater inflater ) {
        // Nothing is inflated while the fragment has no activity. The title is the venue name when
        // it is non-empty, else the generic event title.
        if ( getActivity () != null ) {
            inflater.inflate ( R.menu.event_directions_menu, menu );
            ActivityUtils.setMenuIconOpacity ( getToolbarContext (), menu );
            super.onCreateOptionsMenu ( menu, inflater );
            if ( getEvent () != null && !TextUtils.isEmpty ( getEvent ().getVenueName () ) )
                setActionBarTitle ( getEvent ().getVenueName () );
            else
                setActionBarTitle ( getString ( R.string.event_detail_activity_title ) );
        }
    }

    @Override
    public boolean onOptionsItemSelected ( final MenuItem item ) {
        boolean returnValue = false;
        switch ( item.getItemId () ) {
            case R.id.menu_item_open_maps:
                // The item counts as handled even before the event loads, so a tap then does
                // nothing and the item is not passed on.
                returnValue = true;
                if ( getEvent () != null ) {
                    launchGoogleMap ( getActivity (), getEvent () );
                }
                break;
            default:
                returnValue = super.onOptionsItemSelected ( item );
                break;
        }
        return returnValue;
    }


    /**
     * Opens the event's location in a map app. Nonzero coordinates plus a last known device
     * location give a maps.google.com route from the device to the venue. Coordinates without a
     * device location give a geo: pin. A zero latitude or longitude gives a geo:0,0 search by
     * venue text only. Nothing happens for a null activity.
     */
    public static void launchGoogleMap ( final Activity activity, final @NonNull EventDetail event ) {
        if ( activity != null ) {
            String mapUri = "";
            String venueName = AddressUtils.shortDisplayAddress ( event.getVenueName (), event.getVenueAddress () );
            double latitude = event.getLat ();
            double longitude = event.getLng ();

            try {
                // A zero in either coordinate counts as no coordinates, so a venue exactly on the
                // equator or prime meridian falls through to the text search.
                if ( latitude != 0 && longitude != 0 ) {
                    Location lastLocation = FusedLocationProvider.getLastKnownLocation ();
                    if ( lastLocation != null ) {
                        // Locale.ENGLISH keeps the decimal point a period, and %f prints six
                        // decimals. For example, device 51.5,-0.12 and venue 48.8566,2.3522 give
                        // saddr=51.500000,-0.120000&daddr=48.856600,2.352200 followed by the
                        // encoded venue text in parentheses.
                        mapUri = String.format ( Locale.ENGLISH,
                                "http://maps.google.com/maps?saddr=%f,%f&daddr=%f,%f (%s)",
                                lastLocation.getLatitude (),
                                lastLocation.getLongitude (),
                                latitude,
                                longitude,
                                URLEncoder.encode ( venueName, "UTF-8" ) );
                    }
                    // Still empty only when no last location was available, so a geo: URI is used
                    // instead.
                    if ( TextUtils.isEmpty ( mapUri ) ) {
                        final String manufacturer = android.os.Build.MANUFACTURER;
                        // On Samsung devices the pin carries no label; other makers get the
                        // encoded venue text appended in parentheses.
                        if ( TextUtils.equals ( manufacturer.toLowerCase ( Locale.US ), "samsung" ) ) {
                            // %.4f rounds to four decimals, so 48.856613 becomes 48.8566.
                            mapUri = String.format ( Locale.ENGLISH, "geo:%.4f,%.4f?q=%.4f,%.4f",
                                    latitude,
                                    longitude,
                                    latitude,
                                    longitude );
                        } else {
                            mapUri = String.format ( Locale.ENGLISH, "geo:%.4f,%.4f?q=%.4f,%.4f(%s)",
                                    latitude,
                                    longitude,
                                    latitude,
                                    longitude,
                                    URLEncoder.encode ( venueName, "UTF-8" ) );
                        }
                    }
                } else {
                    // Only the encoded name and address text is searched; the zero coordinates are
                    // not used.
                    mapUri = "geo:0,0?q=" + URLEncoder.encode ( venueName, "UTF-8" );
                }
            } catch ( UnsupportedEncodingException ex ) {
                // mapUri keeps whatever value it had before the exception, and the intent below is
                // still built from it.
                ELog.e ( "UTF-8 Encoding not supported" );
            }
            Intent intentMap = new Intent ( Intent.ACTION_VIEW, Uri.parse ( mapUri ) );
            // NEW_TASK starts the map app in its own task, apart from this app's back stack.
            intentMap.setFlags ( Intent.FLAG_ACTIVITY_NEW_TASK );
            final PackageManager packageManager = activity.getPackageManager ();
            // Checking for a handler first means a device with no map app gets a toast instead of
            // an ActivityNotFoundException from startActivity.
            List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities ( intentMap, 0 );
            if ( resolveInfoList.size () > 0 )
                activity.startActivity ( intentMap );
            else {
                Toast.makeText ( activity, R.string.event_detail_no_map_app_installed, Toast.LENGTH_SHORT ).show ();
            }
        }
    }
}
