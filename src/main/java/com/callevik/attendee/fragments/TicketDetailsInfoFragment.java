package com.callevik.attendee.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.callevik.attendee.R;
import com.callevik.attendee.components.EventDateTimeView;
import com.callevik.attendee.components.EventMapCustomView;
import com.callevik.attendee.components.EventOrganizerCustomView;
import com.callevik.attendee.components.FacebookFriendsBar;
import com.callevik.attendee.networktasks.EventFetchingNetworkTask;
import com.callevik.attendee.objects.EventDetail;
import com.callevik.attendee.objects.OrderedTicketDetail;
import com.callevik.attendee.utilities.FacebookUtils;
import com.callevik.attendee.utilities.ImageUtils;
import com.callevik.shared.fragments.CommonFragment;
import com.callevik.shared.objects.Profile;
import com.callevik.shared.objects.Referrer;
import com.callevik.shared.utilities.ELog;
import com.callevik.shared.utilities.GoogleClientHelper;
import com.callevik.shared.utilities.ScreenBuilder;

/**
 * This fragment will show the details of a ticket.
 */
public class TicketDetailsInfoFragment extends CommonFragment {

    /**
     * Argument key for the ticket parcel; onCreate reads it back with the same key, so the two
     * must stay in step.
     */
    private static final String PARCELABLE_ORDER = "order";
    /**
     * Saved-state key for the event; a restored value replaces the partial event built from the
     * ticket.
     */
    private static final String STATE_EVENT = "state_event";

    protected OrderedTicketDetail mTicketDetail;

    @Nullable
    @BindView(R.id.textview_ticket_details_title)
    TextView mTitleView;

    @Nullable
    @BindView(R.id.layout_ticket_details_description_wrapper)
    View mDescriptionWrapper;

    @Nullable
    @BindView(R.id.textview_ticket_details_description)
    TextView mDescriptionView;

    @Nullable
    @BindView(R.id.imageview_event_image_thumb)
    ImageView mEventThumbImageView;

    @Nullable
    @BindView(R.id.event_details_dates)
    EventDateTimeView mDateTimeView;

    @Nullable
    @BindView(R.id.event_detail_map_view)
    EventMapCustomView mMapView;

    @Nullable
    @BindView(R.id.event_organizer_details)
    EventOrganizerCustomView mOrganizerView;

    @Nullable
    @BindView(R.id.facebookfriendsbar_ticket_info)
    FacebookFriendsBar mFacebookFriendsBar;

    /** Keeps track of facebook login state - see description of {@link FacebookState} */
    protected FacebookState mFacebookState;

    /** we need to be able to dismiss this dialog  */
    protected Dialog mFbLoginDialog;

    protected EventDetail mEventDetail;

    /**
     * Builds the fragment from a ticket. The referrer is stored under "fragment_referrer", a key
     * this class never reads itself.
     */
    public static TicketDetailsInfoFragment makeFragment(OrderedTicketDetail ticketDetail, Referrer referrer) {
        Bundle args = new Bundle();
        args.putParcelable(PARCELABLE_ORDER, ticketDetail);
        args.putParcelable("fragment_referrer", referrer);

        TicketDetailsInfoFragment fragment = new TicketDetailsInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // The ticket argument must be present: parseIntoEventDetails dereferences it without a
        // null check.
        mTicketDetail = getArguments().getParcelable(PARCELABLE_ORDER);
        mEventDetail = parseIntoEventDetails(mTicketDetail);

        // Restoring after building the partial event keeps whatever fuller event was saved, so the
        // restored copy wins.
        if(savedInstanceState!=null){
            // restore the saved event
            mEventDetail = savedInstanceState.getParcelable(STATE_EVENT);
        }
        // set facebook related states
        mFacebookState = FacebookUtils.isLoggedInToFacebook() ?
                FacebookState.ALWAYS_CONNECTED : FacebookState.NOT_CONNECTED;
    }

    /**
     * Event background task has finished. if it matches this fragment's event, set the details from it.
     * @param eventCompleted the fetched event result
     */
    public void onEventMainThread(EventFetchingNetworkTask.EventFetched eventCompleted) {
        // Only an event with the same id and a non-null payload replaces the current one; results
        // for other events are ignored.
        if (mEventDetail != null
                && TextUtils.equals(eventCompleted.getEventId(), mEventDetail.getEventId())
                && eventCompleted.getEvent() != null ) {

            this.mEventDetail = eventCompleted.getEvent();
            displayEventDetails();
        }
    }

    @Override
    public void onEventMainThread(Profile profile) {
        ELog.i("user has changed - updating event");
        // Acts only on the change from NOT_CONNECTED to logged in. An already connected user does
        // not trigger a refetch, and the refetch brings back friend data.
        if (FacebookUtils.isLoggedInToFacebook() && mFacebookState == FacebookState.NOT_CONNECTED) {
            // the user has just authenticated. re-load event so we can show friends.
            mFacebookState = FacebookState.JUST_CONNECTED;
            // Refetches the event so the result arrives through onEventMainThread(EventFetched)
            // with friend data.
            EventFetchingNetworkTask.fetchEventDetails(getActivity(), mEventDetail.getEventId(), new Referrer(), null);
            if (mFbLoginDialog != null && mFbLoginDialog.isShowing()) {
                mFbLoginDialog.dismiss();
            }
        }
    }

    /**
     * Turns the information contained in an {@link OrderedTicketDetail} into a partial {@link EventDetail}.
     *
     * @param ticketDetail the ticket to parse
     * @return a light version of the event.
     */
    private EventDetail parseIntoEventDetails(OrderedTicketDetail ticketDetail) {
        EventDetail eventDetail = new EventDetail();
        eventDetail.setEventId(ticketDetail.getEventId());
        eventDetail.setOrganizerId(ticketDetail.getOrganizerId());
        eventDetail.setEventTitle(ticketDetail.getName());
        // The map is shown only when getShowMap() is exactly 1; any other value hides it.
        eventDetail.setHideMap(ticketDetail.getShowMap()!=1);
        eventDetail.setLng(ticketDetail.getLongitude());
        eventDetail.setLat(ticketDetail.getLatitude());
        eventDetail.setVenueName(ticketDetail.getVenueName());
        eventDetail.setVenueAddress(ticketDetail.getAddress());
        eventDetail.setEndDateTimeStamp(ticketDetail.getEventEndTimeEpic());
        eventDetail.setStartDateTimeStamp(ticketDetail.getEventStartTimeEpic());
        // The ticket's hide flag is inverted into a show flag.
        eventDetail.setShowEndDate(!ticketDetail.getHideEventEndTime());
        eventDetail.setTimeZone(ticketDetail.getTimeZone());
        eventDetail.setOrganizerName(ticketDetail.getOrganizerName());
        eventDetail.setEventLogo(ticketDetail.getEventLogo());
        eventDetail.setVenueName(ticketDetail.getVenueName());
        eventDetail.setEventUrl(ticketDetail.getUrl());
        // this is not fully inflated - still need to get extra stuff for this event.
        eventDetail.setFullyInflated(false);
        return eventDetail;
    }

    @Override
    public View onCreateCommonView(LayoutInflater inflater, ViewGroup container) {
        // The layout's views are all optional bindings, yet the listeners below dereference
        // mDescriptionWrapper, mMapView and mFacebookFriendsBar directly, so this layout must
        // contain them.
        View view = inflater.inflate(R.layout.ticket_details_info_fragment, container, false);

        bindViews(view);

        mDescriptionWrapper.setOnClickListener(v -> {
            // dispatch event description screen so user can read all the text.
            ScreenBuilder.build(EventDescriptionFragment.class, new Referrer())
                    .setObject(mEventDetail)
                    .open(getActivity());
        });

        mMapView.setOnClickListener(v -> {
            // Uses the in-app map screen when Play Services is present and falls back to launching
            // an external map otherwise.
            if(GoogleClientHelper.hasGooglePlayServices(getActivity())) {
                ScreenBuilder.build(EventDetailsMapFragment.class, getReferrer())
                        .setObject(mEventDetail)
                        .open(getActivity());
            } else {
                EventDetailsMapFragment.launchGoogleMap(getActivity(), mEventDetail);
            }
        });

        mFacebookFriendsBar.setOnClickListener(v -> {
            if (FacebookUtils.isLoggedInToFacebook()) {
                // A logged-in user with no friends attending gets no action on click.
                if (mEventDetail.getFriends() != null && mEventDetail.getFriends().size() > 0) {
                    // show friend list activity
                    ScreenBuilder.build(FacebookFriendListFragment.class, getReferrer())
                            .setObject(mEventDetail)
                            .open(getActivity());
                }
            } else {
                // Dismisses any earlier prompt so that only one login dialog exists, and
                // mFbLoginDialog points to the one that is showing.
                if (mFbLoginDialog != null) {
                    mFbLoginDialog.dismiss();
                }
                mFbLoginDialog = FacebookUtils.showFacebookLoginPrompt(getActivity(),
                        FacebookUtils.FacebookConnectReason.SEE_WHOS_GOING,
                        "See Who's Going Modal", mTicketDetail.getEventId());
            }

        });

        // make sure to init the map
        mMapView.onFragmentCreate(null);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        ELog.i("onResume");
        if (mMapView != null) {
            mMapView.onFragmentResume();
        }

        // look for the full event in the cache
        EventDetail fullEvent = EventFetchingNetworkTask.getFromCache(
                getActivity(), mEventDetail.getEventId(), 0);


        // A cached full event takes precedence. A network fetch is started only when there is no
        // cached copy and the current event is still partial; its result comes back through
        // onEventMainThread.
        if (fullEvent != null) {
            // fetch from cache this fragment's event with the full information.
            mEventDetail = fullEvent;
        } else if(!mEventDetail.isFullyInflated()) {
            // fetch asynchronously the event's details if they're not already cached!
            EventFetchingNetworkTask.fetchEventDetails(getActivity(), mEventDetail.getEventId(), new Referrer(), null);
        }
        // load what we've got so far.
        displayEventDetails();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onFragmentPause();
        }
    }

    @Override
    public void onDestroyView() {
        if (mMapView != null) {
            mMapView.onFragmentDestroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mMapView != null) {
            mMapView.onFragmentLowMemory();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (mMapView != null) {
            mMapView.onFragmentSaveInstanceState(outState);
        }
        super.onSaveInstanceState(outState);

        // save the EventDetail
        outState.putParcelable(STATE_EVENT, mEventDetail);
    }

    /**
     * update views if we have the information we need
     */
    private void displayEventDetails() {
        // The views can be null before binding or after unbind; in that case nothing is drawn, and
        // the next call redraws.
        if (mMapView == null ||
                mTitleView == null ||
                mEventThumbImageView == null ||
                mDateTimeView == null ||
                mOrganizerView == null ||
                mDescriptionWrapper == null ||
                mDescriptionView == null) {
            return;
        }
        ELog.i("Displaying Event Details");

        // The title comes from the ticket, not from the event, so a refetched event does not
        // change it.
        mTitleView.setText(mTicketDetail.getName());

        // The logo loads only once per view; later refreshes keep the current image.
        if (mEventThumbImageView.getDrawable() == null) {
            // Get event logo
            ImageUtils.loadHeightScaledLogo(getActivity(), mEventDetail.getEventLogo(),
                    R.drawable.eventcard_placeholder_champagne,
                    mEventThumbImageView);
        }

        // load map view
        mMapView.setEvent(mEventDetail);

        // load the date and time view with the event.
        mDateTimeView.setEvent(mEventDetail);

        // Populate the organizer details
        mOrganizerView.setEvent(mTicketDetail, mEventDetail, getReferrer());

        // Populate the Facebook friends bar
        showFriendBar();

        // Set up the description
        if (TextUtils.isEmpty(mEventDetail.getDescription())) {
            mDescriptionWrapper.setVisibility(View.GONE);
        } else {
            mDescriptionWrapper.setVisibility(View.VISIBLE);
            mDescriptionView.setText(mEventDetail.getDescription());
        }
    }

    /** show or hide the friend bar depending on whether or not the facebook data is supposed to be shown. */
    private void showFriendBar(){
        if (mFacebookFriendsBar != null) {
            mFacebookFriendsBar.showFriends(mEventDetail.getFriends());
            // Hidden by default, then shown when there are friends, when the user just connected
            // (friends may still be loading), or when the user is logged out (the bar acts as a
            // login prompt).
            mFacebookFriendsBar.setVisibility(View.GONE);
            if (mEventDetail.getFriends() != null && mEventDetail.getFriends().size() > 0) {
                mFacebookFriendsBar.setVisibility(View.VISIBLE);
            } else if (FacebookUtils.isLoggedInToFacebook()
                    && mFacebookState == FacebookState.JUST_CONNECTED) {
                mFacebookFriendsBar.setVisibility(View.VISIBLE);
            } else if (!FacebookUtils.isLoggedInToFacebook()) {
                mFacebookFriendsBar.setVisibility(View.VISIBLE);
            }
        }
    }

    /*
     * enum describing the facebook connect states
     *
     *  ALWAYS_CONNECTED - User was always connected to FB through the flow
     *  JUST_CONNECTED - User just authenticated with FB through this flow and will likely have friends
     *  NOT_CONNECTED - User was never connected to FB through the flow
     */
    protected enum FacebookState { ALWAYS_CONNECTED, JUST_CONNECTED, NOT_CONNECTED }
}
