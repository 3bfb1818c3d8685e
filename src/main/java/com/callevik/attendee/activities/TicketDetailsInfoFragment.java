/*
 * Shows event information for one ordered ticket. It first builds a partial EventDetail from the
 * ticket's own fields and displays it, then swaps in a fuller event taken from the cache or from a
 * network fetch whose result is delivered to onEventMainThread as an EventFetched message. That
 * EventDetail is the state shared by every click handler, the share menu and displayEventDetails,
 * and it is saved and restored across recreation. A Facebook state recorded at creation lets a
 * later profile update showing a new login trigger a refetch and close any open login prompt. The
 * embedded map view receives the fragment's own lifecycle calls.
 */
package com.callevik.attendee.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.callevik.attendee.R;
import com.callevik.attendee.components.EventDateTimeView;
import com.callevik.attendee.components.EventMapCustomView;
import com.callevik.attendee.components.EventOrganizerCustomView;
import com.callevik.attendee.components.FacebookFriendsBar;
import com.callevik.attendee.database.Profile;
import com.callevik.attendee.networktasks.EventFetchingNetworkTask;
import com.callevik.attendee.utils.ActivityUtils;
import com.callevik.attendee.utils.Analytics;
import com.callevik.attendee.utils.FacebookUtils;
import com.callevik.attendee.utils.GoogleClientHelper;
import com.callevik.attendee.utils.ImageUtils;
import com.callevik.attendee.utils.NgapiEventUtils;
import com.callevik.attendee.utils.OrderedTicketDetail;
import com.callevik.attendee.utils.Referrer;
import com.callevik.attendee.utils.ScreenBuilder;
import com.callevik.attendee.utils.ShareUtils;
import com.callevik.ngapi.objects.EventDetail;
import com.callevik.utilities.ELog;

/**
 * Displays event details about the event for this attendee's ticket details
 */
public class TicketDetailsInfoFragment extends CommonFragment {

    private static final String TAG = TicketDetailsInfoFragment.class.getSimpleName();
    /**
     * Argument key for the ticket, written by makeFragment and read in onCreate.
     */
    private static final String PARCELABLE_ORDER = "order";
    /**
     * Saved-state key for the current EventDetail, written in onSaveInstanceState and read back in
     * onCreate.
     */
    private static final String STATE_EVENT = "state_event";

    /**
     * Tracks whether Facebook was already connected when the fragment was created, so that a
     * login made from the friends bar triggers a refetch of the event details once the profile updates.
     */
    private enum FacebookState {
        /**
         * ALWAYS_CONNECTED and NOT_CONNECTED are only assigned in onCreate; JUST_CONNECTED is only
         * assigned by the profile handler, and only from NOT_CONNECTED.
         */
        ALWAYS_CONNECTED, JUST_CONNECTED, NOT_CONNECTED
    }

    /**
     * These fields are bound in onCreateCommonView and are null before that and after the bindings
     * are reset.
     */
    @InjectView(R.id.event_details_dates) EventDateTimeView mDateTimeView;
    /**
     * Marked nullable, and displayEventDetails and the lifecycle forwards check it before use.
     */
    @InjectView(R.id.event_detail_map_view) @Nullable EventMapCustomView mMapView;
    @InjectView(R.id.event_organizer_details) EventOrganizerCustomView mOrganizerView;
    @InjectView(R.id.facebookfriendsbar_ticket_info) FacebookFriendsBar mFacebookFriendsBar;
    @InjectView(R.id.imageview_event_image_thumb) ImageView mEventThumbImageView;
    @InjectView(R.id.textview_ticket_details_description) TextView mDescriptionView;
    @InjectView(R.id.textview_ticket_details_title) TextView mTitleView;
    @InjectView(R.id.layout_ticket_details_description_wrapper) View mDescriptionWrapper;

    /**
     * The ticket from the arguments; the title and the share menu rule read it even after a fuller
     * event has arrived.
     */
    private OrderedTicketDetail mTicketDetail;
    /**
     * The event currently shown: ticket-derived at first, then replaced by the saved, cached or
     * fetched version.
     */
    private EventDetail mEventDetail;
    private FacebookState mFacebookState;

    /**
     * Held so an older prompt can be dismissed before a new one is shown, and so the prompt can be
     * closed once a login is detected.
     */
    private Dialog mFbLoginDialog;

    /**
     * @param ticketDetails the OrderedTicketDetail to show event details for
     * @param referrer the referrer
     *
     * @return the new fragment instance
     */
    public static TicketDetailsInfoFragment makeFragment(OrderedTicketDetail ticketDetails, Referrer referrer) {
        Bundle args = new Bundle();
        args.putParcelable(PARCELABLE_ORDER, ticketDetails);
        args.putParcelable("fragment_referrer", referrer);
        TicketDetailsInfoFragment fragment = new TicketDetailsInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Requires the fragment to be built through makeFragment; without arguments this line
        // throws, and a missing ticket makes the parse below throw.
        mTicketDetail = getArguments().getParcelable(PARCELABLE_ORDER);
        mEventDetail = parseIntoEventDetails(mTicketDetail);
        // A saved event overrides the ticket-derived one, so a fully fetched event survives
        // recreation without another fetch.
        if (savedInstanceState != null) {
            mEventDetail = savedInstanceState.getParcelable(STATE_EVENT);
        }
        // Evaluated on every creation, so a user who logged in before a recreation starts out as
        // ALWAYS_CONNECTED.
        mFacebookState = FacebookUtils.isLoggedInToFacebook(getActivity()) ? FacebookState.ALWAYS_CONNECTED : FacebookState.NOT_CONNECTED;
    }

    @SuppressWarnings({"unused", "UnusedDeclaration"})
    public void onEventMainThread(EventFetchingNetworkTask.EventFetched messageEvent) {
        // replace the ticket-based event with the fully fetched one
        if ((mEventDetail != null) &&
            TextUtils.equals(messageEvent.getEventId(), mEventDetail.getEventId()) &&
            (messageEvent.getEvent() != null)) {
            // Accepted only when the ids match and an event is present; fetched events for other
            // ids are ignored.
            mEventDetail = messageEvent.getEvent();
            displayEventDetails();
        }
    }

    @SuppressWarnings({ "unused", "UnusedDeclaration" })
    @Override
    public void onEventMainThread(Profile profile) {
        // on profile update, need to check for facebook
        ELog.i(TAG, "user has changed - updating event");

        // user has come from an unconnected-to-facebook state, so fire off
        if (FacebookUtils.isLoggedInToFacebook(getActivity()) && (mFacebookState == FacebookState.NOT_CONNECTED)) {
            mFacebookState = FacebookState.JUST_CONNECTED;
            // The fetched result comes back through the EventFetched handler, which redisplays it.
            EventFetchingNetworkTask.fetchEventDetails(getActivity(), mEventDetail.getEventId(), new Referrer(), null);
            if ((mFbLoginDialog != null) && mFbLoginDialog.isShowing()) {
                mFbLoginDialog.dismiss();
            }
        }
    }

    /**
     * Copies the ticket's fields into an EventDetail. A showMap of exactly 1 shows the map and any
     * other value hides it, so 0 or 2 both give hideMap true. The end date is shown unless the
     * ticket hides the end time. No description or friends are set here.
     */
    private EventDetail parseIntoEventDetails(OrderedTicketDetail ticketDetail) {
        EventDetail eventDetail = new EventDetail();
        eventDetail.setEventId(ticketDetail.getEventId());
        eventDetail.setOrganizerId(ticketDetail.getOrganizerId());
        eventDetail.setEventTitle(ticketDetail.getName());

        eventDetail.setHideMap(ticketDetail.getShowMap() != 1);
        eventDetail.setLng(ticketDetail.getLongitude());
        eventDetail.setLat(ticketDetail.getLatitude());

        eventDetail.setVenueName(ticketDetail.getVenueName());
        eventDetail.setVenueAddress(ticketDetail.getAddress());

        eventDetail.setEndDateTimeStamp(ticketDetail.getEventEndTimeEpic());
        eventDetail.setStartDateTimeStamp(ticketDetail.getEventStartTimeEpic());
        eventDetail.setShowEndDate(!ticketDetail.getHideEventEndTime());
        eventDetail.setTimeZone(ticketDetail.getTimeZone());
        eventDetail.setOrganizerName(ticketDetail.getOrganizerName());

        eventDetail.setEventLogo(ticketDetail.getEventLogo());
        eventDetail.setVenueName(ticketDetail.getVenueName());
        eventDetail.setEventUrl(ticketDetail.getUrl());
        // onResume relies on this flag to fetch the full event when nothing is cached.
        eventDetail.setFullyInflated(false);
        return eventDetail;
    }

    @Override
    public View onCreateCommonView(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.ticket_details_info_fragment, container, false);
        // Fields must be bound before the listeners below are attached to them.
        ButterKnife.inject(this, rootView);
        mDescriptionWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes a fresh Referrer rather than this fragment's own.
                new ScreenBuilder(Screen.EVENT_DESCRIPTION, new Referrer())
                        .setObject(mEventDetail)
                        .open(getActivity());
            }
        });
        mMapView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With Play Services the in-app map screen opens; otherwise the event is handed to
                // an external Google Maps launch.
                if (GoogleClientHelper.hasGooglePlayServices(getActivity())) {
                    new ScreenBuilder(Screen.EVENT_MAP, getReferrer())
                            .setObject(mEventDetail)
                            .open(getActivity());
                } else {
                    EventDetailsMapFragment.launchGoogleMap(getActivity(), mEventDetail);
                }
            }
        });
        mFacebookFriendsBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When logged in, the friends screen opens only if at least one friend is listed;
                // with none the tap does nothing.
                if (FacebookUtils.isLoggedInToFacebook()) {
                    // open the list of friends going
                    if ((mEventDetail.getFriends() != null) && (mEventDetail.getFriends().size() > 0)) {
                        new ScreenBuilder(Screen.EVENT_FRIENDS, getReferrer())
                                .setObject(mEventDetail)
                                .open(getActivity());
                    }
                } else {
                    //Prompt for logging into facebook
                    if (mFbLoginDialog != null) {
                        // Dismissing any earlier prompt keeps at most one login dialog open.
                        mFbLoginDialog.dismiss();
                    }
                    mFbLoginDialog = FacebookUtils.showFacebookLoginPrompt(getActivity(), FacebookUtils.FacebookConnectReason.SEE_WHOS_GOING,
                            "See Who's Going Modal", (mEventDetail != null) ? mEventDetail.getEventId() : null);
                }
            }
        });
        // Forwards the create step with null rather than the saved state.
        mMapView.onFragmentCreate(null);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        ELog.i(TAG, "onResume");
        if (mMapView != null) {
            mMapView.onFragmentResume();
        }
        // use the cached event if there is one, otherwise fetch it unless it is already fully inflated
        EventDetail cachedEvent = EventFetchingNetworkTask.getFromCache(getActivity(), mEventDetail.getEventId(), 0L);
        // The display below runs immediately with whatever event is current; a fetch started here
        // redisplays later through the EventFetched handler.
        if (cachedEvent != null) {
            mEventDetail = cachedEvent;
        } else if (!mEventDetail.isFullyInflated()) {
            EventFetchingNetworkTask.fetchEventDetails(getActivity(), mEventDetail.getEventId(), new Referrer(), null);
        }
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
            // The map is destroyed before super tears down the view.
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
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.share_ticket_menu, menu);

        // if the ticket details say sharing is disabled, then don't show share tickets option
        if ((mTicketDetail.getShareEvent() == 0) || (mTicketDetail.getHasPdfTickets() == 0)) {
            menu.removeItem(R.id.menu_item_share_event);
        } else {
            ActivityUtils.setMenuIconOpacity(getToolbarContext(), menu);
            // super only runs when the share item is kept.
            super.onCreateOptionsMenu(menu, inflater);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Reapplied every time the menu is prepared, not only when it is created.
        ActivityUtils.setMenuIconOpacity(getToolbarContext(), menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        switch (itemId) {
            case R.id.menu_item_share_event: {
                // Shares whatever event is current, which may still be the ticket-derived one.
                ShareUtils.startShareEventIntent(getActivity(), mEventDetail, 0, 0, getReferrer(), Analytics.GACategory.TICKET_DETAILS);
                return true;
            }
            default:
                break;
        }

        // Any other item is passed on to the parent's handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (mMapView != null) {
            mMapView.onFragmentSaveInstanceState(outState);
        }
        super.onSaveInstanceState(outState);
        // Stored after super, under the key onCreate reads back.
        outState.putParcelable(STATE_EVENT, mEventDetail);
    }

    /**
     * Does nothing while mMapView is null, which is the case whenever the views are not bound, so
     * a fetch arriving with no view is skipped. The title comes from the ticket, not the event.
     */
    private void displayEventDetails() {
        if (mMapView != null) {
            ELog.i(TAG, "Displaying Event Details");
            mTitleView.setText(mTicketDetail.getName());

            // the logo may already be shown - only load it if the image view is still empty
            if (mEventThumbImageView.getDrawable() == null) {
                ImageUtils.loadHeightScaledLogo(getActivity(), mEventDetail.getEventLogo(), R.drawable.eventcard_placeholder_champagne, mEventThumbImageView);
            }

            mMapView.setEvent(mEventDetail);
            mDateTimeView.setEvent(mEventDetail);
            mOrganizerView.setEvent(mEventDetail);
            // Re-attached on every display, and it reads mEventDetail only at click time.
            mOrganizerView.setOrganizerProfileListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new ScreenBuilder(Screen.ORGANIZER, getReferrer())
                            .setObject(NgapiEventUtils.getOrganizerProfile(mEventDetail))
                            .putExtra("event_id", mEventDetail.getEventId())
                            .open(getActivity());
                }
            });
            // Set only when both ids are non-empty; otherwise any listener attached by an earlier
            // display stays in place.
            if (!TextUtils.isEmpty(mEventDetail.getOrganizerId()) && !TextUtils.isEmpty(mEventDetail.getEventId())) {
                mOrganizerView.setContactButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new ScreenBuilder(Screen.ORGANIZER_CONTACT, getReferrer())
                                .setObject(NgapiEventUtils.getOrganizerProfile(mEventDetail))
                                .putExtra("event_id", mEventDetail.getEventId())
                                .open(getActivity());
                    }
                });
            }
            showFriendBar();
            // A ticket-derived event carries no description, so the wrapper stays hidden until a
            // fuller event provides one.
            if (TextUtils.isEmpty(mEventDetail.getDescription())) {
                mDescriptionWrapper.setVisibility(View.GONE);
            } else {
                mDescriptionWrapper.setVisibility(View.VISIBLE);
                mDescriptionView.setText(mEventDetail.getDescription());
            }
        }
    }

    /**
     * Sets the bar's visibility. Any friends make it visible. With no friends it is still visible
     * when logged out, so a tap can prompt for login, or just after a new login. For example, it
     * is hidden when the user was ALWAYS_CONNECTED and has no friends going. It is also hidden
     * when the user is logged in but the state is still NOT_CONNECTED because the profile update
     * has not arrived yet.
     */
    private void showFriendBar() {
        mFacebookFriendsBar.showFriends(mEventDetail.getFriends());
        mFacebookFriendsBar.setVisibility(View.GONE);
        if ((mEventDetail.getFriends() != null) && (mEventDetail.getFriends().size() > 0)) {
            mFacebookFriendsBar.setVisibility(View.VISIBLE);
        } else {
            if (FacebookUtils.isLoggedInToFacebook(getActivity()) && (mFacebookState == FacebookState.JUST_CONNECTED)) {
                mFacebookFriendsBar.setVisibility(View.VISIBLE);
            } else if (!FacebookUtils.isLoggedInToFacebook(getActivity())) {
                mFacebookFriendsBar.setVisibility(View.VISIBLE);
            }
        }
    }
}
