/*
 * Shows an event's venue as an embedded Google map with a pin and an address panel, or hides parts
 * or all of itself when location data is missing. Each setEvent overload turns its source into
 * coordinates, names and a hide flag and passes them to setEventMap, which decides visibility and
 * schedules the map drawing. setOnClickListener sets the clickable flag that setEventMap and the
 * map callback later read, so it must be called before setEvent to take effect. The host fragment
 * must forward its lifecycle calls to the onFragment methods so the embedded MapView is created,
 * resumed, paused, saved and destroyed in step.
 */
package com.callevik.attendee.components;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callevik.attendee.R;
import com.callevik.attendee.objects.EventDetail;
import com.callevik.shared.objects.NewEventDetails;
import com.callevik.shared.objects.Venue;
import com.callevik.shared.utilities.AddressUtils;
import com.callevik.shared.utilities.Analytics;
import com.callevik.shared.utilities.ELog;
import com.callevik.shared.utilities.GoogleClientHelper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Custom view to display a {@link EventDetail}
 * data set, which can be created in XML or programatically.
 */
public class EventMapCustomView extends FrameLayout implements EventInfoCustomView {

	/**
	 * Bundle key under which the MapView's own state is nested inside the fragment's
	 * saved-instance bundle.
	 */
	private static final String SAVED_STATE = "mapview_saved_state";

	@BindView(R.id.layout_map_view) MapView mMapView;
	@BindView(R.id.layout_map_wrapper) View mMapWrapper;
	@BindView(R.id.divider) View mDivider;
	@BindView(R.id.custom_event_detail_address_panel) EventAddressView mEventAddressView;
	@BindView(R.id.button_new_event_detail_launch_google_maps) Button mMapLaunchButton;

	/**
	 * Null means camera moves are not logged; see CameraChangeListener.
	 */
	private Analytics.GACategory mGACategory;
	/**
	 * Set by setEventMap and read by the click wrapper, so clicks do nothing until an event with
	 * usable coordinates has been set.
	 */
	private boolean mHasGeolocation;
	/**
	 * Becomes true only in setOnClickListener; it decides whether the launch button and zoom
	 * controls show and whether the hide-map flag is honoured.
	 */
	private boolean mIsClickable;
	private String mEventId;

	public EventMapCustomView(final Context context) {
		super(context);
		init();
	}

	public EventMapCustomView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public EventMapCustomView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	/**
	 * Every constructor runs this, so the bound fields are non-null once construction finishes.
	 */
	private void init() {
		LayoutInflater.from(getContext()).inflate(R.layout.event_map_custom_view, this);
		ButterKnife.bind(this);
		mIsClickable = false;
	}

	/**
	 * A null event is ignored and the view keeps its previous state.
	 */
	public void setEvent(final EventDetail event) {
		if(event != null) {
			setEventMap(event.getLat(), event.getLng(), event.getVenueName(), event.getVenueAddress(), event.isHideMap());
			mEventAddressView.setEvent(event);
			mEventId = event.getEventId();
		}
	}

	public void setEvent(final NewEventDetails event) {
		// Nothing happens unless the event, its venue and the venue's address are all present,
		// since the coordinates come from that address.
		if (event != null && event.getVenue() != null && event.getVenue().getAddress() != null) {
			final Venue venue = event.getVenue();
			// The display setting is inverted here because setEventMap takes a hide flag.
			setEventMap(
				venue.getAddress().getLatitude(),
				venue.getAddress().getLongitude(),
				venue.getName(),
				venue.getDisplayAddress(),
				!event.getDisplaySettings().showMap()
			);
			mEventAddressView.setEvent(event);
			mEventId = event.getEventId();
		}
	}

	/**
	 * Only exactly (0, 0) or a NaN coordinate counts as missing; for example (0.0, 12.5) still
	 * counts as a geolocation.
	 */
	private void setEventMap(final double lat, final double lng, final String venueName,
							 final String venueAddress, final boolean hideMap) {
		// Not sure if lat/lng will ever return 0.0f, but doesn't hurt to check
		mHasGeolocation = (lat != 0.0f || lng != 0.0f) &&
			!Double.isNaN(lat) && !Double.isNaN(lng);
		// An address counts as present when AddressUtils yields a non-empty short form of the name
		// and address.
		final boolean hasAddress = !TextUtils.isEmpty(AddressUtils.shortDisplayAddress(venueName, venueAddress));
		// Without Google Play Services the map is treated as hidden, the same as an explicit hide
		// flag.
		final boolean shouldHideMap = !GoogleClientHelper.hasGooglePlayServices(getContext()) || hideMap;

		// If no address/geolocation to display, remove map view pieces and return
		if (!hasAddress && !mHasGeolocation) {
			setVisibility(View.GONE);
			return;
		}

		setVisibility(View.VISIBLE);

		// The map is dropped when there are no coordinates, or when it should be hidden and the
		// view is clickable; a non-clickable view with coordinates shows the map whatever
		// shouldHideMap is. The divider takes the map's place whenever the wrapper is gone.
		if (!mHasGeolocation || (shouldHideMap && mIsClickable)) {
			mMapWrapper.setVisibility(View.GONE);
			mDivider.setVisibility(View.VISIBLE);
		} else {
			mMapWrapper.setVisibility(View.VISIBLE);
			mDivider.setVisibility(View.GONE);
			// Drawing is posted to a later pass of the message queue and skipped if by then the
			// context is not an Activity or the activity is finishing.
			postDelayed(() -> {
				if (getContext() instanceof Activity && !((Activity) getContext()).isFinishing()) {
					// 14 is the camera zoom level used for the initial view.
					displayMapView(lat, lng, 14);
				}
			}, 1);
			mMapLaunchButton.setVisibility(mIsClickable ? VISIBLE : GONE);
		}
	}

	/**
	 * The listener goes to the launch button and the address panel rather than to this frame,
	 * wrapped so it fires only while mHasGeolocation is true, and the panel gets a pressable
	 * background.
	 */
	@Override
	public void setOnClickListener(final OnClickListener l) {
		final OnClickListener wrapper = (v) -> {
			if(mHasGeolocation) {
				l.onClick(v);
			}
		};
		mMapLaunchButton.setOnClickListener(wrapper);
		mEventAddressView.setOnClickListener(wrapper);
		mEventAddressView.setBackgroundResource(R.drawable.transparent_pressable);
		mIsClickable = true;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Both listeners are dropped on detach and stay dropped on reattach unless
		// setOnClickListener is called again.
		mMapLaunchButton.setOnClickListener(null);
		mEventAddressView.setOnClickListener(null);
	}

	/**
	 * Casts the context to AppCompatActivity and skips drawing once its fragment manager is
	 * destroyed. The callback turns off the map toolbar, centres the camera, shows zoom controls
	 * only when the view is not clickable, and clears earlier markers so repeated calls leave one
	 * pin.
	 */
	private void displayMapView(final double latitude, final double longitude, final int zoom) {
		if(!((AppCompatActivity) getContext()).getSupportFragmentManager().isDestroyed()) {
			ELog.i("displaying map at " + latitude + " / " + longitude);

			final LatLng position = new LatLng(latitude, longitude);

			mMapView.getMapAsync(googleMap -> {
				googleMap.getUiSettings().setMapToolbarEnabled(false);
				googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, zoom));
				googleMap.getUiSettings().setZoomControlsEnabled(!mIsClickable);
				googleMap.clear();
				final BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_event);
				googleMap.addMarker(new MarkerOptions().position(position)
					.anchor(0.5f, 0.873f).icon(icon));
				// The listener's baseline is the camera position right after moveCamera, so the
				// initial placement is not counted as an interaction.
				googleMap.setOnCameraChangeListener(new CameraChangeListener(getContext(), googleMap.getCameraPosition(), mGACategory, mEventId));
			});
		}
	}

	public void setGACategory(final Analytics.GACategory category) {
		mGACategory = category;
	}

	//Fragment life cycle callbacks
	public void onFragmentCreate(final Bundle savedInstState) {
		// Each forwarder null-checks mMapView, which is only null once the bindings have been
		// cleared.
		if (mMapView != null) {
			if (null != savedInstState) {
				// Restores the nested map state written by onFragmentSaveInstanceState; with no
				// saved state the map starts from an empty Bundle.
				final Bundle mapState = savedInstState.getParcelable(SAVED_STATE);
				mMapView.onCreate(mapState);
			} else {
				mMapView.onCreate(new Bundle());
			}
		}
	}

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

	public void onFragmentSaveInstanceState(final Bundle outState) {
		if (mMapView != null) {
			try {
				final Bundle mapState = new Bundle();
				// The map writes into a fresh bundle that is then nested under SAVED_STATE; a
				// NullPointerException here is swallowed and leaves outState without that entry.
				mMapView.onSaveInstanceState(mapState);
				outState.putParcelable(SAVED_STATE, mapState);
			} catch (NullPointerException ignore) {}
		}
	}

	public void onFragmentLowMemory() {
		if (mMapView != null) {
			mMapView.onLowMemory();
		}
	}

	/**
	 * Simple implementation of a class to listen to the map
	 * events. It records the camera position which has just
	 * been left.
	 */
	static class CameraChangeListener implements GoogleMap.OnCameraChangeListener {

		/**
		 * Holds the application context, so the listener keeps no reference to the activity.
		 */
		Context mContext;
		CameraPosition mLastKnownCameraPosition;
		private Analytics.GACategory mGACategory;
		private String mEventId;

		public CameraChangeListener(final Context context, final CameraPosition cameraPosition, final Analytics.GACategory gaCategory, final String eventId) {
			mContext = context.getApplicationContext();
			mLastKnownCameraPosition = cameraPosition;
			mGACategory = gaCategory;
			mEventId = eventId;
		}

		/**
		 * Identical positions are ignored, and without a category the baseline advances but
		 * nothing is logged. Otherwise the label comes from comparing zoom with the baseline: 14
		 * to 15 gives zoom-in, 14 to 13 gives zoom-out, and any other change at equal zoom gives
		 * pan.
		 */
		@Override
		public void onCameraChange(final CameraPosition cameraPosition) {
			final String label;
			if (mLastKnownCameraPosition.equals(cameraPosition)) {
				return;
			}
			if (mGACategory == null) {
				mLastKnownCameraPosition = cameraPosition;
				return;
			}
			if (mLastKnownCameraPosition.zoom == cameraPosition.zoom) {
				label = "pan";
			} else if (mLastKnownCameraPosition.zoom < cameraPosition.zoom) {
				label = "zoom-in";
			} else {
				label = "zoom-out";
			}
			Analytics.logGAEvent(mContext, mGACategory, Analytics.GAAction.MAP_INTERACT, label, mEventId);
			// The baseline advances after logging, so each change is compared with the one before
			// it.
			mLastKnownCameraPosition = cameraPosition;
		}
	}

}
