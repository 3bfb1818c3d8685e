/*
 * Binds the purchase fragment's footer views to its fields and routes their clicks to its
 * handlers; inject looks up each view by id and tolerates any of them being missing from the
 * layout, and reset clears the same fields.
 */
package com.callevik.attendee.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callevik.attendee.R;

public class CommonPurchaseFragment$$ViewInjector<T extends CommonPurchaseFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The lookup passes null as the description, so an id absent from the layout leaves a null
        // view instead of failing.
        view = finder.findOptionalView(source, R.id.button_bottom_bar, null);
        target.mActionButton = finder.castView(view, R.id.button_bottom_bar, "field 'mActionButton'");
        view = finder.findOptionalView(source, R.id.layout_moflo_purchase, null);
        target.mBottomPanel = view;
        // A listener is attached only when the view exists, so a layout without this panel gets no
        // click wiring; the debouncing listener filters out rapid repeated clicks.
        if (view != null) {
            view.setOnClickListener(
                    new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View p0) {
                            target.bottomPanelOnClick(p0);
                        }
                    });
        }
        view = finder.findOptionalView(source, R.id.button_moflo_promo, null);
        target.mPromoButton = finder.castView(view, R.id.button_moflo_promo, "field 'mPromoButton'");
        if (view != null) {
            view.setOnClickListener(
                    new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View p0) {
                            target.promoButtonOnClick(p0);
                        }
                    });
        }
        view = finder.findOptionalView(source, R.id.button_moflo_card, null);
        target.mCardButton = finder.castView(view, R.id.button_moflo_card, "field 'mCardButton'");
        if (view != null) {
            view.setOnClickListener(
                    new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View p0) {
                            target.cardButtonOnClick(p0);
                        }
                    });
        }
        // The wrapper is stored as a plain View with no click handler; the fragment only toggles
        // its visibility.
        view = finder.findOptionalView(source, R.id.layout_moflo_promo_wrapper, null);
        target.mPromoAndCardViewGroup = view;
    }

    @Override
    public void reset(T target) {
        target.mActionButton = null;
        target.mBottomPanel = null;
        target.mPromoButton = null;
        target.mCardButton = null;
        target.mPromoAndCardViewGroup = null;
    }
}
