/*
 * Shows one promotional card in a RecyclerView. The constructor inflates the card layout and binds
 * its views; showPromo then fills in text, colors and image from a Promo and makes a tap open the
 * promo's deep link. Because holders are reused, showPromo resets the image and the click handler
 * when the promo has none, so a previous promo's values do not carry over.
 */
package com.callevik.attendee.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.callevik.attendee.R;
import com.callevik.attendee.activities.AttendeeDeepLinkActivity;
import com.callevik.attendee.utils.Analytics;
import com.callevik.attendee.utils.ImageUtils;
import com.callevik.attendee.utils.Promo;

public class PromoViewHolder extends RecyclerView.ViewHolder {
    @InjectView(R.id.promo_background)
    CardView mCardView;

    @InjectView(R.id.promo_image_view)
    ImageView mImageView;

    @InjectView(R.id.promo_text_view)
    TextView mTextView;


    public PromoViewHolder(ViewGroup parent) {
        // Inflating with the parent but without attaching lets the RecyclerView add the view
        // itself while still applying the parent's layout params.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.promo_card, parent, false));
        ButterKnife.inject(this, itemView);
    }


    public void showPromo(@NonNull final Promo promo) {
        String msg = promo.getMessage();
        // A literal message wins over the resource id, and Integer.MIN_VALUE is treated as no
        // resource id; if neither is present, the previous text stays.
        if (msg != null) {
            mTextView.setText(Html.fromHtml(msg));
        } else if (promo.getMessageId() != Integer.MIN_VALUE) {
            mTextView.setText(Html.fromHtml(itemView.getContext().getString(promo.getMessageId())));
        }
        mTextView.setTextColor(promo.getForegroundColor());

        mCardView.setCardBackgroundColor(promo.getBackgroundColor());

        if (promo.getImageUrl() != null) {
            ImageUtils.getPicassoInstance(itemView.getContext()).load(promo.getImageUrl()).into(mImageView);
        } else {
            mImageView.setImageDrawable(null);
        }

        if (promo.getDeepLinkUrl() != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The analytics event is sent only when a label exists, and before the link is
                    // opened.
                    if (!TextUtils.isEmpty(promo.getAnalyticsLabel())) {
                        Analytics.logGAEvent(v.getContext(), Analytics.GACategory.HOME,
                                Analytics.GAAction.INFO_CARD_CLICK,
                                promo.getAnalyticsLabel(), null);
                    }
                    AttendeeDeepLinkActivity.openUri(PromoViewHolder.this.itemView.getContext(),
                            promo.getDeepLinkUrl());
                }
            });
        } else {
            itemView.setOnClickListener(null);
            itemView.setClickable(false);
        }

    }

}
