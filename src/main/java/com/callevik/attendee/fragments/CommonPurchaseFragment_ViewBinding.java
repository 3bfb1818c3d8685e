/*
 * Connects CommonPurchaseFragment's optional footer views to a view tree. Each view is looked up
 * in source and assigned to the fragment field; if it exists and has a click handler, it gets a
 * debounced listener that calls the matching fragment method. The clicked views are also kept in
 * the three private fields so unbind can detach their listeners. unbind nulls every field and may
 * be called only once.
 */
package com.callevik.attendee.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callevik.attendee.R;
import com.callevik.shared.components.CustomTypeFaceTextView;

public class CommonPurchaseFragment_ViewBinding<T extends CommonPurchaseFragment> implements Unbinder {
  protected T target;

  /**
   * These are set only when the view exists, so unbind knows which listeners to remove.
   */
  private View view2131820781;

  private View view2131820783;

  private View view2131820784;

  @UiThread
  public CommonPurchaseFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // An optional lookup: a missing view leaves the field null instead of failing, which matches
    // the @Nullable fields.
    target.mActionButton = Utils.findOptionalViewAsType(source, R.id.button_bottom_bar, "field 'mActionButton'", TextView.class);
    view = source.findViewById(R.id.layout_moflo_purchase);
    target.mBottomPanel = view;
    if (view != null) {
      view2131820781 = view;
      // The debouncing listener drops rapid repeat taps, so a quick double tap reaches the
      // fragment once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.bottomPanelOnClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.button_moflo_promo);
    // castView checks the type of a found view; because of the null check below, an absent view
    // gets no listener.
    target.mPromoButton = Utils.castView(view, R.id.button_moflo_promo, "field 'mPromoButton'", CustomTypeFaceTextView.class);
    if (view != null) {
      view2131820783 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.promoButtonOnClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.button_moflo_card);
    target.mCardButton = Utils.castView(view, R.id.button_moflo_card, "field 'mCardButton'", CustomTypeFaceTextView.class);
    if (view != null) {
      view2131820784 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.cardButtonOnClick(p0);
        }
      });
    }
    target.mPromoAndCardViewGroup = source.findViewById(R.id.layout_moflo_promo_wrapper);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionButton = null;
    target.mBottomPanel = null;
    target.mPromoButton = null;
    target.mCardButton = null;
    target.mPromoAndCardViewGroup = null;

    // Removing the listeners stops the views from calling back into the fragment after unbinding.
    if (view2131820781 != null) {
      view2131820781.setOnClickListener(null);
      view2131820781 = null;
    }
    if (view2131820783 != null) {
      view2131820783.setOnClickListener(null);
      view2131820783 = null;
    }
    if (view2131820784 != null) {
      view2131820784.setOnClickListener(null);
      view2131820784 = null;
    }

    this.target = null;
  }
}
