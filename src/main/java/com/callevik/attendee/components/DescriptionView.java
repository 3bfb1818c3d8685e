/*
 * Shows an event or organizer description as plain text or, when only HTML exists, shows a
 * learn-more row instead. Both setEvent overloads and setOrganizer pass plain and HTML text into
 * setEventDescription. The organizer path also centres and pads the text and allows the bottom
 * divider to appear. Taps anywhere on the view are forwarded to the listener given through
 * setListener.
 */
package com.callevik.attendee.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callevik.attendee.R;
import com.callevik.attendee.objects.EventDetail;
import com.callevik.shared.objects.NewEventDetails;
import com.callevik.shared.objects.OrganizerProfile;
import com.callevik.shared.utilities.StringUtils;

public class DescriptionView extends LinearLayout implements EventInfoCustomView {

    @BindView(R.id.description)
    TextView mDescriptionTextView;
    @BindView(R.id.learn_more)
    View mLearnMoreView;
    @BindView(R.id.divider)
    View mDivider;
    @BindView(R.id.divider_bottom)
    View mDividerBottom;
    private DescriptionViewListener mListener;

    public DescriptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public DescriptionView(Context context) {
        super(context);
        init(null);
    }

    public DescriptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // The layout is inflated into this view before ButterKnife binds the fields, so each bound
        // id must exist in that layout.
        LayoutInflater.from(getContext()).inflate(R.layout.description_view, this);
        ButterKnife.bind(this);

        // Max lines come from styled attribute index 0, defaulting to 5, and are applied only when
        // attributes are given.
        if (attrs != null) {
            final TypedArray a = getContext().obtainStyledAttributes(attrs,
                    R.styleable.DescriptionView);

            int maxLines = a.getInt(0, 5);
            mDescriptionTextView.setMaxLines(maxLines);
            a.recycle();
        }
    }

    @Override
    public void setEvent(@Nullable EventDetail event) {
        // A null event is ignored, so whatever was shown before stays.
        if (event != null) {
            setEventDescription(event.getDescription(), event.getHtmlDescription(), false);
        }
    }

    @Override
    public void setEvent(@Nullable NewEventDetails event) {
        if (event != null) {
            setEventDescription(event.getDescription().getPlainText(), event.getDescription().getHtml(), false);
        }
    }

    public void setOrganizer(@Nullable OrganizerProfile profile) {
        // A null profile hides the whole view; a non-null one restores visibility in case an
        // earlier call hid it.
        if (profile == null) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            int textPadding = getResources().getDimensionPixelSize(R.dimen.organizer_description_text_padding);
            mDescriptionTextView.setPadding(textPadding,
                    mDescriptionTextView.getPaddingTop(),
                    textPadding,
                    mDescriptionTextView.getPaddingBottom());
            mDescriptionTextView.setGravity(Gravity.CENTER_HORIZONTAL);
            setEventDescription(
                    profile.getDescription().getPlainText(),
                    profile.getDescription().getHtml(),
                    true);
        }
    }

    public void setListener(DescriptionViewListener listener) {
        mListener = listener;
    }

    private void setEventDescription(String eventRawDescription, String eventHtmlDescription, boolean setBottomDivider) {
        // After whitespace is collapsed, plain text takes priority. The HTML is checked only when
        // the plain text is empty, and HTML that is blank after trimming counts as absent.
        eventRawDescription = StringUtils.collapseWhitespace(eventRawDescription);
        if (eventRawDescription != null && !TextUtils.isEmpty(eventRawDescription)) {
            mDescriptionTextView.setText(eventRawDescription);
            mDescriptionTextView.setVisibility(VISIBLE);
            mLearnMoreView.setVisibility(GONE);
        } else if (eventHtmlDescription != null && !TextUtils.isEmpty(eventHtmlDescription.trim())) {
            mDescriptionTextView.setVisibility(GONE);
            mLearnMoreView.setVisibility(VISIBLE);
            if (setBottomDivider) {
                // This method only ever turns the bottom divider on and never hides it again.
                mDividerBottom.setVisibility(VISIBLE);
            }
        } else {
            mDescriptionTextView.setVisibility(GONE);
            mLearnMoreView.setVisibility(GONE);
        }
        // The click listener is set on every call, whichever branch ran.
        this.setOnClickListener(learnMoreClickListener());
        // The top divider always takes the same visibility as the learn-more row.
        mDivider.setVisibility(mLearnMoreView.getVisibility());
    }

    private OnClickListener learnMoreClickListener() {
        return new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that happen before setListener is called are dropped.
                if (mListener != null) {
                    mListener.onLearnMoreClicked();
                }
            }
        };
    }

    public interface DescriptionViewListener {
        void onLearnMoreClicked();
    }
}
