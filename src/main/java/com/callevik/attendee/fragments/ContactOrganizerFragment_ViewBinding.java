/*
 * Binds ContactOrganizerFragment's form views (text fields, spinners, toolbar and state layout) by
 * id from a view tree, and clears them again on unbind. Every lookup is optional, so a layout
 * without one of these ids leaves that field null instead of failing. No listeners are attached,
 * so unbind only nulls the fields and the target.
 */
package com.callevik.attendee.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callevik.attendee.R;
import com.callevik.shared.components.LabeledSpinner;
import com.callevik.shared.components.StateLayout;

public class ContactOrganizerFragment_ViewBinding<T extends ContactOrganizerFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ContactOrganizerFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mStateLayout = Utils.findOptionalViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
    target.mNameEditText = Utils.findOptionalViewAsType(source, R.id.edittext_contact_organizer_your_name, "field 'mNameEditText'", EditText.class);
    target.mEmailEditText = Utils.findOptionalViewAsType(source, R.id.edittext_contact_organizer_your_email, "field 'mEmailEditText'", EditText.class);
    target.mBodyEditText = Utils.findOptionalViewAsType(source, R.id.edittext_contact_organizer_body, "field 'mBodyEditText'", EditText.class);
    target.mToolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mReasonSpinner = Utils.findOptionalViewAsType(source, R.id.spinner_contact_organizer_reason, "field 'mReasonSpinner'", LabeledSpinner.class);
    target.mRefundOrderIdEditText = Utils.findOptionalViewAsType(source, R.id.edittext_contact_organizer_refund_order_id, "field 'mRefundOrderIdEditText'", EditText.class);
    target.mRefundReasonSpinner = Utils.findOptionalViewAsType(source, R.id.spinner_contact_organizer_refund_reason, "field 'mRefundReasonSpinner'", LabeledSpinner.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mStateLayout = null;
    target.mNameEditText = null;
    target.mEmailEditText = null;
    target.mBodyEditText = null;
    target.mToolbar = null;
    target.mReasonSpinner = null;
    target.mRefundOrderIdEditText = null;
    target.mRefundReasonSpinner = null;

    this.target = null;
  }
}
