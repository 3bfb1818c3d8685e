package com.callevik.attendee.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.graphics.Rect;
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

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.callevik.attendee.R;
import com.callevik.attendee.components.PurchaseTicketsRow;
import com.callevik.attendee.networktasks.EventFetchingNetworkTask;
import com.callevik.attendee.objects.EventDetail;
import com.callevik.attendee.objects.TicketPurchaseState;
import com.callevik.attendee.objects.TicketType;
import com.callevik.attendee.utilities.ImageUtils;
import com.callevik.attendee.utilities.NgapiEventUtils;
import com.callevik.shared.api.transport.ResultStatus;
import com.callevik.shared.networktasks.ProfileNetworkTask;
import com.callevik.shared.objects.PaymentCard;
import com.callevik.shared.objects.Profile;
import com.callevik.shared.utilities.ActivityUtils;
import com.callevik.shared.utilities.ELog;
import com.callevik.shared.utilities.CallevikConstants;
import com.callevik.shared.utilities.JanusHelper;
import com.callevik.shared.utilities.ScreenBuilder;
import com.callevik.shared.utilities.SettingsUtils;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * This fragment displays ticket types for multi-ticket events, allows customers to create orders
 * and proceed to the rest of the purchase flow.
 */
public class PurchaseTicketsFragment extends CommonPurchaseFragment implements PurchaseTicketsRow.TicketStateChangedListener {
  public static final long NANOS_PER_SECOND = 1000000000;

  /**
   * How long (seconds) to wait before doing a forced refresh.
   */
  private static final long SHORT_REFRESH_TIMEOUT = 30;

  /**
   * How long (seconds) to wait before doing a regular refresh.
   */
  private static final long PERIODIC_REFRESH_TIMEOUT = 60;

  private static final String STATE_REFRESH = "refresh_state";
  private static final String STATE_WAITING_ON_CARD = "waiting_on_card_state";
  TextView mHeaderText;
  ImageView mHeaderImage;
  long mLastRefreshTime; //nanos
  BaseAdapter mListAdapter;
  View mFooter; // invisible view at the end of the ListView to push the list over the button
  Timer mTimer;
  @BindView(android.R.id.list)
  ListView mListView;

  @BindView(R.id.loading_overlay)
  View mLoadingOverlay;

  @BindView(R.id.moflo_list_empty)
  View mEmptyView;

  @BindView(R.id.toolbar)
  Toolbar mToolbar;

  private boolean mWaitingOnPaymentCard;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (savedInstanceState != null) {
      mLastRefreshTime = savedInstanceState.getLong(STATE_REFRESH);
      mWaitingOnPaymentCard = savedInstanceState.getBoolean(STATE_WAITING_ON_CARD);
    }

    guessInitialCard();

    if (getEvent() != null && getEvent().getTicketTypes() != null) {
      buildTicketState();
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    logGAScreen("TicketList");
    JanusHelper.recordCheckpoint(getActivity(), "android_register_viewed", true);
  }

  @Override
  public View onCreateCommonView(LayoutInflater inflater, ViewGroup container) {
    View view = inflater.inflate(R.layout.purchase_tickets_fragment, container, false);
    bindViews(view);
    setToolbar(mToolbar, false);

    // Inflate the header view
    View header = inflater.inflate(R.layout.purchase_tickets_header, null);
    mHeaderText = (TextView) header.findViewById(R.id.textview_moflo_header);
    mHeaderImage = (ImageView) header.findViewById(R.id.imageview_moflo_header);

    mListView.setEmptyView(mEmptyView);

    // init the footer for adjusting the list view for the button
    mFooter = new View(container.getContext());
    mFooter.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));
    mListView.addFooterView(mFooter);
    mListView.addHeaderView(header);

    // Override dividers
    mListView.setDivider(null);
    mListView.setDividerHeight(0);
    mListView.setChoiceMode(ListView.CHOICE_MODE_NONE);

    mListAdapter = new TicketsListAdapter();
    mListView.setAdapter(mListAdapter);
    if (getBasket().ticketCount() > 0) {
      mBottomPanel.setVisibility(View.VISIBLE);
      animateBottomPanel(true, false, null);
    } else {
      mBottomPanel.setVisibility(View.GONE);
      animateBottomPanel(false, false, null);
    }

    mCardButton.setVisibility(View.GONE);
    mActionButton.setEnabled(false);

    return view;
  }

  @Override
  public void onResume() {
    super.onResume();
    if (getEvent() != null) {
      displayEvent();
    }
    // Check if our event details are old
    if (getEvent() != null && getEvent().isFullyInflated()) {
      refreshIfDetailsAreOld();
    } else {
      // Show the loading overlay before attempting to fetch event details.
      mLoadingOverlay.setVisibility(View.VISIBLE);
      // Fetch event description details
      updateEventDetailsFromServer();
    }

    // The timer fires every 20 s off the UI thread; timerTick is posted to the UI thread because
    // it touches views. onPause cancels it, so each resume creates exactly one live timer.
    mTimer = new Timer();
    mTimer.schedule(new TimerTask() {
      @Override
      public void run() {
        // getActivity() can be null if the fragment detaches between a tick and its cancel.
        getActivity().runOnUiThread(() -> timerTick());
      }
    }, 20000, 20000);

    // The user signed in and we want to proceed to the next screen
    if (mWaitingOnUserAuthentication && ProfileNetworkTask.currentProfile(getActivity()) != null) {
      ELog.i("login completed and we were waiting on that to continue purchase.");
      updateEventDetailsFromServer();
      mLoadingOverlay.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (getActivity() == null || getActivity().isFinishing()) {
      return;
    }

    // Cases return to the shared refresh below, so the header, buttons and list are redrawn after
    // any result, including ones handled by the superclass.
    switch (CallevikConstants.RequestCode.fromInt(requestCode)) {
      case MOFLO_TICKET_DIALOG: {
        if (data != null && data.hasExtra("state")) {
          TicketPurchaseState newState = (TicketPurchaseState) data.getSerializableExtra(
            "state");

          // copy changes out of the returned ticket purchase state and rebuild the ticket states
          for (TicketPurchaseState state : getBasket().getTickets()) {
            if (TextUtils.equals(state.getTicketType().getId(), newState.getTicketType().getId())) {
              state.forceCount(newState.getCount());
            }
          }
          buildTicketState();
          displayEvent(newState);
        }
      }
      break;
      case MOFLO_DISCOUNT:
        if (data != null && data.hasExtra("discount")) {
          setDiscountCode(data.getStringExtra("discount"));
          displayEvent();

          // use the event detail object from the intent if one was returned, otherwise fetch it
          EventDetail mofloEvent = data.getParcelableExtra("event");
          if (mofloEvent != null) {
            setApiObject(mofloEvent);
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

    displayEvent();
    mListAdapter.notifyDataSetChanged();

    // If a user opens the card list and then returns from it with a credit card selected, immediately take them to the
    // next screen.
    if (mWaitingOnPaymentCard && mBasket.getCard() != null) {
      mWaitingOnPaymentCard = false;

      Profile profile = ProfileNetworkTask.currentProfile(getActivity());
      if (profile != null) {
        proceedToNextPurchaseFlowScreen(profile);
      } else {
        // This can't happen, if there isn't a profile selected we should have kicked the user to the authentication
        // activity.
        ELog.e("can't happen");
      }
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    if (mTimer != null) {
      mTimer.cancel();
      mTimer = null;
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putLong(STATE_REFRESH, mLastRefreshTime);
    outState.putBoolean(STATE_WAITING_ON_CARD, mWaitingOnPaymentCard);
  }

  @Override
  protected void cardRemoved() {
    super.cardRemoved();
    guessInitialCard();
    displayEvent();
  }

  @Override
  protected void codeRemoved() {
    super.codeRemoved();
    // Clearing tickets drops all prior counts, so the next buildTicketState starts with an empty
    // lookup and may auto-select a single ticket again.
    getBasket().getTickets().clear();
    mListAdapter.notifyDataSetChanged();
    displayEvent();
    mLoadingOverlay.setVisibility(View.VISIBLE);
    updateEventDetailsFromServer();
  }

  @Override
  public void orderCompleted() {
    // Pass the event and ticket count along for display on the confirmation screen.
    ScreenBuilder.build(OrderConfirmationFragment.class, getReferrer())
      .setObjectId(getBasket().getOrderResponse().getOrderId())
      .putExtra("order_confirmation_backup_data", new OrderConfirmationFragment.OrderConfirmationBackupData(
        getBasket().getEventDetail(),
        getBasket().getTickets().size()))
      .replace(getActivity());
  }

  @OnClick(R.id.button_proceed_to_purchase)
  public void continueButtonOnClick(View view) {
    Profile currentProfile = ProfileNetworkTask.currentProfile(getActivity());
    if (currentProfile == null) {
      forceUserAuthentication();
    } else if (getBasket().gross().compareTo(BigDecimal.ZERO) != 0 && getBasket().getCard() == null) {
      // Take the user to the card list first to allow them to select a card-- then return to this fragment when a card
      // is selected.
      mWaitingOnPaymentCard = true;
      openCardList();
    } else {
      proceedToNextPurchaseFlowScreen(currentProfile);
    }
  }

  @OnItemClick(android.R.id.list)
  public void listViewOnItemClick(AdapterView<?> parent, View view, int position, long id) {
    TicketPurchaseState state = (TicketPurchaseState) parent.getAdapter().getItem(position);
    if (state != null) {
      // Any existing dialog is removed first so repeated taps never stack two ticket dialogs under
      // the same tag.
      Fragment prev = getFragmentManager().findFragmentByTag("dialog");
      if (prev != null) {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.remove(prev);
        ft.commitAllowingStateLoss();
      }

      // The removal above is committed asynchronously, so this check may still find the old
      // dialog; in that case no new one is added on this tap.
      if (getFragmentManager().findFragmentByTag("dialog") == null) {
        DialogFragment dialog = PurchaseTicketDialog.newInstance(state, getEventId());
        // The request code routes the dialog's result to the MOFLO_TICKET_DIALOG case in
        // onActivityResult.
        dialog.setTargetFragment(this, CallevikConstants.RequestCode.MOFLO_TICKET_DIALOG.getIntCode());

        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.add(dialog, "dialog");
        transaction.commitAllowingStateLoss();
      }
    }
  }

  @Override
  public void ticketStateChanged(TicketPurchaseState state) {
    displayEvent(state);
  }

  @Override
  public void eventDetailsUpdatedFromServer() {
    // A non-null reason means this event can't be handled natively; goBack does not return, so we
    // return here instead of rebuilding the ticket state below.
    if (NgapiEventUtils.reasonEventCantNative(getActivity(), getEvent(), true) != null) {
      // this is not a native event
      goBack();
      return;
    }

    buildTicketState();
    displayEvent();
    // Marks the time of a successful fetch, which both the timer and refreshIfDetailsAreOld
    // measure from.
    mLastRefreshTime = System.nanoTime();

    // update our state for whether we can do Android Pay.
    if (getEvent() != null) {
      getAndroidPayHelper().setBraintreeToken(getEvent().getBrainTreeToken());
    }

    // Resumes the purchase interrupted by sign-in: paid orders without a card go to card selection
    // first, free orders continue directly.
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
    mLoadingOverlay.setVisibility(View.GONE);
    // A bad request on an already loaded event with a discount code is treated as a rejected code:
    // the code is dropped and the loaded event is kept.
    if (getEvent() != null && getEvent().isFullyInflated() && !TextUtils.isEmpty(getDiscountCode()) && status == ResultStatus.BAD_REQUEST) {
      setDiscountCode(null);
      displayEvent();
    } else {
      // toast and then follow the cannot load event workflow
      Toast.makeText(getActivity(), R.string.event_detail_failure_to_load_event, Toast.LENGTH_LONG).show();

      // Without a fully inflated event there is nothing reliable to show, so the screen is left.
      if (getEvent() == null || !getEvent().isFullyInflated()) {
        // our event is not inflated at all, don't trust the information we have and go back
        ELog.i("tried to fetch event details, failed, and our event is not inflated");
        goBack();
      }
    }
  }

  private void proceedToNextPurchaseFlowScreen(@NonNull Profile currentProfile) {
    Bundle extras = new Bundle();
    extras.putSerializable("parcel_basket", getBasket());
    // Only direct-survey events whose buyer already has first and last names skip the questions
    // screen and go straight to the breakdown.
    if (getEvent().getSurveyType()
      .equals("direct") && !TextUtils.isEmpty(currentProfile.getFirstName()) && !TextUtils.isEmpty(currentProfile.getLastName())) {
      openEventFragmentForResult(PurchaseBreakdownFragment.class,
                                 extras,
                                 CallevikConstants.RequestCode.ORDER_BREAKDOWN_FRAGMENT);
    } else {
      openEventFragmentForResult(PurchaseQuestionsFragment.class,
                                 extras,
                                 CallevikConstants.RequestCode.REGISTRATION_INFORMATION_FRAGMENT);
    }
  }

  /**
   * Rebuilds the basket's ticket list from the event's current ticket types, keeping the user's
   * existing counts by ticket type id; types no longer for sale are dropped, and rows that can no
   * longer be bought are emptied.
   */
  private void buildTicketState() {

    // create a lookup for ticket purchase states we already have, since we're going to overwrite them in a bit
    Map<String, TicketPurchaseState> lookup = new HashMap<>();
    for (TicketPurchaseState state : getBasket().getTickets()) {
      lookup.put(state.getTicketType().getId(), state);
    }

    // build a new set of ticket states and assign them to the basket.
    getBasket().setEventDetail(getEvent());
    getBasket().setDiscountCode(getDiscountCode());
    getBasket().getTickets().clear();
    for (TicketType type : getEvent().getTicketTypes()) {
      if (type.isForSale()) {
        TicketPurchaseState state = new TicketPurchaseState(type, getEvent().getTicketsCurrency(), getEvent().isShowRemaining());
        TicketPurchaseState oldState = lookup.get(type.getId());
        // An existing state object is reused, not the new one, so counts and any rows referencing
        // it survive a refresh; it only takes the latest ticket type and show-remaining flag.
        if (oldState != null) {
          oldState.setTicketType(type);
          oldState.setShowRemaining(getEvent().isShowRemaining());
          state = oldState;
        }

        if (!state.canPurchaseTickets()) {
          state.removeTickets();
        }
        getBasket().getTickets().add(state);
      }
    }

    // If an event has a single ticket and we don't have any prior state to base this off of, automatically pick up that
    // one ticket.
    if (lookup.isEmpty() && getBasket().getTickets().size() == 1) {
      TicketPurchaseState first = getBasket().getTickets().get(0);
      if (first.getCount() == 0) {
        first.increment();
      }
    }

    // Sorting happens after the auto-select so list order follows TicketPurchaseState's natural
    // ordering; the adapter may be null when this runs from onCreate before the view exists.
    Collections.sort(getBasket().getTickets());
    if (mListAdapter != null) {
      mListAdapter.notifyDataSetChanged();
    }
  }

  private void timerTick() {
    ELog.d("tick");
    if (getEvent() == null || getEvent().isEnded()) {
      // event reloaded off-screen and is over, don't re-fetch listings
      return;
    }

    boolean dataIsStale = false;
    // mLastRefreshTime is in System.nanoTime units and starts at 0 on a fresh instance, so the
    // first tick after creation sees a huge elapsed time and always fetches.
    long secondsSinceLastFetch = (System.nanoTime() - mLastRefreshTime) / NANOS_PER_SECOND;

    if (secondsSinceLastFetch > PERIODIC_REFRESH_TIMEOUT) {
      ELog.i(secondsSinceLastFetch + " seconds have passed since last fetch");
      dataIsStale = true;
    } else if (getEvent().getTicketTypes() != null) {
      for (TicketType tt : getEvent().getTicketTypes()) {
        if (tt.getStatus() == TicketType.Status.NOT_STARTED) {
          // getTimeToStartSales is reduced by the seconds elapsed since the last fetch, e.g. a
          // start 50 s away with 30 s elapsed leaves 20 s.
          long salesStartIn = tt.getTimeToStartSales() - secondsSinceLastFetch;
          if (salesStartIn < 0) {
            // tt is upcoming but might have started selling while we weren't at the page-level
            ELog.i("ticket " + tt.getType() + " has probably started sales");
            dataIsStale = true;
          } else if (salesStartIn < secondsSinceLastFetch) {
            // sales start before the next tick would catch them, so fetch now
            ELog.i("xeno says we should fetch ticket data");
            dataIsStale = true;
          }
        }
      }
    }

    if (dataIsStale) {
      ELog.i("..fetching event details");
      updateEventDetailsFromServer();
      mLastRefreshTime = System.nanoTime();
    } else {
      // Refresh the rows so the countdowns on the tickets are updated.
      mListAdapter.notifyDataSetChanged();
      mListView.invalidate();
    }
  }

  private void refreshIfDetailsAreOld() {
    // Refreshes only when more than 30 s (30 * 1e9 ns) have passed since the last fetch; a fresh
    // instance with mLastRefreshTime 0 always refreshes.
    if (System.nanoTime() - mLastRefreshTime > SHORT_REFRESH_TIMEOUT * NANOS_PER_SECOND) {
      updateEventDetailsFromServer();
      ProfileNetworkTask.syncProfile(getActivity());
      mLastRefreshTime = System.nanoTime();
    }
  }

  private void displayEvent() {
    displayEvent(null);
  }

  private void displayEvent(TicketPurchaseState state) {
    if (getEvent() == null || getView() == null) {
      return;
    }

    String date = NgapiEventUtils.buildEventDisplayStartDate(getEvent());

    // Set action bar title
    if (getEvent().isShowStartDate()) {
      setActionBarTitle(date.toUpperCase(Locale.getDefault()));
    }

    // Set header fields
    mHeaderText.setText(getEvent().getEventTitle());

    // Clear the card on this event if it can't be applied
    if(getBasket().getCard() != null) {
        if(getBasket().getCard().getInstrumentType() == PaymentCard.InstrumentType.WALLET_CREDIT_CARD) {
          if(!getEvent().isChargeWalletEnabled()) {
              // wallet card not allowed anyway
              getBasket().setCard(null);
          } else if(getEvent().getPermittedCardTypes() != null && !getEvent().getPermittedCardTypes().contains(getBasket().getCard().getCardType())) {
              // stored card is not correct type
              getBasket().setCard(null);
          }
        }
      else if(getBasket().getCard().getInstrumentType() == PaymentCard.InstrumentType.GOOGLE_WALLET && !permitsAndroidPay()) {
        // remove android pay from the basket.
          getBasket().setCard(null);
      }
    }

    // The placeholder and blurred logo load only while the header has no drawable, so repeated
    // displays don't reload the image.
    if (mHeaderImage.getDrawable() == null) {
      mHeaderImage.setBackgroundColor(0xfffafafa);
      DrawableCompat.setTint(
        DrawableCompat.wrap(
          getDrawable(
            ActivityUtils.getDiscoveryCardPlaceholder(getActivity(),
                                                      getEvent().getEventId()))),
                             0xffe4e4e4);
      final int placeholderId = ActivityUtils.getDiscoveryCardPlaceholder(getActivity(), getEvent().getEventId());
      ImageUtils.loadBlurredImageBackground(getActivity(), getEvent().getEventLogo(), placeholderId, mHeaderImage);
    }

    displayFooter();

    boolean hasTickets = getBasket().ticketCount() > 0;
    mActionButton.setEnabled(hasTickets);
    mActionButton.setText(R.string.enter_password_continue_button_text);
    int countTickets = getBasket().ticketCount();

    // Show the bottom panel only while tickets are selected.
    animateBottomPanel(countTickets > 0 ? true : false, true, state);
    mLoadingOverlay.setVisibility(View.GONE);
  }

  private void animateBottomPanel(boolean show, boolean animate, TicketPurchaseState state) {
    final long animationDuration = 200;
    // The hidden offset is one pixel short of the bar height, which leaves the panel just inside
    // its own height.
    final int hidden = getResources().getDimensionPixelSize(R.dimen.bottom_bar_height) - 1;

    // A GONE panel is first moved to the hidden offset so showing it slides it in from below
    // rather than popping in.
    if (mBottomPanel.getVisibility() == View.GONE) {
      mBottomPanel.setTranslationY(hidden);
    }

    if (show) {
      mBottomPanel.setVisibility(View.VISIBLE);
      mBottomPanel.animate()
        .translationY(0)
        .setInterpolator(new DecelerateInterpolator())
        .setDuration(!animate ? 0 : animationDuration)
        .setListener(new AnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animation) {
            // The footer is resized only after the animation, once the panel's final on-screen
            // height can be measured.
            adjustFooter();
            checkIfShouldScrollListToMakeActiveRowVisible(state);
          }
        });
    } else {
      // The panel stays VISIBLE even when hidden; it is moved off screen by translation, so later
      // shows always animate from a known position.
      mBottomPanel.setVisibility(View.VISIBLE);
      mBottomPanel.animate()
        .translationY(hidden)
        .setInterpolator(new DecelerateInterpolator())
        .setDuration(!animate ? 0 : animationDuration)
        .setListener(new AnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animation) {
            adjustFooter();
          }
        });
    }
  }

  private void checkIfShouldScrollListToMakeActiveRowVisible(TicketPurchaseState state) {
    if (state == null || mListView == null) {
      return;
    }
    final int positionInAdapter = ((TicketsListAdapter) mListAdapter).getPositionForTicketPurchaseState(state);
    if (positionInAdapter != -1) {
      final int firstVisiblePosition = mListView.getFirstVisiblePosition();
      // positionInAdapter counts only basket tickets, while ListView child indexes also count the
      // header view; subtracting the first visible position and adding 1 maps the ticket to its
      // on-screen child, e.g. ticket 3 with first visible position 2 gives child 2.
      final int position = positionInAdapter - firstVisiblePosition;
      // getChildAt returns null when the row is off screen, so a row that is already scrolled away
      // is left alone.
      if (mListView.getChildAt(position + 1) != null && mListView.getChildAt(position + 1).getBottom() > mBottomPanel.getTop()) {
        // If the active row is occluded by the button, scroll it up.
        mListView.smoothScrollBy(mListView.getChildAt(position + 1).getBottom() - mBottomPanel.getTop() , 300);
      }
    }

  }

  private void adjustFooter() {
    if (mBottomPanel != null) {
      Rect r = new Rect();
      // getGlobalVisibleRect is false when no part of the panel is on screen, in which case the
      // footer keeps its previous height.
      boolean success = (mBottomPanel != null) && mBottomPanel.getGlobalVisibleRect(r);
      if (success) {
        mFooter.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, r.height()));
      }
    }
  }

  /**
   * Picks a default payment card only when none is set: Android Pay if the user prefers it,
   * otherwise the first wallet card of a permitted type, otherwise Android Pay if ready and
   * permitted.
   */
  private void guessInitialCard() {
    if (getEvent() == null || getBasket().getCard() != null) {
      return;
    }

    // try to use android pay as a default payment card
    if (SettingsUtils.getBoolean(getActivity(),
                                 SettingsUtils.BooleanKey.ANDROID_PAY_DEFAULT)
                                 && permitsAndroidPay()) {
      getBasket().setCard(PaymentCard.androidPay(null, null, null));
      return;
    }else {
    // try a permitted card from the user's wallet first.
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
  }

    // we didn't guess it from the wallet. maybe it's Android pay?
    if(getAndroidPayHelper() != null && getAndroidPayHelper().isAndroidPayReady() && permitsAndroidPay()) {
      getBasket().setCard(PaymentCard.androidPay(null, null, null));
    }
  }

  private class TicketsListAdapter extends BaseAdapter {
    @Override
    public int getCount() {
      return getBasket().getTickets().size();
    }

    @Override
    public TicketPurchaseState getItem(int position) {
      return getBasket().getTickets().get(position);
    }

    @Override
    public long getItemId(int position) {
      // Ids come from ticket type ids so they stay stable across rebuilds, which hasStableIds
      // promises.
      return ActivityUtils.convertIdToLong(getItem(position).getTicketType().getId());
    }

    @Override
    public boolean hasStableIds() {
      return true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

      PurchaseTicketsRow row;
      // Recycled rows already have the listener attached; only new rows need it.
      if (convertView != null && convertView instanceof PurchaseTicketsRow) {
        row = (PurchaseTicketsRow) convertView;
      } else {
        row = new PurchaseTicketsRow(getActivity());
        row.setTicketStateChangedListener(PurchaseTicketsFragment.this);
      }

      // NOTE: All items in this list should be ticket purchase state objects.
      row.setTicketPurchaseState(getItem(position), getEvent().getTicketsCurrency(), mLastRefreshTime, getEventId());
      return row;
    }

    public int getPositionForTicketPurchaseState(TicketPurchaseState state) {
      for (int i = 0; i < getBasket().getTickets().size(); i++) {
        if (TextUtils.equals(getBasket().getTickets().get(i).getTicketType().getId(), state.getTicketType().getId())) {
          return i;
        }
      }
      return -1;
    }
  }
}
