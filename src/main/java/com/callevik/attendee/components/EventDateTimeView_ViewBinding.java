/*
 * Finds the four EventDateTimeView fields by id in a source hierarchy and assigns them; unbind
 * nulls them and the target once, then throws IllegalStateException on any later call.
 */
package com.callevik.attendee.components;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callevik.attendee.R;

public class EventDateTimeView_ViewBinding<T extends EventDateTimeView> implements Unbinder {
  protected T target;

  @UiThread
  public EventDateTimeView_ViewBinding(T target, View source) {
    this.target = target;

    target.mSingleDateTextView = Utils.findRequiredViewAsType(source, R.id.event_datetime_single_date, "field 'mSingleDateTextView'", TextView.class);
    // Fetched as a plain View, so this layout element need not be a TextView, unlike the other
    // three.
    target.mMultipleDateWrapper = Utils.findRequiredView(source, R.id.event_datetime_multiple_dates, "field 'mMultipleDateWrapper'");
    target.mStartText = Utils.findRequiredViewAsType(source, R.id.textview_new_event_detail_event_time, "field 'mStartText'", TextView.class);
    target.mEndText = Utils.findRequiredViewAsType(source, R.id.textview_new_event_detail_event_end_time, "field 'mEndText'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSingleDateTextView = null;
    target.mMultipleDateWrapper = null;
    target.mStartText = null;
    target.mEndText = null;

    this.target = null;
  }
}
