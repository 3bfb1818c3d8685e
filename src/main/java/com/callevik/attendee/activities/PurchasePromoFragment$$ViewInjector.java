/*
 * Binds the promo code screen's toolbar, loading overlay, code field, submit button and error text
 * onto the fragment. There is no parent injector, so inject and reset handle only these five
 * fields. Reset nulls them, and the fragment's delayed keyboard task checks for that before it
 * touches the code field.
 */
package com.callevik.attendee.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.callevik.attendee.R;

public class PurchasePromoFragment$$ViewInjector<T extends com.callevik.attendee.activities.PurchasePromoFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.loading_overlay, "field 'mLoadingOverlay'");
    // The overlay is stored as a plain View, with no cast.
    target.mLoadingOverlay = view;
    view = finder.findRequiredView(source, R.id.edittext_moflo_promo_code, "field 'mPromoCode'");
    target.mPromoCode = finder.castView(view, R.id.edittext_moflo_promo_code, "field 'mPromoCode'");
    view = finder.findRequiredView(source, R.id.button_moflo_promo_complete, "field 'mButton'");
    target.mButton = finder.castView(view, R.id.button_moflo_promo_complete, "field 'mButton'");
    view = finder.findRequiredView(source, R.id.textview_moflo_promo_error, "field 'mError'");
    target.mError = finder.castView(view, R.id.textview_moflo_promo_error, "field 'mError'");
  }

  @Override public void reset(T target) {
    target.mToolbar = null;
    target.mLoadingOverlay = null;
    target.mPromoCode = null;
    target.mButton = null;
    target.mError = null;
  }
}
