/*
 * Connects ProfileAddressFragment's annotated fields to the views of an inflated layout, and
 * routes clicks on the checkbox and on its label to toggleShippingAddress. The toolbar and both
 * address editors are looked up as optional and may end up null, while the checkbox, the label and
 * the shipping section views must exist. The two clicked views are kept in fields so that unbind
 * can detach their listeners and then clear every reference it set.
 */
package com.callevik.attendee.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callevik.attendee.R;
import com.callevik.shared.components.AddressEditView;

public class ProfileAddressFragment_ViewBinding<T extends ProfileAddressFragment> implements Unbinder {
  protected T target;

  private View view2131821016;

  private View view2131821017;

  @UiThread
  public ProfileAddressFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mBillingAddress = Utils.findOptionalViewAsType(source, R.id.settings_billing_address, "field 'mBillingAddress'", AddressEditView.class);
    target.mShippingAddress = Utils.findOptionalViewAsType(source, R.id.settings_shipping_address, "field 'mShippingAddress'", AddressEditView.class);
    // The checkbox is both the mCheckBox field and a click source, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.checkbox_use_billing_address_for_shipping, "field 'mCheckBox' and method 'toggleShippingAddress'");
    target.mCheckBox = Utils.castView(view, R.id.checkbox_use_billing_address_for_shipping, "field 'mCheckBox'", CheckBox.class);
    view2131821017 = view;
    // The debouncing listener ignores a burst of repeated clicks, so a quick double tap does not
    // toggle twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleShippingAddress(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.use_billing_address_for_shipping, "method 'toggleShippingAddress'");
    view2131821016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleShippingAddress(p0);
      }
    });
    // settings_shipping_address is looked up again here, this time as required, so a layout
    // without it fails even though mShippingAddress itself is optional.
    target.mShippingSection = Utils.listOf(
        Utils.findRequiredView(source, R.id.settings_shipping_address_header, "field 'mShippingSection'"), 
        Utils.findRequiredView(source, R.id.settings_shipping_address, "field 'mShippingSection'"));
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mBillingAddress = null;
    target.mShippingAddress = null;
    target.mCheckBox = null;
    target.mShippingSection = null;

    // Removing the listeners drops their references back to the fragment, so the views no longer
    // call into it.
    view2131821016.setOnClickListener(null);
    view2131821016 = null;
    view2131821017.setOnClickListener(null);
    view2131821017 = null;

    this.target = null;
  }
}
