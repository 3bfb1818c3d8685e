/*
 * Shows an event's header: the title, either a single or a repeating date line, the event image,
 * and a friends area with two avatar views and a count. Each constructor inflates the layout and
 * binds the views in init, so the fields are usable once construction finishes. Either setEvent
 * overload converts the event to the other model type, because setUpEventData works on EventDetail
 * and setUpEventImage works on NewEventDetails. Clicks on the repeating date and on the friends
 * area go to the listener set with setListener.
 */
package com.callevik.attendee.components;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.InjectViews;

import com.callevik.attendee.R;
import com.callevik.attendee.database.NewEventDetails;
import com.callevik.attendee.utils.ActivityUtils;
import com.callevik.attendee.utils.FacebookUtils;
import com.callevik.attendee.utils.ImageUtils;
import com.callevik.attendee.utils.NgapiEventUtils;
import com.callevik.ngapi.objects.EventDetail;
import com.callevik.ngapi.objects.Friend;
import com.callevik.utilities.ELog;

import java.util.List;

/**
 * View that displays details for an event.
 */
public class EventHeaderView extends FrameLayout implements EventInfoCustomView {
    private static final transient String TAG = EventHeaderView.class.getSimpleName();

    @InjectView(R.id.event_image) ImageView mEventImageView;
    @InjectView(R.id.event_date) TextView mEventDateTextView;
    @InjectView(R.id.event_date_repeating) TextView mEventDateRepeatingTextView;
    @InjectView(R.id.event_title) TextView mEventTitleTextView;
    @InjectView(R.id.friends_component) View mFriendsComponent;
    @InjectView(R.id.facebook_friends_count) TextView mFriendsAttendingTextView;
    @InjectViews({R.id.facebook_friend_1, R.id.facebook_friend_2})
    ImageView[] mFriendImageViews;
    @InjectView(R.id.event_card_image_separator) View mImageSeparator;
    @InjectView(R.id.power_organizer_badge) View mPowerOrganizerBadge;

    /**
     * Set on the first setUpEventImage call and never cleared in this class, so later setEvent
     * calls keep the first image and transition name.
     */
    private boolean mLoadingImage;
    /**
     * Stays null until setListener is called; both click handlers check for null before
     * forwarding.
     */
    private EventHeaderViewListener mListener;

    public EventHeaderView(Context context) {
        super(context);
        init();
    }

    public EventHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EventHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.event_header_view, this);
        // Binding has to follow inflation, because the injector finds each id among this view's
        // children.
        ButterKnife.inject(this);
        mEventDateRepeatingTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onHeaderDateClicked();
                } else {
                    ELog.w(TAG, "listener is null");
                }
            }
        });
        // In the layout editor, placeholder title and date text is shown in place of real event
        // data.
        if (isInEditMode()) {
            mEventTitleTextView.setText("Example Event");
            mEventDateTextView.setText("Tue, June 40th, 45:00 PM");
        }
    }

    @Override
    public void setEvent(EventDetail event) {
        setUpEventData(event);
        // The image loader takes NewEventDetails, so the legacy event is converted before it is
        // passed in.
        setUpEventImage(NgapiEventUtils.fromLegacyEvent(getContext(), event));
        setUpFacebookFriends(event.getFriends());

    }

    @Override
    public void setEvent(NewEventDetails event) {
        // Title and date code reads EventDetail, so the new model is converted back for that step.
        setUpEventData(NgapiEventUtils.toLegacyEvent(getContext(), event));
        setUpEventImage(event);
        setUpFacebookFriends(event.getFacebookFriends());
    }

    public ImageView getEventImageView() {
        return mEventImageView;
    }

    /**
     * Sets the image's top edge to 60% of newYTop, truncated toward zero by the int cast; for
     * example, 250 gives 150 and 101 gives 60 (60.6 truncated).
     */
    public void scrollHeaderImage(int newYTop) {
        // Move the image slower than the scroll for a parallax effect.
        int normalizedYTop = (int) (newYTop * 0.6f);
        mEventImageView.setTop(normalizedYTop);
    }

    private void setUpEventImage(NewEventDetails event) {
        if (!mLoadingImage) {
            mLoadingImage = true;
            // The transition name is built from the event id so that a shared-element transition
            // can match this image view.
            ViewCompat.setTransitionName(mEventImageView, "event_image_" + event.getEventId());
            ImageUtils.showEventImage(
                    getContext(), event, mEventImageView, mImageSeparator, null);
        }
    }

    private void setUpFacebookFriends(List<Friend> friends) {
        // The click listener is replaced rather than added on each call, so repeated setEvent
        // calls leave a single handler.
        mFriendsComponent.setOnClickListener( new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onFacebookFriendsClicked();
                }
            }
        });
        FacebookUtils.showFacebookFriends(
                getContext(), friends, mFriendsComponent, null, mFriendImageViews, mFriendsAttendingTextView);
    }

    /**
     * Sets the title with its whitespace collapsed, then the date line, then hides the power
     * organizer badge; nothing in this class makes the badge visible again.
     */
    public void setUpEventData(EventDetail event) {
        mEventTitleTextView.setText(ActivityUtils.collapseWhitespace(event.getEventTitle()));

        showDate(event);

        // Reset all visibility
        mPowerOrganizerBadge.setVisibility(GONE);
    }

    /**
     * Display the date and repeating date
     */
    protected void showDate(EventDetail event) {
        // Both date views are hidden first, so switching between a series and a single event never
        // leaves the other line showing. If the display date is empty, neither line is shown.
        mEventDateTextView.setVisibility(GONE);
        mEventDateRepeatingTextView.setVisibility(GONE);

        if (event.isSeries()) {
            String displayDate = NgapiEventUtils.getEventDisplayDate(event, true, true);
            if (!TextUtils.isEmpty(displayDate)) {
                mEventDateRepeatingTextView.setVisibility(VISIBLE);
                mEventDateRepeatingTextView.setText(displayDate);
            }
        } else {
            String displayDate = NgapiEventUtils.getEventDisplayDate(event, true, false);
            if (!TextUtils.isEmpty(displayDate)) {
                mEventDateTextView.setVisibility(VISIBLE);
                mEventDateTextView.setText(displayDate);
            }
        }
    }

    public void setListener(EventHeaderViewListener listener) {
        mListener = listener;
    }

    public interface EventHeaderViewListener {
        void onHeaderDateClicked();
        void onFacebookFriendsClicked();
    }
}
