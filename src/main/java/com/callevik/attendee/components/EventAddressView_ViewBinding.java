/*
 * Looks up the five EventAddressView labels by id in a source view hierarchy, assigns them to the
 * target's fields, and routes clicks on the directions panel to onClickDirections. unbind undoes
 * all of this once: it clears the fields, detaches the click listener and drops the target, so a
 * second call throws IllegalStateException.
 */
package com.callevik.attendee.components;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callevik.attendee.R;

public class EventAddressView_ViewBinding<T extends EventAddressView> implements Unbinder {
  /**
   * Kept so unbind can clear the target's fields; null after unbind marks the bindings as cleared.
   */
  protected T target;

  /**
   * Holds the directions panel so unbind can remove the click listener set on it.
   */
  private View view2131820878;

  @UiThread
  public EventAddressView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each quoted description names the field in the error raised when the id is absent from the
    // source hierarchy.
    target.mAddressTextView = Utils.findRequiredViewAsType(source, R.id.textview_event_detail_event_address, "field 'mAddressTextView'", TextView.class);
    target.mVenueTextView = Utils.findRequiredViewAsType(source, R.id.textview_event_detail_venue, "field 'mVenueTextView'", TextView.class);
    target.mDistanceTextView = Utils.findRequiredViewAsType(source, R.id.textview_event_detail_distance, "field 'mDistanceTextView'", TextView.class);
    target.mDrivingTextView = Utils.findRequiredViewAsType(source, R.id.textview_event_detail_driving, "field 'mDrivingTextView'", TextView.class);
    target.mWalkingTextView = Utils.findRequiredViewAsType(source, R.id.textview_event_detail_walking, "field 'mWalkingTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_event_detail_directions_panel, "method 'onClickDirections'");
    view2131820878 = view;
    // The debouncing listener ignores a rapid second tap, so a double tap flips between distance
    // and time once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDirections();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAddressTextView = null;
    target.mVenueTextView = null;
    target.mDistanceTextView = null;
    target.mDrivingTextView = null;
    target.mWalkingTextView = null;

    // Removing the listener drops the anonymous class's reference to the target.
    view2131820878.setOnClickListener(null);
    view2131820878 = null;

    this.target = null;
  }
}
