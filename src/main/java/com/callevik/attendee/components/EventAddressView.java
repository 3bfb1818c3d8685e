package com.callevik.attendee.components;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callevik.attendee.R;
import com.callevik.attendee.networktasks.DirectionsFetcherNetworkTask;
import com.callevik.attendee.objects.EventDetail;
import com.callevik.attendee.utilities.FusedLocationProvider;
import com.callevik.shared.objects.NewEventDetails;
import com.callevik.shared.objects.Venue;
import com.callevik.shared.utilities.AddressUtils;

/**
 * Shows the venue name, address and distance, and can switch between distance and walking and
 * driving times.
 */
public class EventAddressView extends FrameLayout implements EventInfoCustomView {

    /**
     * Flag used to skip animations for testing.
     */
    @VisibleForTesting
    public static boolean sSkipAnimation = false;

    /**
     * Denotes which field is being shown.
     */
    private enum State {
        /**
         * TIME is only reachable while directions exist; changeState turns it back into DISTANCE
         * otherwise.
         */
        DISTANCE, TIME
    }

    /**
     * The label for the venue name.
     */
    @BindView(R.id.textview_event_detail_venue)
    TextView mVenueTextView;

    /**
     * The label for the venue address.
     */
    @BindView(R.id.textview_event_detail_event_address)
    TextView mAddressTextView;

    /**
     * The label for the distance.
     */
    @BindView(R.id.textview_event_detail_distance)
    TextView mDistanceTextView;

    /**
     * The label for the walking time.
     */
    @BindView(R.id.textview_event_detail_walking)
    TextView mWalkingTextView;

    /**
     * The label for driving time.
     */
    @BindView(R.id.textview_event_detail_driving)
    TextView mDrivingTextView;

    /**
     * The current state being shown.
     */
    private State mState = null;

    /**
     * Used to animate between distance and time.
     */
    private ValueAnimator mAnimator;

    /**
     * Contains directions for the event.
     */
    private DirectionsFetcherNetworkTask.Directions mDirections;

    /**
     * Constructor used to setup the internals.
     *
     * @param context The context used to init the view.
     */
    public EventAddressView(final Context context) {
        super(context);
        init();
    }

    /**
     * Constructor used to setup the internals.
     *
     * @param context The context used to init the view.
     */
    public EventAddressView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EventAddressView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Method called to setup the internals.
     */
    private void init() {
        // Inflate and setup the view.
        LayoutInflater.from(getContext()).inflate(R.layout.event_address_custom_view, this);
        ButterKnife.bind(this);

        // Sets the initial alphas without animation; directions are still null at this point, so
        // this always means DISTANCE.
        changeState(State.DISTANCE, false);
    }

    /**
     * Method called to set the event.
     *
     * @param event The event to draw.
     */
    @Override
    public void setEvent(@NonNull final EventDetail event) {
        setVenueName(event.getVenueName());
        setVenueAddress(event.getVenueAddress());
        // Remembered before the lookup so the view switches to times only once, when directions
        // first appear, and does not override a later tap back to distance.
        final boolean wereDirectionsNull = (mDirections == null);
        mDirections = getDirections(event.getEventId());
        // Runs after mDirections is assigned because it reads the times from it.
        setVenueDirections(event.getLat(), event.getLng());

        // If directions have just become available, switch to showing the times.
        if (wereDirectionsNull && mDirections != null) {
            // Not animated for this event type, unlike the NewEventDetails overload.
            changeState(State.TIME, false);
        } else if (mDirections == null) {
            changeState(State.DISTANCE, false);
        }
    }

    /**
     * Method called to set the event.
     *
     * @param event The event to draw.
     */
    @Override
    public void setEvent(@NonNull final NewEventDetails event) {
        final Venue venue = event.getVenue();
        // Without a venue address the whole view is left unchanged, including any previous
        // directions.
        if (venue != null && venue.getAddress() != null) {
            setVenueName(venue.getName());
            setVenueAddress(venue.getDisplayAddress());
            final boolean wereDirectionsNull = (mDirections == null);
            mDirections = getDirections(event.getEventId());
            setVenueDirections(venue.getAddress().getLatitude(), venue.getAddress().getLongitude());

            // If directions have just become available, switch to showing the times.
            if (wereDirectionsNull && mDirections != null) {
                changeState(State.TIME, true);
            } else if (mDirections == null) {
                changeState(State.DISTANCE, true);
            }
        }
    }

    /**
     * Shows the venue name, or hides its label when there is none.
     *
     * @param venueName The text to use for the venueName.
     */
    private void setVenueName(final String venueName) {
        if (TextUtils.isEmpty(venueName)) {
            mVenueTextView.setVisibility(View.GONE);
        } else {
            mVenueTextView.setVisibility(View.VISIBLE);
            mVenueTextView.setText(venueName);
        }
    }

    /**
     * Shows the venue address, or hides its label when there is none.
     *
     * @param venueAddress The text to use for the venue address.
     */
    private void setVenueAddress(final String venueAddress) {
        if (TextUtils.isEmpty(venueAddress)) {
            mAddressTextView.setVisibility(View.GONE);
        } else {
            mAddressTextView.setVisibility(View.VISIBLE);
            mAddressTextView.setText(venueAddress);
        }
    }

    /**
     * Method called to retrieve directions to the event.
     *
     * @param eventId The event to get directions to.
     * @return The directions to the event.
     */
    private DirectionsFetcherNetworkTask.Directions getDirections(final String eventId) {
        // This may return null when no directions are cached for the event; callers treat null as
        // distance only.
        return DirectionsFetcherNetworkTask.getDirectionsForEvent(eventId);
    }

    /**
     * Shows the distance to the venue and, if available, the driving and walking times.
     *
     * @param lat The latitude of the event.
     * @param lng The longitude of the event.
     */
    private void setVenueDirections(final double lat, final double lng) {
        // Everything is hidden first, so stale values from a previous event never stay visible.
        mDistanceTextView.setVisibility(View.GONE);
        mDrivingTextView.setVisibility(View.GONE);
        mWalkingTextView.setVisibility(View.GONE);

        // Determine the distance from the device, if we have it, it's not null/zero and there's a
        // last known location.
        if ((lat != 0.0 || lng != 0) && !Double.isNaN(lat) && !Double.isNaN(lng)
                && FusedLocationProvider.getLastKnownLocation() != null) {

            // The last known location is read a second time here, so it can in theory change
            // between the check and this use.
            final String distance =
                    AddressUtils.getDistanceString(getContext(), FusedLocationProvider.getLastKnownLocation(),
                            lat, lng, false);

            mDistanceTextView.setText(distance);
            mDistanceTextView.setVisibility(View.VISIBLE);

            // If we have directions, show them, and the text view containing the time.
            if (mDirections != null) {
                mDrivingTextView.setText(mDirections.drivingTime);
                mWalkingTextView.setText(mDirections.walkingTime);
                // Each time is hidden on its own when it is empty, so a single missing mode does
                // not hide the other.
                mDrivingTextView.setVisibility(TextUtils.isEmpty(mDirections.drivingTime) ? GONE : VISIBLE);
                mWalkingTextView.setVisibility(TextUtils.isEmpty(mDirections.walkingTime) ? GONE : VISIBLE);
            }
        }
    }

    /**
     * Flips between distance and time.
     *
     * @param state The new state.  This will be ignored if it isn't different from the current
     *              state.
     */
    private void changeState(final State state, final boolean animated) {
        // Only actually allow time to be shown if times were retrieved.
        final State localState = (mDirections == null) ? State.DISTANCE : state;

        // If the values are different the change.
        if (localState != mState) {
            // Stop any animation that might be happening.
            if (mAnimator != null) {
                // Cancelled so two animators never write alpha at once; any later start uses the
                // current alpha as its origin.
                mAnimator.cancel();
            }

            // If we are in distance mode, set to 1 as visible.
            final int distanceVisible = (localState == State.DISTANCE ? 1 : 0);

            // Only alpha changes here; visibility is controlled separately by setVenueDirections.
            if (!animated || sSkipAnimation) {
                mDistanceTextView.setAlpha(distanceVisible);
                mWalkingTextView.setAlpha(1 - distanceVisible);
                mDrivingTextView.setAlpha(1 - distanceVisible);
            } else {
                // Animate from the current setting to the new setting.
                mAnimator = ValueAnimator.ofFloat(mDistanceTextView.getAlpha(), distanceVisible);
                mAnimator.setDuration(200);
                mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(final ValueAnimator animation) {
                        // The views can be cleared by unbind while the animation is still running.
                        if (mDistanceTextView != null) {
                            final float alpha = (float) animation.getAnimatedValue();
                            mDistanceTextView.setAlpha(alpha);
                            mWalkingTextView.setAlpha(1 - alpha);
                            mDrivingTextView.setAlpha(1 - alpha);
                        }
                    }
                });
                mAnimator.start();
            }

            // Finally, store the new setting.
            mState = localState;
        }
    }

    /**
     * Method called when the directions panel is tapped.  Switches between distance and time,
     * based on the current state and also whether or not there's any directions available.
     */
    @OnClick(R.id.layout_event_detail_directions_panel)
    @VisibleForTesting
    public void onClickDirections() {
        // If we are viewing distance and there are times, switch to time.
        if (mState == State.DISTANCE && mDirections != null) {
            // Any other case, including TIME or a missing direction, goes to DISTANCE.
            changeState(State.TIME, true);
        } else {
            changeState(State.DISTANCE, true);
        }
    }
}
