/*
 * Shows the event's purchasable ticket types as a list, with a header above it and a bottom
 * continue panel below, and drives the first step of the purchase flow. The basket's ticket list
 * is the shared state: buildTicketState rebuilds it from the event's ticket types,
 * TicketsListAdapter reads it live, and displayEvent derives the header, the selected card and the
 * bottom panel from it. A timer started in onResume and cancelled in onPause refetches event
 * details when they are old or when a ticket's sale start is near; results come back through
 * eventDetailsUpdatedFromServer or eventDetailsFailedFromServer. Continuing needs a profile and,
 * for a nonzero total, a card; flags that survive state saves let the flow resume after login or
 * card selection.
 */
package com.callevik.attendee.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.callevik.attendee.R;
import com.callevik.attendee.components.PurchaseTicketsRow;
import com.callevik.attendee.database.JanusHelper;
import com.callevik.attendee.database.PaymentCard;
import com.callevik.attendee.database.Profile;
import com.callevik.attendee.networktasks.EventFetchingNetworkTask;
import com.callevik.attendee.networktasks.ProfileNetworkTask;
import com.callevik.attendee.utils.ActivityUtils;
import com.callevik.attendee.utils.CallevikConstants;
import com.callevik.attendee.utils.ImageUtils;
import com.callevik.attendee.utils.NgapiEventUtils;
import com.callevik.attendee.utils.ScreenBuilder;
import com.callevik.attendee.utils.SettingsUtils;
import com.callevik.attendee.utils.TicketPurchaseState;
import com.callevik.ngapi.ResultStatus;
import com.callevik.ngapi.objects.EventDetail;
import com.callevik.ngapi.objects.TicketType;
import com.callevik.utilities.ELog;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The list of {@link com.callevik.attendee.components.PurchaseTicketsRow}s that the user must choose and purchase before continuing.
 *
 * Also manages the continue button.
 */
public class PurchaseTicketsFragment extends CommonPurchaseFragment implements PurchaseTicketsRow.TicketStateChangedListener {

    private final static String TAG = PurchaseTicketsFragment.class.getSimpleName();
    /**
     * Bundle keys for the last-refresh timestamp and the card-list wait flag; they are written in
     * onSaveInstanceState and read back in onCreate.
     */
    private static final String STATE_REFRESH = "refresh_state";
    private static final String STATE_WAITING_ON_CARD = "waiting_on_card_state";

    /**
     * Both timeouts are in seconds. timerTick refetches when data is older than 60 s, and
     * refreshIfDetailsAreOld refetches on resume when data is older than 30 s.
     */
    private static final long PERIODIC_REFRESH_TIMEOUT = 60;
    private static final long SHORT_REFRESH_TIMEOUT = 30;
    /**
     * Converts System.nanoTime differences to seconds; the integer division truncates, so an age
     * of 59.9 s counts as 59.
     */
    public static final long NANOS_PER_SECOND = 1000000000;

    @InjectView(android.R.id.list)
    ListView mListView;

    @InjectView(R.id.moflo_list_empty)
    View mEmptyView;

    @InjectView(R.id.toolbar)
    Toolbar mToolbar;

    @InjectView(R.id.loading_overlay)
    View mLoadingOverlay;

    /**
     * The header views are not injected; onCreateCommonView finds them in the separately inflated
     * header layout.
     */
    TextView mHeaderText;
    ImageView mHeaderImage;

    /**
     * System.nanoTime value recorded when a fetch is requested or succeeds. Each row also receives
     * it in getView.
     */
    long mLastRefreshTime;
    Timer mTimer;
    /**
     * An empty list footer whose height adjustFooter sets to the bottom panel's visible height, so
     * the last row can scroll clear of the panel.
     */
    View mFooter;

    BaseAdapter mListAdapter;

    /**
     * Set when the card list is opened from the continue flow. onActivityResult checks it and
     * resumes the purchase once the basket has a card.
     */
    private boolean mWaitingOnPaymentCard;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restores the refresh time and wait flag saved in onSaveInstanceState; on a fresh start
        // both stay at their defaults, 0 and false.
        if (savedInstanceState != null) {
            mLastRefreshTime = savedInstanceState.getLong(STATE_REFRESH);

            // handle when the user was brought to the card list
            mWaitingOnPaymentCard = savedInstanceState.getBoolean(STATE_WAITING_ON_CARD);
        }

        // guessInitialCard returns at once when no event is loaded yet, so calling it this early
        // is harmless.
        guessInitialCard();

        //build ticket state (even before the API has loaded) if we have data to work with.
        if (getEvent() != null && getEvent().getTicketTypes() != null) {
            buildTicketState();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // log this purchase step with Google Analytics
        logGAScreen("TicketList");

        // record the register checkpoint with Janus
        JanusHelper.recordCheckpoint(getActivity(), "android_register_viewed", true);
    }

    @Override
    public View onCreateCommonView(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.purchase_tickets_fragment, container, false);
        // Must run before mToolbar and mListView are used below, because those fields are only
        // filled by the injection.
        ButterKnife.inject(this, root);

        setToolbar(mToolbar, false);

        //set up header
        View header = inflater.inflate(R.layout.purchase_tickets_header, null, false);
        mHeaderText = (TextView) header.findViewById(R.id.textview_moflo_header);
        mHeaderImage = (ImageView) header.findViewById(R.id.imageview_moflo_header);

        // The header and footer are added before setAdapter, which ListView required before API
        // 19. The header shifts every adapter position by one, which listViewOnItemClick and the
        // scroll check account for.
        mListView.setEmptyView(mEmptyView);
        mFooter = new View(container.getContext());
        // The footer starts with zero height; adjustFooter resizes it after each bottom-panel
        // animation.
        mFooter.setLayoutParams(new AbsListView.LayoutParams(ListView.LayoutParams.MATCH_PARENT, 0));
        mListView.addFooterView(mFooter);
        mListView.addHeaderView(header);
        mListView.setDivider(null);
        mListView.setDividerHeight(0);

        mListView.setChoiceMode(ListView.CHOICE_MODE_NONE);

        //set up adapter
        mListAdapter = new TicketsListAdapter();
        mListView.setAdapter(mListAdapter);

        // Places the panel without animation (duration 0), shown or hidden according to whether
        // the restored basket already holds tickets.
        if (getBasket().ticketCount() > 0) {
            mBottomPanel.setVisibility(View.VISIBLE);
            animateBottomPanel(true, false, null);
        } else {
            mBottomPanel.setVisibility(View.GONE);
            animateBottomPanel(false, false, null);
        }

        //button appearance
        mCardButton.setVisibility(View.GONE);

        // Stays disabled until displayEvent enables it based on the basket's ticket count.
        mActionButton.setEnabled(false);

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Draws whatever event data is cached first, so the screen is not blank while a fetch
        // runs.
        if (getEvent() != null) {
            displayEvent();
        }

        // A fully inflated event is only refetched when older than SHORT_REFRESH_TIMEOUT.
        // Otherwise the overlay covers the list until the fetch result reaches displayEvent, which
        // hides it again.
        if (getEvent() != null && getEvent().isFullyInflated()) {
            refreshIfDetailsAreOld();
        } else {
            //our event data isn't filled in.  fetch.
            mLoadingOverlay.setVisibility(View.VISIBLE);
            updateEventDetailsFromServer();
        }

        // A new Timer is created on every resume because onPause cancels and discards the old one.
        // TimerTask runs on a background thread, so each tick is posted to the UI thread before
        // touching views.
        mTimer = new Timer();
        // The first tick comes after 20 s, then one every 20 s.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        timerTick();
                    }
                });
            }
        }, 20 * 1000, 20 * 1000); //refresh every 20 seconds

        // After a forced login the user returns here with a profile. The refetch ends in
        // eventDetailsUpdatedFromServer, which picks up the interrupted continue or card step and
        // clears mWaitingOnUserAuthentication.
        if (mWaitingOnUserAuthentication && ProfileNetworkTask.currentProfile(getActivity()) != null) {
            //redo fetch event and try continue button again
            ELog.i(TAG, "login completed and we were waiting on that to continue purchase.");
            updateEventDetailsFromServer();
            mLoadingOverlay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that arrive while the activity is gone or finishing are dropped before any view
        // is touched.
        if (getActivity() == null || getActivity().isFinishing()) {
            // no longer foreground, so there is no point in handling any activity results
            return;
        }

        CallevikConstants.RequestCode code = CallevikConstants.RequestCode.fromInt(requestCode);
        switch (code) {
            case MOFLO_TICKET_DIALOG:
                // The ticket dialog returns an edited TicketPurchaseState; its count is copied
                // onto the basket's state with the same ticket type id, and the basket's object
                // stays the one the list shows.
                if (data != null && data.hasExtra("state")) {
                    TicketPurchaseState newState = (TicketPurchaseState) data.getSerializableExtra("state");
                    for (TicketPurchaseState existingState : getBasket().getTickets()) {
                        // Ticket ids are compared by value, as the lookup in buildTicketState
                        // does when it uses them as map keys.
                        if (TextUtils.equals(existingState.getTicketType().getId(), newState.getTicketType().getId())) {
                            existingState.forceCount(newState.getCount());
                        }
                    }
                    // The rebuild re-applies canPurchaseTickets and the sort to the edited count.
                    // newState is then passed as the active ticket so the panel animation can
                    // scroll that row into view.
                    buildTicketState();
                    displayEvent(newState);
                }
                break;
            case MOFLO_DISCOUNT:
                // The discount code is stored and shown at once. The event returned with it
                // replaces the current one when present; otherwise a refetch with the new code is
                // started behind the overlay.
                if (data != null && data.hasExtra("discount")) {
                    setDiscountCode(data.getStringExtra("discount"));
                    displayEvent();

                    EventDetail event = data.getParcelableExtra("event");
                    if (event != null) {
                        setApiObject(event);
                        eventDetailsUpdatedFromServer();
                    } else {
                        mLoadingOverlay.setVisibility(View.VISIBLE);
                        updateEventDetailsFromServer();
                    }
                }
                break;

            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }

        // Runs after every request code, including those handed to super, so the list and the
        // panel always reflect the result.
        displayEvent();
        mListAdapter.notifyDataSetChanged();

        // check if we were waiting on the payment card list before
        if (mWaitingOnPaymentCard && mBasket.getCard() != null) {
            mWaitingOnPaymentCard = false;
            Profile profile = ProfileNetworkTask.currentProfile(getActivity());
            if (profile != null) {
                // continue the purchase flow
                proceedToNextPurchaseFlowScreen(profile);
            } else {
                // profile should never be null here
                ELog.e(TAG, "can't happen");
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling stops all future ticks. Nulling the field lets onResume start a fresh timer.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putLong(STATE_REFRESH, mLastRefreshTime);
        savedInstanceState.putBoolean(STATE_WAITING_ON_CARD, mWaitingOnPaymentCard);
    }


    @OnItemClick(android.R.id.list)
    public void listViewOnItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // adapterView.getAdapter() is ListView's header/footer wrapper, so position counts the
        // header. getItem returns null for the header and footer rows, which the null check skips.
        TicketPurchaseState state = (TicketPurchaseState) adapterView.getAdapter().getItem(position);
        if (state != null) {
            // Any dialog already tagged "dialog" is removed; a new one is only added when the tag
            // lookup comes back empty.
            Fragment prev = getFragmentManager().findFragmentByTag("dialog");
            if (prev != null) {
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.remove(prev);
                ft.commitAllowingStateLoss();
            }

            if (getFragmentManager().findFragmentByTag("dialog") == null) {
                DialogFragment newFragment = PurchaseTicketDialog.newInstance(state, getEventId());
                // Makes this fragment the dialog's target, so its result comes back through
                // onActivityResult as MOFLO_TICKET_DIALOG.
                newFragment.setTargetFragment(this, CallevikConstants.RequestCode.MOFLO_TICKET_DIALOG.getIntCode());
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.add(newFragment, "dialog");
                transaction.commitAllowingStateLoss();
            }
        }
    }

    @OnClick(R.id.button_bottom_bar)
    public void continueButtonOnClick(View view) {
        // Without a profile, login is forced and nothing else happens here; onResume and
        // eventDetailsUpdatedFromServer take the flow up again after login.
        Profile profile = ProfileNetworkTask.currentProfile(getActivity());
        if (profile == null) {
            forceUserAuthentication();
            return;
        }

        // check for payment card
        if (getBasket().gross().compareTo(BigDecimal.ZERO) != 0 && getBasket().getCard() == null) {
            mWaitingOnPaymentCard = true;
            openCardList();
        } else {
            proceedToNextPurchaseFlowScreen(profile);
        }
    }

    @Override
    public void ticketStateChanged(TicketPurchaseState state) {
        displayEvent(state);
    }

    @Override
    public void eventDetailsUpdatedFromServer() {
        //check for native purchase availability
        if (NgapiEventUtils.reasonEventCantNative(getActivity(), getEvent(), true) != null) {
            goBack(); //bail on this fetch
            return;
        }

        buildTicketState();
        displayEvent();
        // The refresh time is also stamped when a fetch is requested, and stamping it again on
        // success measures age from the newest data.
        mLastRefreshTime = System.nanoTime();

        // setup the brain tree android pay token
        if (getEvent() != null) {
            getAndroidPayHelper().setBraintreeToken(getEvent().getBrainTreeToken());
        }

        // After a forced login: if there are paid tickets and no card, the card list opens with
        // the wait flag set; if there are no paid tickets, continue runs directly. The flag is
        // cleared in every case.
        if (mWaitingOnUserAuthentication) {
            if (getBasket().hasPaidTickets()) {
                if (getBasket().getCard() == null) {
                    mWaitingOnPaymentCard = true;
                    cardButtonOnClick(null);
                }
            } else {
                continueButtonOnClick(null);
            }
            mWaitingOnUserAuthentication = false;
        }
    }

    @Override
    public void eventDetailsFailedFromServer(@NonNull ResultStatus status, @NonNull EventFetchingNetworkTask.EventFailureState failureState) {
        //error handling
        mLoadingOverlay.setVisibility(View.GONE);

        //if we fetched an event earlier we can keep using that one... but not if this was a bad discount code.
        if (getEvent() != null && getEvent().isFullyInflated() && !TextUtils.isEmpty(getDiscountCode()) && status == ResultStatus.BAD_REQUEST) {
            setDiscountCode(null);
            displayEvent();
        } else {
            //just build a toast and get outta here
            Toast.makeText(getActivity(), R.string.event_detail_failure_to_load_event, Toast.LENGTH_LONG).show();

            if (getEvent() == null || !getEvent().isFullyInflated()) {
                ELog.i(TAG, "tried to fetch event details, failed, and our event is not inflated");
                goBack();
            }
        }
    }

    @Override
    protected void cardRemoved() {
        // Chooses a replacement default card after the user removes the current one.
        super.cardRemoved();

        guessInitialCard();
        displayEvent();
    }

    @Override
    protected void codeRemoved() {
        super.codeRemoved();

        //reset tickets clicked back to 0 when code is removed.
        getBasket().getTickets().clear();
        mListAdapter.notifyDataSetChanged();

        displayEvent();

        mLoadingOverlay.setVisibility(View.VISIBLE);
        updateEventDetailsFromServer();
    }

    @Override
    public void orderCompleted() {
        // The backup data holds the event and the number of ticket states in the basket, which is
        // one per for-sale type, not the number of tickets bought.
        new ScreenBuilder(Screen.ORDER_CONFIRMATION, getReferrer())
            .setObjectId(getBasket().getOrderResponse().getOrderId())
            .putExtra("order_confirmation_backup_data",
                new OrderConfirmationFragment.OrderConfirmationBackupData(getBasket().getEventDetail(), getBasket().getTickets().size()))
            .replace(getActivity());
    }

    /*
     * HELPER METHODS
     */

    /***
     * Based on who we're logged in as and whether and what survey the event wants, open our next fragment.
     */
    private void proceedToNextPurchaseFlowScreen(@NonNull Profile profile) {
        //pick next fragment
        Bundle extras = new Bundle();
        // The whole basket is serialized into the extras of the next screen.
        extras.putSerializable("parcel_basket", getBasket());
        // Registration is shown unless the survey type is "direct" and the profile has both a
        // first and a last name; only then does the flow skip straight to the order breakdown.
        if (!getEvent().getSurveyType().equals("direct") || //if we haven't advanced to direct yet, collect the info
                TextUtils.isEmpty(profile.getFirstName()) || //if we have a direct event but don't know this person's name for the order confirmation, collect the info
                TextUtils.isEmpty(profile.getLastName())) {
            //direct registration information: collect basic contact info
            openEventFragmentForResult(Screen.PURCHASE_REGISTRATION, extras, CallevikConstants.RequestCode.REGISTRATION_INFORMATION_FRAGMENT);
        } else {
            //all info is filled in, and direct registration, go to order breakdown.
            openEventFragmentForResult(Screen.PURCHASE_BREAKDOWN, extras, CallevikConstants.RequestCode.ORDER_BREAKDOWN_FRAGMENT);
        }
    }

    /***
     * Iterate over the event's ticket types that are for sale, reusing the existing state for each one if we have it
     * and making a new one otherwise. Tickets that can no longer be purchased get their count removed.
     */
    private void buildTicketState() {
        // Indexes the previous states by ticket type id, so the counts the user chose survive a
        // refresh of the ticket types.
        Map<String, TicketPurchaseState> stateLookup = new HashMap<>();
        for (TicketPurchaseState state : getBasket().getTickets()) {
            stateLookup.put(state.getTicketType().getId(), state);
        }

        // The basket records the event and discount code it was priced against before its ticket
        // list is replaced.
        getBasket().setEventDetail(getEvent());
        getBasket().setDiscountCode(getDiscountCode());
        getBasket().getTickets().clear();
        for (TicketType ticketType : getEvent().getTicketTypes()) {
            // Types not for sale are left out, so any count they held is dropped from the basket.
            if (ticketType.isForSale()) {

                TicketPurchaseState state = new TicketPurchaseState(ticketType, getEvent().getTicketsCurrency(), getEvent().isShowRemaining());
                TicketPurchaseState oldState = stateLookup.get(ticketType.getId());
                // A reused state keeps its count but takes the fresh ticket type and
                // show-remaining flag from the newly fetched event.
                if (oldState != null) {
                    state = oldState;
                    state.setTicketType(ticketType);
                    state.setShowRemaining(getEvent().isShowRemaining());
                }

                // Counts for tickets that can no longer be bought are cleared, while the row stays
                // in the list.
                if (!state.canPurchaseTickets()) {
                    state.removeTickets();
                }
                getBasket().getTickets().add(state);
            }
        }

        //if this is the first time we built the ticket state and there's only one ticket for sale, click in a
        // - oldState lookup has to be null to avoid clicking in after you clear the discount code in the event that there's only one ticket.
        if (stateLookup.isEmpty() && getBasket().getTickets().size() == 1) {
            TicketPurchaseState state = getBasket().getTickets().get(0);
            if (state.getCount() == 0) {
                state.increment();
            }
        }

        //sort results
        Collections.sort(getBasket().getTickets());

        // The adapter is null when this runs from onCreate, before the views exist.
        if (mListAdapter != null) {
            mListAdapter.notifyDataSetChanged();
        }
    }

    /*
     * timer-related methods
     */

    private void timerTick() {
        ELog.d(TAG, "tick");

        // No refresh is attempted for a missing or ended event.
        if (getEvent() == null || getEvent().isEnded()) {
            return;
        }

        boolean refresh = false;
        long nowNanos = System.nanoTime();
        // For example, a refresh 45 s ago gives an age of 45; that is not over 60, so the
        // not-started ticket types are checked.
        long ageOfDataSeconds = (nowNanos - mLastRefreshTime) / NANOS_PER_SECOND;

        if (ageOfDataSeconds > PERIODIC_REFRESH_TIMEOUT) {
            ELog.i(TAG, ageOfDataSeconds + " seconds have passed since last fetch");
            refresh = true;
        } else if (getEvent().getTicketTypes() != null) {
            for (TicketType tt : getEvent().getTicketTypes()) {
                if (tt.getStatus() == TicketType.Status.NOT_STARTED) {
                    // The sale start is treated as seconds counted from the last fetch. With 50 s
                    // to start and an age of 30, startExpectedAt is 20, below 30, so it refreshes;
                    // with 20 s to start it is -10, so it refreshes; with 100 s to start it is 70,
                    // so it waits.
                    long startExpectedAt = tt.getTimeToStartSales() - ageOfDataSeconds;
                    if (startExpectedAt < 0) {
                        ELog.i(TAG, "ticket " + tt.getType() + " has probably started sales");
                        refresh = true;
                    } else if (startExpectedAt < ageOfDataSeconds) {
                        ELog.i(TAG, "xeno says we should fetch ticket data");
                        refresh = true;
                    }
                }
            }
        }

        if (refresh) {
            ELog.i(TAG, "..fetching event details");
            updateEventDetailsFromServer();
            // The timestamp is set when the request is made, so the next tick does not start a
            // second fetch while this one is pending.
            mLastRefreshTime = System.nanoTime();
        } else {
            //redraw ticket rows from the data we have
            mListAdapter.notifyDataSetChanged();
            mListView.invalidate();
        }
    }

    private void refreshIfDetailsAreOld() {
        long nowNanos = System.nanoTime();
        // For example, resuming 40 s after the last refresh exceeds 30 s × NANOS_PER_SECOND, so
        // both the event and the profile are refetched.
        if (nowNanos - mLastRefreshTime > SHORT_REFRESH_TIMEOUT * NANOS_PER_SECOND) {
            updateEventDetailsFromServer();
            ProfileNetworkTask.syncProfile(getActivity());
            mLastRefreshTime = System.nanoTime();
        }
    }

    /*
     * DISPLAY METHODS
     */

    private void displayEvent() {
        displayEvent(null);
    }

    private void displayEvent(TicketPurchaseState activeTicket) {

        // getView is null before onCreateCommonView and after the view is destroyed; the header
        // fields used below depend on it.
        if (getEvent() == null || getView() == null) {
            return;
        }

        String eventDateTime = NgapiEventUtils.buildEventDisplayStartDate(getActivity(), getEvent());

        // The title is only replaced when the event shows its start date; otherwise the existing
        // toolbar title is kept.
        if(getEvent().isShowStartDate()) {
            setActionBarTitle(eventDateTime.toUpperCase(Locale.getDefault()));
        }

        //header
        mHeaderText.setText(getEvent().getEventTitle());

        // reset the selected card if the event doesn't permit it
        if (getBasket().getCard() != null) {
            if (getBasket().getCard().getInstrumentType() == PaymentCard.InstrumentType.WALLET_CREDIT_CARD) {

                if (!getEvent().isChargeWalletEnabled()) {
                    // reset card
                    getBasket().setCard(null);
                } else {
                    // compare payment card with present card permission
                    if (getEvent().getPermittedCardTypes() != null) {
                        if (!getEvent().getPermittedCardTypes().contains(getBasket().getCard().getCardType())) {
                            // reset card
                            getBasket().setCard(null);
                        }
                    }
                }

            } else if (getBasket().getCard().getInstrumentType() == PaymentCard.InstrumentType.GOOGLE_WALLET) {
                if (!permitsAndroidPay()) {
                    // reset card
                    getBasket().setCard(null);
                }
            }
        }

        //header image & shade
        // only set header image if no image currently loaded.
        if (mHeaderImage.getDrawable() == null) {
            mHeaderImage.setBackgroundColor(0xFFFAFAFA);
            Drawable hueDrawable = DrawableCompat.wrap(getDrawable(ActivityUtils.getDiscoveryCardPlaceholder(getActivity(), getEvent().getEventId())));
            DrawableCompat.setTint(hueDrawable, 0xFFE4E4E4);

            int eventPlaceHolderId = ActivityUtils.getDiscoveryCardPlaceholder(getActivity(), getEvent().getEventId());
            ImageUtils.loadBlurredImageBackground(getActivity(), getEvent().getEventLogo(), eventPlaceHolderId, mHeaderImage);
        }

        //footer
        displayFooter();

        // ticketCount is the basket's total, so continue is enabled once any ticket type has a
        // count above 0.
        boolean hasActiveTicket = getBasket().ticketCount() > 0;

        //continue button
        mActionButton.setEnabled(hasActiveTicket);
        mActionButton.setText(R.string.enter_password_continue_button_text);

        //hide bottom panel if no tickets selected
        int newTicketCount = getBasket().ticketCount();
        // Animated here, unlike the initial placement; activeTicket lets the show animation scroll
        // the changed row into view.
        animateBottomPanel(newTicketCount > 0, true, activeTicket);

        // Every successful display hides the overlay, which ends the loading state of any fetch.
        mLoadingOverlay.setVisibility(View.GONE);
    }

    private void animateBottomPanel(boolean isShown, boolean doAnimate, final TicketPurchaseState state) {
        long duration = 200;

        // For example, a 56 px bar travels 55 px.
        int travelDistance = getResources().getDimensionPixelSize(R.dimen.bottom_bar_height) - 1;

        // A GONE panel is first moved down by travelDistance, so showing it slides it up from
        // below instead of appearing in place.
        if (mBottomPanel.getVisibility() == View.GONE) {
            mBottomPanel.setTranslationY(travelDistance);
        }

        // Showing slides the panel to translation 0. When that ends, the footer is resized and the
        // active row is scrolled clear of the panel.
        if (isShown) {
            mBottomPanel.setVisibility(View.VISIBLE);
            mBottomPanel.animate()
                .translationY(0)
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(doAnimate ? duration : 0)
                .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            adjustFooter();
                            checkIfShouldScrollListToMakeActiveRowVisible(state);
                        }
                    }
                );
        } else {
            // Hiding leaves the panel VISIBLE and only translates it down by travelDistance; the
            // footer is then resized to the part still visible.
            mBottomPanel.setVisibility(View.VISIBLE);
            mBottomPanel.animate()
                .translationY(travelDistance)
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(doAnimate ? duration : 0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        adjustFooter();
                    }
                });
        }
    }

    private void checkIfShouldScrollListToMakeActiveRowVisible(TicketPurchaseState state) {
        if (state != null && mListView != null) {

            //get position in list
            int position = ((TicketsListAdapter) mListAdapter).getPositionForTicketPurchaseState(state);
            if (position == -1) {
                return;
            }

            int listOffset = mListView.getFirstVisiblePosition();
            // Converts to a child index among the visible views. The +1 below skips the header:
            // with the state at basket index 2 and first visible position 1, position becomes 1
            // and child 2 is its row (adapter position 3 − 1).
            position = position - listOffset;

            //check to see if that view is below bottom panel
            if (mListView.getChildAt(position + 1) != null &&
                    mListView.getChildAt(position + 1).getBottom() > mBottomPanel.getTop()) {
                //scroll down to see that row
                mListView.smoothScrollBy(mListView.getChildAt(position + 1).getBottom() - mBottomPanel.getTop(), 300);
            }
        }
    }

    private void adjustFooter() {
        if (mBottomPanel != null) {
            Rect visibleFrame = new Rect();

            // getGlobalVisibleRect returns false when the panel is entirely off screen, and the
            // footer keeps its old height. For example, 56 px visible gives a 56 px footer.
            if (mBottomPanel != null && mBottomPanel.getGlobalVisibleRect(visibleFrame)) {
                AbsListView.LayoutParams params =
                        new AbsListView.LayoutParams(ListView.LayoutParams.MATCH_PARENT, visibleFrame.height());

                mFooter.setLayoutParams(params);
            }
        }
    }

    private void guessInitialCard() {
        // Returns early when no event is loaded or a card is already chosen, so it never overrides
        // the user's choice.
        if (getEvent() == null || getBasket().getCard() != null) {
            // abort if data isn't yet loaded
            // or if card exists
            return;
        }

        // A stored preference for the wallet option wins whenever the event permits it.
        if (SettingsUtils.getBoolean(getActivity(), SettingsUtils.BooleanKey.ANDROID_PAY_DEFAULT) && permitsAndroidPay()) {
            getBasket().setCard(PaymentCard.androidPay(null, null, null));

        } else {
            // no AndroidPay or user wants AndroidPay but it is not possible, take to other payment methods
            if (getEvent().getPermittedCardTypes() != null && getEvent().isChargeWalletEnabled()) {
                Profile profile = ProfileNetworkTask.currentProfile(getActivity());
                if (profile != null && profile.getPaymentCards() != null) {
                    for (PaymentCard card : profile.getPaymentCards()) {
                        if (getEvent().getPermittedCardTypes().contains(card.getCardType())) {
                            getBasket().setCard(card);
                            return;
                        }
                    }
                }
            }

            // Otherwise the wallet option is the fallback, provided the helper exists, reports
            // ready and the event permits it.
            if (getAndroidPayHelper() != null && getAndroidPayHelper().isAndroidPayReady() && permitsAndroidPay()) {
                getBasket().setCard(PaymentCard.androidPay(null, null, null));
            }
        }
    }

    /***
     * ListAdapter over the ticket purchase states in the basket
     */
    public class TicketsListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The adapter reads the basket live, keeping no copy of its own, so every basket
            // change needs notifyDataSetChanged to reach the list.
            return getBasket().getTickets().size();
        }

        @Override
        public TicketPurchaseState getItem(int i) {
            return getBasket().getTickets().get(i);
        }

        @Override
        public long getItemId(int position) {
            // Ids come from the ticket type ids, which keeps them stable across rebuilds and
            // re-sorts, as hasStableIds promises.
            return ActivityUtils.convertIdToLong(getItem(position).getTicketType().getId());
        }

        @Override
        public boolean hasStableIds() { return true; }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {

            PurchaseTicketsRow row;

            // Only PurchaseTicketsRow views are reused, and the listener is attached once, when a
            // row is created.
            if (convertView == null || !(convertView instanceof PurchaseTicketsRow)) {
                row = new PurchaseTicketsRow(getActivity());
                row.setTicketStateChangedListener(PurchaseTicketsFragment.this);
            } else {
                row = (PurchaseTicketsRow) convertView;
            }

            // Every call rebinds the row with current state, currency, refresh time and event id,
            // since recycled rows keep the previous item's data.
            row.setTicketPurchaseState(getItem(i),
                    getEvent().getTicketsCurrency(),
                    mLastRefreshTime,
                    getEventId());

            return row;
        }

        /**
         * Linear search over the basket list; returns the first index whose ticket type id
         * matches, or -1 when none does.
         */
        public int getPositionForTicketPurchaseState(TicketPurchaseState state) {
            int position = -1;
            for (int index = 0; index < PurchaseTicketsFragment.this.getBasket().getTickets().size(); index++) {
                if (PurchaseTicketsFragment.this.getBasket().getTickets().get(index).getTicketType().getId() == state.getTicketType().getId()) {
                    return index;
                }
            }
            return position;
        }
    }
}
