/*
 * Binds ProfileAddressFragment's views from a layout source: inject finds each view by id, casts
 * it to the field's type and assigns it, and reset clears the same fields. The checkbox and its
 * separate label both send clicks to toggleShippingAddress. The shipping header and shipping
 * editor are put into one list so their visibility can be switched together.
 */
package com.callevik.attendee.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callevik.attendee.R;
import com.callevik.attendee.components.AddressEditView;

public class ProfileAddressFragment$$ViewInjector<T extends com.callevik.attendee.activities.ProfileAddressFragment> implements ButterKnife.Injector<T> {
  /**
   * Every lookup uses findRequiredView, which fails with the quoted description if the id is
   * missing from the source, so the layout must contain each id used here.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = (View) finder.findRequiredView(source, R.id.settings_billing_address, "field 'mBillingAddress'");
    target.mBillingAddress = (AddressEditView) finder.castView(view, R.id.settings_billing_address, "field 'mBillingAddress'");
    view = (View) finder.findRequiredView(source, R.id.settings_shipping_address, "field 'mShippingAddress'");
    target.mShippingAddress = (AddressEditView) finder.castView(view, R.id.settings_shipping_address, "field 'mShippingAddress'");
    view = (View) finder.findRequiredView(source, R.id.checkbox_use_billing_address_for_shipping, "field 'mCheckBox' and method 'toggleShippingAddress'");
    target.mCheckBox = (CheckBox) finder.castView(view, R.id.checkbox_use_billing_address_for_shipping, "field 'mCheckBox'");
    // One view serves as both the field and the click source; the debouncing wrapper filters rapid
    // repeat clicks before calling the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toggleShippingAddress(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.use_billing_address_for_shipping, "method 'toggleShippingAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toggleShippingAddress(p0);
      }
    });
    // The shipping editor is both its own field and a member of this list, so list-wide visibility
    // changes also reach it.
    target.mShippingSection = ButterKnife.Finder.listOf(
        (View) finder.findRequiredView(source, R.id.settings_shipping_address_header, "field 'mShippingSection'"),
        (View) finder.findRequiredView(source, R.id.settings_shipping_address, "field 'mShippingSection'"));
  }

  /**
   * Leaves the target with no references to views that have been released.
   */
  @Override public void reset(T target) {
    target.mToolbar = null;
    target.mBillingAddress = null;
    target.mShippingAddress = null;
    target.mCheckBox = null;
    target.mShippingSection = null;
  }
}
