package com.callevik.attendee.components;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.callevik.attendee.R;
import com.callevik.attendee.utilities.FusedLocationProvider;

public class LocationServiceAvailabilityNotifier extends FrameLayout implements View.OnClickListener {
  /**
   * View for this component
   */
  private TextView mTextView;

  /**
   * Setup this Component
   *
   * @param context    Context
   * @param attributes Attribute Set
   */
  public LocationServiceAvailabilityNotifier(Context context, AttributeSet attributes) {
    super(context, attributes);

    // The layout is inflated straight into this FrameLayout, so the message view must exist in
    // that layout before the lookup below.
    LayoutInflater.from(context).inflate(R.layout.location_service_availability_notifier_component, this);

    mTextView = (TextView) findViewById(R.id.textview_location_service_availability_notifier_component_message);

    setOnClickListener(this);
  }

  /**
   * Show this notifier only when the location service is not available
   */
  public void checkLocationService() {
    // Re-evaluated only when this is called, so callers must invoke it again after returning from
    // the settings screen.
    setVisibility(FusedLocationProvider.isLocationServiceAvailable() ? View.GONE : View.VISIBLE);
  }

  /**
   * Set the message
   *
   * @param stringId String resource of the message
   */
  public void setMessage(int stringId) {
    mTextView.setText(stringId);
  }

  /**
   * Handle the click and send to location settings dialog
   *
   * @param v View clicked
   */
  @Override
  public void onClick(View v) {
    // Any click on the notifier opens the system location settings; no check is made that the
    // service is still off.
    getContext().startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
  }
}
