/*
 * Binds the three views of a promo card into a PromoViewHolder. inject looks up each view by id in
 * the source, casts it to the field's type and stores it; reset sets the same fields back to null.
 */
package com.callevik.attendee.adapters;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callevik.attendee.R;

public class PromoViewHolder$$ViewInjector <T extends com.callevik.attendee.adapters.PromoViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The required lookup fails with the quoted field name in its message when the id is
        // missing from the source.
        view = (android.view.View) finder.findRequiredView(source, com.callevik.attendee.R.id.promo_background, "field 'mCardView'");
        target.mCardView = (CardView) finder.castView(view, com.callevik.attendee.R.id.promo_background, "field 'mCardView'");
        view = (android.view.View) finder.findRequiredView(source, com.callevik.attendee.R.id.promo_image_view, "field 'mImageView'");
        target.mImageView = (ImageView) finder.castView(view, com.callevik.attendee.R.id.promo_image_view, "field 'mImageView'");
        view = (android.view.View) finder.findRequiredView(source, com.callevik.attendee.R.id.promo_text_view, "field 'mTextView'");
        target.mTextView = (TextView) finder.castView(view, com.callevik.attendee.R.id.promo_text_view, "field 'mTextView'");
    }

    @Override public void reset(T target) {
        target.mCardView = null;
        target.mImageView = null;
        target.mTextView = null;
    }
}
