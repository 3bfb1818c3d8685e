/*
 * Binds the views of an EventOrganizerCustomView to its fields and releases them again through
 * ButterKnife's Unbinder contract. The constructor finds every view in the given source by id, and
 * unbind clears the same fields afterwards, so the target must not use them once unbind has run.
 */
package com.callevik.attendee.components;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callevik.attendee.R;

public class EventOrganizerCustomView_ViewBinding<T extends EventOrganizerCustomView> implements Unbinder {
  protected T target;

  @UiThread
  public EventOrganizerCustomView_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the quoted field when the id is missing from
    // the layout or, for the typed form, when the view has a different class.
    target.mOrganizerLogo = Utils.findRequiredViewAsType(source, R.id.imageview_organizer_image_thumb, "field 'mOrganizerLogo'", ImageView.class);
    target.mOrganizerNameView = Utils.findRequiredView(source, R.id.organizer_name, "field 'mOrganizerNameView'");
    target.mOrganizerNameTextView = Utils.findRequiredViewAsType(source, R.id.textview_organizer_name, "field 'mOrganizerNameTextView'", TextView.class);
    target.mContactOrganizerView = Utils.findRequiredView(source, R.id.contact_organizer, "field 'mContactOrganizerView'");
    target.mRequestRefund = Utils.findRequiredView(source, R.id.request_refund, "field 'mRequestRefund'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mOrganizerLogo = null;
    target.mOrganizerNameView = null;
    target.mOrganizerNameTextView = null;
    target.mContactOrganizerView = null;
    target.mRequestRefund = null;

    this.target = null;
  }
}
