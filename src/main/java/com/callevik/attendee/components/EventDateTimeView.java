package com.callevik.attendee.components;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callevik.attendee.R;
import com.callevik.attendee.objects.EventDetail;
import com.callevik.attendee.utilities.NgapiEventUtils;
import com.callevik.shared.objects.NewEventDetails;
import com.callevik.shared.utilities.DateUtils;

import java.util.Locale;

/**
 * Displays an event's time and date.
 */
public class EventDateTimeView extends LinearLayout implements EventInfoCustomView {

    /**
     * Event dates always appear in this label.
     */
    @BindView(R.id.event_datetime_single_date)
    TextView mSingleDateTextView;

    @BindView(R.id.event_datetime_multiple_dates)
    View mMultipleDateWrapper;

    @BindView(R.id.textview_new_event_detail_event_time)
    TextView mStartText;

    @BindView(R.id.textview_new_event_detail_event_end_time)
    TextView mEndText;

    /**
     * No three-argument constructor exists, so a default style attribute is never passed.
     */
    public EventDateTimeView(final Context context) {
        super(context);
        init();
    }

    public EventDateTimeView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Inflate and setup the view.
        LayoutInflater.from(getContext()).inflate(R.layout.event_datetime_custom_view, this);
        ButterKnife.bind(this);

        // Only for the layout editor, which shows a five-hour sample event starting now.
        if (isInEditMode()) {
            // Sample event shown in the layout editor preview.
            final EventDetail previewEvent = new EventDetail();

            previewEvent.setShowEndDate(true);
            previewEvent.setStartDateTimeStamp(System.currentTimeMillis());
            // 1000 * 60 * 60 * 5 = 18,000,000 ms, which is five hours.
            previewEvent.setEndDateTimeStamp(System.currentTimeMillis() + (1000 * 60 * 60 * 5));
            previewEvent.setTimeZone("Europe/London");
            setEvent(previewEvent);
        }
    }

    /**
     * Set the event displayed on the view
     *
     * @param event - the event to display information for
     */
    @Override
    public void setEvent(final EventDetail event) {
        // A null event leaves the previous text in place.
        if (event != null) {
            final String eventDisplayDate = NgapiEventUtils.getEventDisplayDate(event, true, true);

            displayDate(eventDisplayDate);
        }
    }

    /**
     * Set the event displayed on the view
     *
     * @param event - the event to display information for
     */
    @Override
    public void setEvent(final NewEventDetails event) {
        if (event != null) {
            final String eventDisplayDate = DateUtils.getEventDisplayDate(event, true, true);
            displayDate(eventDisplayDate);
        }
    }

    private void displayDate(final String eventDisplayDate) {
        // Only the single date label is used; the multiple dates wrapper stays hidden.
        mSingleDateTextView.setVisibility(VISIBLE);
        mMultipleDateWrapper.setVisibility(GONE);
        // Trimmed and upper-cased in the device locale; a null display string would throw here.
        mSingleDateTextView.setText(eventDisplayDate.trim().toUpperCase(Locale.getDefault()));
    }
}
