/*
 * Wraps a Google Maps MapView in a FrameLayout that shows event search results as category pins, a
 * reusable event-card info window, and buttons for searching the visible region again and for
 * jumping to the user's location. setupUI inflates the layout and requests the map asynchronously;
 * until the map arrives, setEvents stores its list in mDeferredEvents, and the map callback
 * replays it. Two maps, marker to EventMarker and event id to marker, are rebuilt together by
 * setEvents and read by the click, info window, selection and camera-fitting code. The
 * mNextCameraChangeIsManual flag is cleared before camera moves made here, so onCameraChange can
 * tell user gestures, which reveal the search-again button, from programmatic moves. The host
 * forwards its lifecycle calls through the onFragment methods, as a MapView requires.
 */
package com.callevik.attendee.components;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.callevik.attendee.R;
import com.callevik.attendee.adapters.SmallEventCardViewHolder;
import com.callevik.attendee.utilities.TaxonomyUtils;
import com.callevik.shared.api.EventsApi;
import com.callevik.shared.components.TintedImageView;
import com.callevik.shared.objects.NewEventDetails;
import com.callevik.shared.objects.VenueAddress;
import com.callevik.shared.utilities.Analytics;
import com.callevik.shared.utilities.ELog;
import com.callevik.shared.utilities.TypeFaceFactory;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SearchResultsMapView extends FrameLayout implements GoogleMap.InfoWindowAdapter, GoogleMap.OnInfoWindowClickListener, GoogleMap.OnCameraChangeListener {
    /**
     * Zoom used for the initial location camera; the my-location button uses this plus 3, which is
     * 14, and getDefaultZoomLevel exposes it.
     */
    private static final int START_ZOOM_LEVEL = 11;
    /**
     * Bundle key under which the MapView's own saved state is nested inside the host's
     * saved-instance Bundle.
     */
    private static final String SAVED_STATE = "mapview_saved_state";

    /**
     * Events handed to setEvents before the map was ready; the map callback replays them and then
     * sets this back to null.
     */
    private List<NewEventDetails> mDeferredEvents;

    /**
     * Null until the getMapAsync callback assigns it, so code that uses the map checks it for null
     * first.
     */
    @Nullable
    GoogleMap mMap;

    /**
     * Icon for the selected event's marker; it is created in the map callback, so it is null until
     * the map is ready.
     */
    private BitmapDescriptor mSelectedMarkerPin;

    /**
     * Analytics category; when it is null the my-location button skips its logging.
     */
    private @Nullable Analytics.GACategory mGACategory;

    /**
     * Event whose marker currently shows the selected pin; setCurrentEvent uses it to restore that
     * marker's category icon, and setEvents clears it because its old markers are gone.
     */
    @Nullable
    private NewEventDetails mSelectedEventDetails;

    private @Nullable EventSelectedListener mEventSelectedListener;
    private @Nullable SearchAgainListener mSearchAgainListener;
    private @Nullable MarkerClickedListener mMarkerClickedListener;
    private @Nullable CameraMovedListener mCameraMoveListener;
    private @Nullable MapIsReadyListener mMapIsReadyListener;

    /**
     * Maps each marker placed by setEvents to its event; read on marker click and on info window
     * build and click, and iterated by resetCamera to compute bounds and by hideInfoWindow.
     */
    private Map<Marker, EventMarker> mMarkersToEventMarkers;

    /**
     * Reverse index from event id to marker, used by setCurrentEvent to find the markers it
     * restyles; when two events share an id, only the last marker is kept.
     */
    private Map<String, Marker> mEventIdsToMarkers;

    // info window view that we'll continually rebind
    private ViewGroup mItemView;

    // keep track of pins to avoid reloading them
    private final ArrayMap<String, BitmapDescriptor> mCategoryIdToPinBitmapDescriptor = new ArrayMap<>(20);

    /**
     * Camera position from the previous onCameraChange, compared with the new one to label the
     * analytics event.
     */
    private CameraPosition mLastKnownCameraPosition;

    /**
     * Height in pixels of the map area that results may use, set by setVisibleHeight; resetCamera
     * falls back to it when passed 0, and while it is 0 no camera update is built.
     */
    private int mVisibleHeight;
    /**
     * True once resetCamera has issued a camera update; from then on setDefaultCamera does nothing
     * and setEvents refits only when asked.
     */
    private boolean mHasSetCamera;
    /**
     * False when the next onCameraChange is caused by a move made by this class; onCameraChange
     * sets it back to true after reading it. It starts false, so the first camera change counts as
     * programmatic.
     */
    private boolean mNextCameraChangeIsManual;

    // region UI references
    MapView mMapView;
    RelativeLayout mMapViewControlsLayout;
    private View mLoadingSpinner;
    private Button mSearchAgainButton;
    // end region

    public SearchResultsMapView(Context context) {
        // Each constructor ends in setupUI, so the view tree and the map request exist however the
        // view is created.
        super(context);
        setupUI();
    }

    public SearchResultsMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupUI();
    }

    public SearchResultsMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupUI();
    }

    /**
     * Builds the view: creates the marker maps, inflates the layout into this FrameLayout,
     * prepares the reusable info window card, requests the map, and wires the buttons. The
     * location permission is read once here, so a permission granted later does not enable the
     * location layer or button for this instance.
     */
    private void setupUI() {
        setBackgroundDrawable(null);
        mMarkersToEventMarkers = new HashMap<>();
        mEventIdsToMarkers = new HashMap<>();

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as the root attaches the layout's children directly to this view,
        // which the findViewById calls below depend on.
        inflater.inflate(R.layout.search_results_map_view, this);

        // Either fine or coarse permission counts; the result gates the location layer, the
        // initial camera move and the my-location button.
        final boolean locationAllowed = ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;

        // region map view and associated data
        // set up the info window view that we'll bind event data to
        mItemView = new MapInfoWindowWrapper(getContext());
        // One card holder is built once, and getInfoWindow rebinds its view for each marker; the
        // holder is stored as the wrapper's tag so it can be fetched there.
        final SmallEventCardViewHolder cardViewHolder = new SmallEventCardViewHolder(mItemView, R.layout.small_event_card);
        cardViewHolder.showShadow(false);
        // Fixed bubble width with wrap-content height, so the card's height follows its content.
        ViewGroup.LayoutParams newLp = new ViewGroup.LayoutParams(getResources().getDimensionPixelSize(R.dimen.search_map_bubble_width), ViewGroup.LayoutParams.WRAP_CONTENT);
        mItemView.addView(cardViewHolder.itemView, newLp);
        mItemView.setTag(cardViewHolder);

        mMapView = (MapView) findViewById(R.id.layout_search_results_map_view_map);

        // Runs later on the main thread once the map is available; everything that needs the
        // GoogleMap is configured here.
        mMapView.getMapAsync(googleMap -> {
            // pin for selected event
            mSelectedMarkerPin = BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_map);

            if (locationAllowed) {
                googleMap.setMyLocationEnabled(true);
            }
            // The built-in map controls are turned off; the layout supplies its own my-location
            // button.
            googleMap.getUiSettings().setCompassEnabled(false);
            googleMap.getUiSettings().setMyLocationButtonEnabled(false);
            googleMap.getUiSettings().setZoomControlsEnabled(false);
            googleMap.getUiSettings().setRotateGesturesEnabled(false);
            googleMap.getUiSettings().setMapToolbarEnabled(false);

            googleMap.setInfoWindowAdapter(this);
            googleMap.setOnInfoWindowClickListener(this);
            googleMap.setOnCameraChangeListener(this);

            // The tapped event is selected first, which swaps its pin. Returning false keeps the
            // map's default handling, which shows the info window; the listener can return true to
            // suppress it. Markers not in the map return false.
            googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    boolean consumeEvent = false;
                    EventMarker eventMarker = mMarkersToEventMarkers.get(marker);
                    if (eventMarker != null) {
                        NewEventDetails event = eventMarker.getEvent();
                        setCurrentEvent(event, true);
                        if (mMarkerClickedListener != null) {
                            // consuming event means that the normal marker bubbling will not occur
                            consumeEvent = mMarkerClickedListener.onMarkerClicked(marker, eventMarker.getEvent());
                        }
                    }

                    return consumeEvent;
                }
            });
            // Assigned only after the settings and listeners are in place, so calls that check
            // mMap see a configured map.
            mMap = googleMap;
            if (locationAllowed) {
                // getMyLocation can still be null this early, and setDefaultCamera then does
                // nothing.
                setDefaultCamera(googleMap.getMyLocation(), START_ZOOM_LEVEL);
            }

            // if we've already loaded in the view, and we got the map back later, reload the map data
            // from memory
            if (mDeferredEvents != null) {
                // set the deferred events after a short delay
                postDelayed(() -> {
                    // The 1 ms post runs the replay on a later pass of the message queue rather
                    // than inside the map callback; passing true makes the camera fit the results,
                    // and clearing the list stops it being replayed again.
                    setEvents(mDeferredEvents, true);
                    mDeferredEvents = null;
                }, 1 );
            }

            if (mMapIsReadyListener != null) {
                // Called last in the callback, after the deferred events are scheduled but before
                // they are placed.
                mMapIsReadyListener.onMapIsReady();
            }
        });
        // end region

        // region map buttons
        mMapViewControlsLayout = (RelativeLayout) findViewById(R.id.map_view_controls_layout);
        mSearchAgainButton = (Button) findViewById(R.id.button_map_view_search_again);
        mSearchAgainButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks before the map is ready do nothing. Otherwise the button is swapped for
                // the spinner, which setEvents or resetCamera hides again.
                if (mMap != null) {
                    mSearchAgainButton.setVisibility(View.GONE);
                    mLoadingSpinner.setVisibility(View.VISIBLE);

                    if (mSearchAgainListener != null) {
                        // search the visible region of the screen
                        final LatLngBounds latLngBounds = mMap.getProjection().getVisibleRegion().latLngBounds;
                        mSearchAgainListener.onMapExtentsSearchAgain(latLngBounds);
                    }
                }
            }
        });

        // The regular typeface and all-caps are applied only when the factory returns a typeface.
        Typeface tf = TypeFaceFactory.INSTANCE.getTypeFaceRegular(getContext());
        if (tf != null) {
            mSearchAgainButton.setTypeface(tf);
            mSearchAgainButton.setAllCaps(true);
        }

        if (locationAllowed) {
            findViewById(R.id.button_map_view_my_location).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mMap != null) {
                        // getMyLocation is null until a location fix exists, and the click then
                        // does nothing.
                        Location location = mMap.getMyLocation();
                        if (location!= null) {

                            if (mGACategory != null) {
                                Analytics.logGAEvent(getContext(), mGACategory, Analytics.GAAction.CURRENT_LOCATION);
                            }

                            CameraPosition.Builder mapCameraPosition = new CameraPosition.Builder();
                            // With START_ZOOM_LEVEL 11 this gives zoom 14.
                            float mapZoom = START_ZOOM_LEVEL + 3; // zoom in a bit
                            mapCameraPosition.zoom(mapZoom);
                            LatLng target = new LatLng(location.getLatitude(), location.getLongitude());
                            mapCameraPosition.target(target);
                            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(mapCameraPosition.build());
                            // The flag is not cleared before this move, so onCameraChange treats
                            // it as a user move and shows the search-again button.
                            mMap.animateCamera(cameraUpdate);
                        }
                    }
                }
            });
        } else {
            // Without location permission the button is hidden rather than wired.
            findViewById(R.id.button_map_view_my_location).setVisibility(View.GONE);
        }
        mLoadingSpinner = findViewById(R.id.imageview_map_loading_animation);
        // The spinner starts hidden; the search-again click shows it.
        mLoadingSpinner.setVisibility(View.GONE);
        // end region

        mHasSetCamera = false;
    }

    /**
     * Animates to the location only when a location is given, the map is ready and resetCamera has
     * not yet fitted results, so fitted results keep their framing. The flag is left as it is for
     * this move.
     */
    public void setDefaultCamera(Location location, int zoom) {
        ELog.i("default camera moving to " + location);
        if (location != null && !mHasSetCamera && mMap != null) {
            final LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
        }
    }

    /**
     * Fits the camera to the bounds with no padding. It is skipped before the view is measured,
     * because newLatLngBounds without an explicit size needs the map to be laid out.
     */
    public void setCamera(LatLngBounds latLngBounds, boolean animate) {
        if (mMap != null && latLngBounds != null) {
            if (getMeasuredHeight() > 0) {
                ELog.i("forcing camera to " + latLngBounds);
                // Marks the coming camera change as programmatic so onCameraChange does not show
                // the search-again button.
                mNextCameraChangeIsManual = false;
                if (animate) {
                    mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 0));
                } else {
                    mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 0));
                }
            }
        }
    }

    /**
     * Pans the map to a location.
     */
    public void setCamera(@NonNull EventsApi.SearchLocation location, int zoom, boolean animate) {
        // Unlike the bounds variant, this also works before layout, because newLatLngZoom needs no
        // view size.
        if (mMap != null) {
            final LatLng latLng = EventsApi.SearchLocation.toLatLng(location);
            ELog.i("forcing camera to " + latLng);
            mNextCameraChangeIsManual = false;
            if (animate) {
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
            } else {
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
            }
        }
    }

    // region info window stuff
    @Override
    public View getInfoWindow(final Marker marker) {
        // Returning null for unknown markers makes the map try getInfoContents, which also returns
        // null, so the map's default window is used.
        final EventMarker eventMarker = mMarkersToEventMarkers.get(marker);
        if (eventMarker == null) {
            ELog.i("No event for this marker");
            return null;
        }

        final NewEventDetails event = eventMarker.getEvent();
        final SmallEventCardViewHolder smallEventCardViewHolder = (SmallEventCardViewHolder) mItemView.getTag();
        // The holder remembers the event it is showing; when it matches, the bound view is
        // returned unchanged, and the re-show below takes this path.
        if (TextUtils.equals(smallEventCardViewHolder.getCurrentEventId(), event.getEventId())) {
            // the card is still displaying the right view
            ELog.i("de-displaying current itemView");
            return mItemView;
        } else {
            // the card is showing the wrong view, so display the new one
            ELog.i("displaying marker for event " + event.getEventId());
            // Binding may finish loading later, and the map draws the info window as a snapshot,
            // so the completion callback shows the window again 10 ms later to redraw it with the
            // loaded data.
            smallEventCardViewHolder.showEvent(event, false, new Runnable() {
                @Override
                public void run() {
                    ELog.i("picasso load complete");
                    /**
                     * we have a bit of blank data with the first marker, so call showinfowindow()
                     * to re-render the card with data.
                     */

                    SearchResultsMapView.this.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            marker.showInfoWindow();
                        }
                    }, 10);
                }
            });
            return mItemView;
        }
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Only consulted when getInfoWindow returns null; returning null here as well leaves the
        // map's default window.
        return null;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        // A tap on the bubble, not on the pin, passes the event to the selection listener; unknown
        // markers are ignored.
        final EventMarker eventMarker = mMarkersToEventMarkers.get(marker);
        if (eventMarker != null) {
            if (mEventSelectedListener != null) {
                mEventSelectedListener.onEventSelected(eventMarker.getEvent());
            }
        }
    }
    // end region

    public void setEvents(List<NewEventDetails> events, boolean shouldSetCamera) {
        // Before the map exists only the latest list is kept, so a second call before the map is
        // ready replaces the first. Once the map is ready, all markers and both maps are rebuilt
        // from scratch.
        if (mMap == null) {
            // defer setting the events until the map has initialized
            mDeferredEvents = events;
        } else {
            mMap.clear();
            mMarkersToEventMarkers.clear();
            mEventIdsToMarkers.clear();
            for (NewEventDetails newEvent : events) {
                // Events with no venue, no address or a latitude of exactly 0 get no marker;
                // resetCamera depends on this, because it reads the venue and address of every
                // mapped event without null checks.
                if (newEvent.getVenue() != null && newEvent.getVenue().getAddress() != null
                        && newEvent.getVenue().getAddress().getLatitude() != 0) {
                    MarkerOptions options = getMarkerOption(newEvent);
                    Marker marker = mMap.addMarker(options);

                    EventMarker eventMarker = new EventMarker(newEvent);
                    mMarkersToEventMarkers.put(marker, eventMarker);
                    mEventIdsToMarkers.put(newEvent.getEventId(), marker);
                }
            }

            // New results hide the search-again button and the spinner.
            mSearchAgainButton.setVisibility(GONE);
            mLoadingSpinner.setVisibility(View.GONE);

            // The camera refits when asked, or when it has never been fitted; passing 0 makes
            // resetCamera use mVisibleHeight.
            if (shouldSetCamera || !mHasSetCamera) {
                resetCamera(false, 0);
            }
            // The selection is dropped because clear() removed its marker.
            mSelectedEventDetails = null;
        }

    }

    @NonNull
    public MarkerOptions getMarkerOption(@NonNull NewEventDetails event) {
        // Requires a venue with an address, which setEvents checks before calling. The centre
        // anchor (0.5, 0.5) puts the middle of the circular pin on the venue.
        VenueAddress venueAddress = event.getVenue().getAddress();
        final BitmapDescriptor bitmapDescriptor = getBitmapDescriptorForEvent(event);
        MarkerOptions options = new MarkerOptions()
                .icon(bitmapDescriptor)
                .anchor(0.5f, 0.5f)
                .position(new LatLng(venueAddress.getLatitude(), venueAddress.getLongitude()));
        return options;
    }

    /**
     * Draws one circular pin per category id and caches its descriptor in
     * mCategoryIdToPinBitmapDescriptor, so later events of that category reuse it instead of
     * inflating and drawing again.
     */
    BitmapDescriptor getBitmapDescriptorForEvent(@NonNull NewEventDetails event) {
        final String categoryId = event.getCategoryId();
        BitmapDescriptor bitmapDescriptor = mCategoryIdToPinBitmapDescriptor.get(categoryId);
        if (bitmapDescriptor == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, because the view is only drawn offscreen into a bitmap.
            final TintedImageView categoryPin = (TintedImageView) inflater.inflate(R.layout.map_pin_layout, null);
            int categoryImage = TaxonomyUtils.categoryImageResource24(categoryId, R.drawable.ic_category_other_24dp);
            categoryPin.setImageDrawable(getResources().getDrawable(categoryImage));
            int pinWidth = getResources().getDimensionPixelSize(R.dimen.discovery_map_circular_pin_size);
            final int measureSpec = View.MeasureSpec.EXACTLY;
            categoryPin.setDrawingCacheEnabled(true);
            // The pin is never attached to a window, so it is measured to an exact pinWidth square
            // and laid out by hand; without this its drawing cache would be empty.
            categoryPin.measure(View.MeasureSpec.makeMeasureSpec(pinWidth, measureSpec), View.MeasureSpec.makeMeasureSpec(pinWidth, measureSpec));
            categoryPin.layout(0, 0, categoryPin.getMeasuredWidth(), categoryPin.getMeasuredHeight());
            categoryPin.buildDrawingCache(true);
            // The cache bitmap is copied before the cache is turned off, which releases it.
            final Bitmap bitmap = Bitmap.createBitmap(categoryPin.getDrawingCache());
            categoryPin.setDrawingCacheEnabled(false);
            bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
            mCategoryIdToPinBitmapDescriptor.put(categoryId, bitmapDescriptor);
        }
        return bitmapDescriptor;
    }

    /**
     * Pans and zooms the camera to fit the search results.
     * @param showAnimation true to animate
     * @param viewHeight The allowed area of the view for the search results.
     *                   Correcting for partially hidden bottom drawer.  If 0, use the visible height.
     */
    public void resetCamera(boolean showAnimation, int viewHeight) {
        // A value of 0 falls back to mVisibleHeight; if that is also 0 no update is built, but the
        // button and spinner are still hidden at the end.
        if (viewHeight == 0) {
            viewHeight = mVisibleHeight;
        }
        ELog.i("resetCamera " + showAnimation + " viewHeight " + viewHeight);
        // With no markers there is nothing to fit, so only the overlay is reset and mHasSetCamera
        // keeps its value.
        if (mMarkersToEventMarkers.isEmpty()) {
            mSearchAgainButton.setVisibility(GONE);
            mLoadingSpinner.setVisibility(View.GONE);
            return;
        }

        final LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();

        final Collection<EventMarker> eventMarkers = mMarkersToEventMarkers.values();
        for (EventMarker eventMarker : eventMarkers) {
            final VenueAddress address = eventMarker.getEvent().getVenue().getAddress();
            final LatLng latLng = new LatLng(address.getLatitude(), address.getLongitude());
            boundsBuilder.include(latLng);
        }

        final LatLngBounds bounds = boundsBuilder.build();

        CameraUpdate cameraUpdate = null;
        // Needs a measured view and a nonzero height. A single marker, or markers all at one spot,
        // give bounds of zero size, so the camera centres there at zoom 13 instead.
        if (getMeasuredWidth() != 0 && getMeasuredHeight() != 0 && viewHeight !=0) {
            if (bounds.southwest.latitude == bounds.northeast.latitude
                    && bounds.southwest.longitude == bounds.northeast.longitude) {
                cameraUpdate = CameraUpdateFactory.newLatLngZoom(bounds.northeast, 13.0f);
            } else {
                // Otherwise the bounds are fitted into a box of the full width by viewHeight
                // pixels, with the padding dimen inside it; for example a width of 1080 and a
                // viewHeight of 1200 fit all pins into that 1080 by 1200 box.
                cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, getMeasuredWidth(), viewHeight, getResources().getDimensionPixelOffset(R.dimen.search_map_padding));
            }
        }

        if (cameraUpdate != null && mMap != null) {
            if (showAnimation) {
                // Animates over 450 ms; the callback sets the flag to false when the animation
                // finishes and to true when it is cancelled, for example by a user gesture.
                mMap.animateCamera(cameraUpdate, 450, new GoogleMap.CancelableCallback() {
                    @Override
                    public void onFinish() {
                        mNextCameraChangeIsManual = false;
                    }

                    @Override
                    public void onCancel() {
                        mNextCameraChangeIsManual = true;
                    }
                });
            } else {
                // Cleared before moveCamera so the resulting onCameraChange counts as
                // programmatic.
                mNextCameraChangeIsManual = false;
                mMap.moveCamera(cameraUpdate);
            }
            // Set only when a camera update was actually issued.
            mHasSetCamera = true;
        }

        // reset the look
        mSearchAgainButton.setVisibility(GONE);
        mLoadingSpinner.setVisibility(View.GONE);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // The flag is read before it is reset so the listener learns whether this change came from
        // the user; clearing the flag therefore suppresses the button for only the next
        // onCameraChange.
        final boolean cameraChangeIsManual = mNextCameraChangeIsManual;
        if (!mNextCameraChangeIsManual) {
            // the next camera change is probably because of us, so don't display the button
            mNextCameraChangeIsManual = true;
        } else {
            mSearchAgainButton.setVisibility(View.VISIBLE);
            mLoadingSpinner.setVisibility(View.GONE);

            // check what zoom has been done
            logCameraChangeToGa(cameraPosition);
        }

        // Updated after logging, so the comparison uses the previous position.
        mLastKnownCameraPosition = cameraPosition;

        if (mCameraMoveListener != null && mMap != null) {
            // Listeners get the visible bounds after each change, whether it was programmatic or
            // made by the user.
            final LatLngBounds latLngBounds = mMap.getProjection().getVisibleRegion().latLngBounds;
            mCameraMoveListener.onCameraMoved(latLngBounds, cameraChangeIsManual);
        }
    }

    private void logCameraChangeToGa(CameraPosition cameraPosition) {
        // Labels a user interaction by comparing zoom with the previous position: equal zoom is a
        // pan, a larger zoom such as 11 to 12 is a zoom in, and a smaller one is a zoom out.
        // Nothing is logged while there is no previous position.
        if (mLastKnownCameraPosition != null && cameraPosition != null) {
            String label;
            if (mLastKnownCameraPosition.zoom == cameraPosition.zoom) {
                label = "pan";
            } else if (mLastKnownCameraPosition.zoom < cameraPosition.zoom) {
                label = "zoom-in";
            } else {
                label = "zoom-out";
            }
            Analytics.logGAEvent(getContext(), mGACategory, Analytics.GAAction.MAP_INTERACT, label, null);
        }
    }

    public void hideInfoWindow() {
        // Goes through every marker placed by setEvents, because the open info window is not
        // tracked by marker here.
        Set<Marker> markers = mMarkersToEventMarkers.keySet();
        for (Marker marker : markers) {
            marker.hideInfoWindow();
        }
    }

    // region listeners
    public void setSearchAgainListener(@Nullable SearchAgainListener searchAgainListener) {
        mSearchAgainListener = searchAgainListener;
    }

    public void setEventSelectedListener(@Nullable EventSelectedListener eventSelectedListener) {
        mEventSelectedListener = eventSelectedListener;
    }

    /**
     * Set a listener for marker clicks; if it returns true, the click is consumed and
     * the info window is not shown by the map.
     */
    public void setMarkerClickedListener(@Nullable MarkerClickedListener markerClickListener) {
        mMarkerClickedListener = markerClickListener;
    }

    public void setCameraMovedListener(@Nullable CameraMovedListener cameraMoveListener) {
        mCameraMoveListener = cameraMoveListener;
    }

    public void setMapIsReadyListener(@Nullable MapIsReadyListener mapIsReadyListener) {
        mMapIsReadyListener = mapIsReadyListener;
    }
    // end region listeners

    public void setVisibleHeight(int visibileHeight) {
        // Pixels used by resetCamera when it is called with 0, including the automatic fit in
        // setEvents.
        mVisibleHeight = visibileHeight;
    }

    public void showSearchAgain(boolean show) {
        mSearchAgainButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showLoading(boolean show) {
        mLoadingSpinner.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    // region getter/setters

    @Nullable
    Marker getMarkerForEventId(String eventId) {
        // Null for unknown ids and for events that got no marker in setEvents.
        return mEventIdsToMarkers.get(eventId);
    }

    public void setGACategory(@Nullable Analytics.GACategory gaCategory) {
        mGACategory = gaCategory;
    }

    public int getDefaultZoomLevel() {
        return START_ZOOM_LEVEL;
    }
    // end region getter/setters

    // region listeners interfaces
    public interface SearchAgainListener {
        /**
         * Receives the visible map bounds when the search-again button is clicked after the map is
         * ready.
         */
        void onMapExtentsSearchAgain(LatLngBounds latLngBounds);
    }
    public interface MarkerClickedListener {
        /**
         *
         * @param marker  The marker that was clicked
         * @param event   The event for the selected marker
         * @return True to terminate the event and do not show an info window
         */
        boolean onMarkerClicked(Marker marker, NewEventDetails event);
    }
    public interface EventSelectedListener {
        /**
         * Called when the info window of an event's marker is tapped.
         */
        void onEventSelected(NewEventDetails newEvent);
    }
    public interface CameraMovedListener {
        /**
         * Fired when the camera has moved
         * @param latLngBounds The bounds of the current camera position
         * @param isMoveFromUser True if the camera change was from a user gesture
         */
        void onCameraMoved(LatLngBounds latLngBounds, boolean isMoveFromUser);
    }

    public interface MapIsReadyListener {
        /**
         * Called from the map setup callback; a listener set after the map is ready is not called.
         */
        void onMapIsReady();
    }
    // end region listeners interfaces

    // region event marker
    private class EventMarker {
        /**
         * Holds the event stored for each marker in mMarkersToEventMarkers.
         */
        @NonNull private NewEventDetails mEvent;

        public EventMarker(@NonNull NewEventDetails event) {
            mEvent = event;
        }

        @NonNull
        public NewEventDetails getEvent() {
            return mEvent;
        }

    }
    // end region

    // region activity lifecycle methods that we *may* wish to forward to our map
    public void onFragmentCreate(Bundle savedInstanceState) {
        // The map's own state is read back from the key that onFragmentSaveInstanceState wrote;
        // with no saved state the MapView is created fresh.
        if (mMapView != null) {
            if (savedInstanceState != null) {
                Bundle mapViewSavedInstanceState = savedInstanceState.getParcelable(SAVED_STATE);
                mMapView.onCreate(mapViewSavedInstanceState);
            } else {
                mMapView.onCreate(null);
            }
        }
    }

    /**
     * Each of these forwards one lifecycle step to the MapView, which expects them in the host's
     * lifecycle order.
     */
    public void onFragmentResume() {
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    public void onFragmentPause() {
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    public void onFragmentDestroy() {
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    public void onFragmentSaveInstanceState(Bundle outState) {
        if (mMapView != null) {
            try {
                Bundle mapViewSaveState = new Bundle();
                // The map state goes into its own Bundle, nested under SAVED_STATE; if the MapView
                // throws a NullPointerException, outState gets no map state and onFragmentCreate
                // later passes null.
                mMapView.onSaveInstanceState(mapViewSaveState);
                outState.putParcelable(SAVED_STATE, mapViewSaveState);
            } catch (NullPointerException e) {
                // proceed without saved map state
            }
        }
    }

    public void onFragmentLowMemory() {
        if (mMapView != null) {
            mMapView.onLowMemory();
        }
    }
    // end region

    /**
     * Sets the specified event as current, changing the marker if needed and optionally centering
     * on the new event if its marker is not currently visible, as well as displaying its info
     * window.
     */
    public void setCurrentEvent(NewEventDetails event, boolean centerOnMarkerIfNotVisible) {
        // If there is an old selection, switch the icon back to the category-based marker.
        if (mSelectedEventDetails != null) {
            // The previous selection's marker gets its centred category icon back, but only if it
            // still exists and is visible.
            final Marker currentMarker = getMarkerForEventId(mSelectedEventDetails.getEventId());
            if (currentMarker != null && currentMarker.isVisible()) {
                currentMarker.setAnchor(0.5f, 0.5f);
                currentMarker.setIcon(getBitmapDescriptorForEvent(mSelectedEventDetails));
            }
        }

        // Then, if we have a new selection, switch the icon to the selected marker pin icon.
        if (event != null) {
            // Only an event that has a marker becomes the new selection.
            final Marker marker = getMarkerForEventId(event.getEventId());
            if (marker != null) {
                mSelectedEventDetails = event;
                marker.setIcon(mSelectedMarkerPin);
                marker.setAnchor(0.5f, 0.89f); // anchor to the bottom of the pin

                if (mMap != null) {
                    // if the map was configured already
                    boolean selectedMarkerIsVisible = mMap.getProjection().getVisibleRegion().latLngBounds.contains(marker.getPosition());
                    if (centerOnMarkerIfNotVisible && !selectedMarkerIsVisible) {
                        mMap.animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
                    }
                    // Shows the card through getInfoWindow; a marker click that the listener does
                    // not consume also shows it through the map's default handling.
                    marker.showInfoWindow();
                }
            }
        }
    }
}
