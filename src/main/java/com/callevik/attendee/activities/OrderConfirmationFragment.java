/*
 * Shows the confirmation screen after an order completes: event title, date, a ticket or
 * registration count, a share panel, an add-to-calendar action and related events. When the order
 * is not yet loaded, it shows an overlay and requests the order by id, filling the screen
 * meanwhile from OrderConfirmationBackupData passed in the arguments. Network results come back
 * through the onEventMainThread handlers, which match them by order id, event id or list id before
 * acting. Related events are chosen from one response in three tries, with a promoted-events
 * search as fallback, and the chosen section survives recreation through saved state.
 */
package com.callevik.attendee.activities;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.callevik.attendee.R;
import com.callevik.attendee.api.EventsApi;
import com.callevik.attendee.components.RelatedEventsView;
import com.callevik.attendee.components.ShareEventView;
import com.callevik.attendee.database.AttendeeV3;
import com.callevik.attendee.database.EventOrder;
import com.callevik.attendee.database.EventOrderDao;
import com.callevik.attendee.database.JanusHelper;
import com.callevik.attendee.database.MobileDisplay;
import com.callevik.attendee.database.OrderV3;
import com.callevik.attendee.database.PaginatedEventsList;
import com.callevik.attendee.networktasks.OrderNetworkTask;
import com.callevik.attendee.networktasks.RelatedEventsNetworkTask;
import com.callevik.attendee.networktasks.SearchEventsV3NetworkTask;
import com.callevik.attendee.utils.Analytics;
import com.callevik.attendee.utils.DateUtils;
import com.callevik.attendee.utils.CallevikDialogBuilder;
import com.callevik.attendee.utils.FacebookUtils;
import com.callevik.attendee.utils.NgapiEventUtils;
import com.callevik.attendee.utils.RefreshUtils;
import com.callevik.attendee.utils.ScreenBuilder;
import com.callevik.attendee.utils.SearchParameters;
import com.callevik.attendee.utils.ShareUtils;
import com.callevik.ngapi.objects.EventDetail;
import com.callevik.utilities.ELog;
import com.callevik.utilities.GsonParcelable;
import com.google.android.gms.analytics.HitBuilders;

import java.util.Arrays;

public class OrderConfirmationFragment extends CommonFragment<OrderV3> {
    public static final String ORDER_CONFIRMATION_BACKUP_DATA_BUNDLE_KEY = "order_confirmation_backup_data";
    private static final String RELATED_EVENTS_BUNDLE_KEY = "RELATED_EVENTS_BUNDLE_KEY";
    private static final String TAG = OrderConfirmationFragment.class.getSimpleName();
    public static final String PAYPAL_DELAY_BUNDLE_KEY = "paypal_delay";


    /**
     * Set to true when the related-events request is enqueued and never cleared in this class, so
     * at most one such request is made per fragment instance.
     */
    private boolean mIsFetchingRelatedEvents;
    /**
     * Section shown in the related-events view, written by canUseRelatedEvents and the
     * popular-events handler; while it is non-null, fetchRelatedEvents sends no request.
     */
    private RelatedEventsView.RelatedEventsSection mRelatedEventsSection;
    /**
     * Unique id of the list given to the latest popular-events search; results carrying any other
     * id are ignored.
     */
    private String mPopularEventsPaginatedEventsListId;

    @InjectView(R.id.toolbar)
    Toolbar mToolbar;
    @InjectView(R.id.event_name)
    TextView mEventNameTextView;
    @InjectView(R.id.event_date_text_view)
    TextView mEventDateTextView;
    @Nullable @InjectView(R.id.loading_overlay)
    View mLoadingOverlay;

    /**
     * Placeholder until onCreate replaces it with the fragment's object id; it is then used to
     * match OrderStatus results, as the GA transaction id and to open the order screen.
     */
    @NonNull
    private String mOrderId = "NOT SET";
    /**
     * Fallback source for the event and ticket count while no order is loaded, or when fetching
     * the order failed.
     */
    private OrderConfirmationBackupData mOrderConfirmationBackupData;
    @InjectView(R.id.tickets_text_view)
    TextView mTicketsTextView;
    @InjectView(R.id.share_event_view)
    ShareEventView mShareEventView;
    @InjectView(R.id.related_events)
    RelatedEventsView mRelatedEventsView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mOrderId = getApiObjectId();
        if (savedInstanceState != null) {
            // Restoring the section here means fetchRelatedEvents in onResume skips the network
            // request after recreation.
            mRelatedEventsSection = savedInstanceState.getParcelable(RELATED_EVENTS_BUNDLE_KEY);
        }
    }

    @Override
    public View onCreateCommonView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.order_confirmation_fragment, container, false);
        // Fields must be bound before setToolbar and the setup below touch them.
        ButterKnife.inject(this, view);
        setToolbar(mToolbar, false);
        // Read before mRelatedEventsView.initialize, because getEventId falls back to this data
        // when no order is loaded yet.
        mOrderConfirmationBackupData = getArguments().getParcelable(ORDER_CONFIRMATION_BACKUP_DATA_BUNDLE_KEY);
        mRelatedEventsView.initialize(getEventId(), getReferrer(), Analytics.GACategory.ORDER_CONFIRMATION,
                new String[]{getString(R.string.related_events_generic_title)});
        // The loaded order's event, converted to the legacy event type, takes priority; otherwise
        // the backup event is used, and with neither the share view waits until the order arrives.
        if (getApiObject() != null && getApiObject().getEvent() != null) {
            mShareEventView.initialize(getActivity(), NgapiEventUtils.toLegacyEvent(getContext(), getApiObject().getEvent()), getReferrer(), Analytics.GACategory.ORDER_CONFIRMATION);
        } else {
            if (mOrderConfirmationBackupData != null && mOrderConfirmationBackupData.getEvent() != null) {
                mShareEventView.initialize(getActivity(), mOrderConfirmationBackupData.getEvent(), getReferrer(), Analytics.GACategory.ORDER_CONFIRMATION);
            }
        }
        if (getApiObject() == null) {
            // No order yet, fetch it from the server
            mLoadingOverlay.setVisibility(View.VISIBLE);
            // The result is handled by onEventMainThread(OrderStatus), which hides the overlay
            // again.
            new OrderNetworkTask.GetOrder(getActivity(), mOrderId).enqueue();
        } else {
            displayData();
        }

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the screen hit, the checkpoint and the significant-event report
        // repeat each time the user returns to this screen.
        logGAScreen("OrderConfirmation");
        JanusHelper.recordCheckpoint(getActivity(), "android_order_complete", true);
        Appirater.getInstance(getActivity()).userDidSignificantEvent(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared in the arguments before the dialog shows, so the dialog appears once
        // rather than on every resume.
        boolean paypalDelay = getArguments().getBoolean(PAYPAL_DELAY_BUNDLE_KEY, false);
        if (paypalDelay) {
            getArguments().putBoolean(PAYPAL_DELAY_BUNDLE_KEY, false);
            new CallevikDialogBuilder(getActivity())
                    .setMessage(R.string.list_event_paypal_delay)
                    .setTitle(R.string.list_event_paypal_delay_order_title)
                    .setPositiveButton(R.string.ok, null)
                    .show();
        }
        // fetchRelatedEvents only enqueues a request, while displayData redraws now from whichever
        // order or backup data is present.
        fetchRelatedEvents();
        displayData();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.done_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // Done returns via doneGoDiscoverMore; every other item is left to the superclass.
        switch(item.getItemId()){
            case R.id.menu_item_done:
                doneGoDiscoverMore();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so onCreate can restore it; a null section is saved as null, and the next resume
        // then fetches again.
        outState.putParcelable(RELATED_EVENTS_BUNDLE_KEY, mRelatedEventsSection);
    }

    @SuppressWarnings({"unused"})
    // Called via ButterKnife
    @OnClick(R.id.add_to_calendar_button)
    public void addToCalendarButtonOnClick() {
        // The analytics event is logged before the null checks, so it is sent even when no
        // calendar entry can be made.
        Analytics.logGAEvent(getActivity(), Analytics.GACategory.ORDER_CONFIRMATION,
                Analytics.GAAction.ADD_TO_CAL, null, getEventId());
        // A loaded order is preferred; otherwise the backup event is added, and with neither the
        // click only logs.
        if (getApiObject() != null) {
            ShareUtils.addOrderToCalendar(getActivity(), getApiObject(), null);
        } else if (mOrderConfirmationBackupData != null && mOrderConfirmationBackupData.getEvent() != null) {
            ShareUtils.addEventToCalendar(getActivity(), mOrderConfirmationBackupData.getEvent(), null);
        }
    }

    // Called via ButterKnife
    @SuppressWarnings({"unused"})
    @OnClick(R.id.view_tickets_button)
    public void viewTicketsButtonOnClick() {
        goToTickets();
    }

    @SuppressWarnings({"unused"})
    public void onEventMainThread(OrderNetworkTask.OrderStatus status) {
        // Results for other orders are ignored; the comparison is against the id set in onCreate.
        if (status.getOrderId().equals(mOrderId)) {
            if (mLoadingOverlay != null) {
                mLoadingOverlay.setVisibility(View.GONE);
            }

            if (status.getOrder() == null) {
                // The order couldn't be fetched. With backup data we stay and load related events,
                // otherwise the user is told the order was completed and the screen is left.
                if (mOrderConfirmationBackupData != null) {
                    fetchRelatedEvents();
                } else {
                    Toast.makeText(getActivity(), R.string.order_confirmation_order_completed, Toast.LENGTH_LONG).show();
                    doneGoDiscoverMore();
                }
                // Logged whether or not backup data exists; the new Exception only supplies a
                // stack trace.
                ELog.e(TAG, "order was completed but couldn't fetch it from the server.", new Exception());
            } else {
                // The order is stored first because logToAnalytics, displayData and
                // fetchRelatedEvents all read it through getApiObject.
                setApiObject(status.getOrder());
                logToAnalytics();
                displayData();
                // With the order now supplying the event id, related events can be requested if
                // none were requested before.
                fetchRelatedEvents();
                // Update event for share dialog.
                if (getApiObject() != null && getApiObject().getEvent() != null) {
                    // Replaces a share view set up from backup data with the loaded order's event.
                    mShareEventView.initialize(getActivity(), NgapiEventUtils.toLegacyEvent(getContext(), getApiObject().getEvent()), getReferrer(), Analytics.GACategory.ORDER_CONFIRMATION);
                }
            }
        }
    }

    @SuppressWarnings({"unused"})
    public void onEventMainThread(EventsApi.RelatedEventsResponse relatedEvents) {
        // Validate it's the right network task
        if (TextUtils.equals(relatedEvents.getEventId(), getEventId())) {
            boolean usable = canUseRelatedEvents(relatedEvents);
            if (usable) {
                displayData();
            } else {
                // No usable related events section,
                // go with popular events search as fallback
                loadPopularEvents();
            }
        }
    }

    @SuppressWarnings({"unused"})
    public void onEventMainThread(final PaginatedEventsList paginatedEventsListResult) {
        // All conditions must hold: a search was started, this result is that search's list by
        // unique id, and it holds at least one event.
        if ( mPopularEventsPaginatedEventsListId != null
            && paginatedEventsListResult != null
            && paginatedEventsListResult.getUniqueId().equals(mPopularEventsPaginatedEventsListId)
            && paginatedEventsListResult.getEvents() != null
            && paginatedEventsListResult.getEvents().size() > 0) {
            // Only use popular events if the section is usable for the current event
            RelatedEventsView.RelatedEventsSection section = new RelatedEventsView.RelatedEventsSection(
                    getString(R.string.related_events_generic_title),
                    paginatedEventsListResult.getEvents(),
                    Analytics.GAAction.RELATED_EVENT_RECOMMENDED);
            // An unusable section is dropped, and whatever section was already held is kept.
            if (section.isUsable(getEventId())) {
                mRelatedEventsSection = section;
                displayData();
            }
        }
    }

    private void loadPopularEvents()  {
        SearchParameters params = new SearchParameters();
        params.setSortBy(SearchParameters.SortBy.BEST, true);
        params.setSearchType(SearchParameters.SearchType.PROMOTED);
        // Remember the list id to recognize the matching result
        PaginatedEventsList paginatedEventsList = new PaginatedEventsList();
        // A newer call overwrites the id, so results from an earlier search no longer match in the
        // PaginatedEventsList handler.
        mPopularEventsPaginatedEventsListId = paginatedEventsList.getUniqueId();
        new SearchEventsV3NetworkTask(getActivity(), params, paginatedEventsList).enqueue();
    }

    void goToTickets() {
        // Opens the order screen for mOrderId, then logs the view-order event.
        new ScreenBuilder(Screen.ORDER, getReferrer()).setObjectId(mOrderId).open(getActivity());
        Analytics.logGAEvent(getActivity(), Analytics.GACategory.ORDER_CONFIRMATION,
                Analytics.GAAction.VIEW_ORDER, null, getEventId());
    }


    private void doneGoDiscoverMore() {
        // Reached from the Done menu item and when the order cannot be loaded and there is no
        // backup data.
        ScreenBuilder.popToScreen(getActivity(), null);
    }

    private void displayData() {
        // Without a loaded order event this falls through to displayBackupData, so the screen is
        // drawn from one source or the other.
        if (getApiObject() != null && getApiObject().getEvent() != null)  {

            if (mLoadingOverlay != null) {
                mLoadingOverlay.setVisibility(View.GONE);

                mEventNameTextView.setText(getApiObject().getEvent().getEventTitle());
                String displayDate = DateUtils.getEventDisplayDate(getApiObject().getEvent(), true, true);
                mEventDateTextView.setText(displayDate);

                // Message is displayed based on event vertical
                MobileDisplay.Terminology terminology = null;
                if (getApiObject().getEvent().getMobileDisplay() != null) {
                    terminology = getApiObject().getEvent().getMobileDisplay().getTerminology();
                }

                // The count is the attendee list size. Example: 3 attendees with TICKETS_VERTICAL
                // give order_confirmation_x_tickets formatted with 3; any other or missing
                // terminology gives the registrations wording. One or zero attendees take the
                // single-item strings.
                if (getApiObject() != null && getApiObject().getAttendees().size() > 1) {
                    if (MobileDisplay.Terminology.TICKETS_VERTICAL ==  terminology) {
                        mTicketsTextView.setText(getString(R.string.order_confirmation_x_tickets, getApiObject().getAttendees().size()));
                    } else {
                        mTicketsTextView.setText(getString(R.string.order_confirmation_x_registrations, getApiObject().getAttendees().size()));
                    }
                }
                else {
                    if (MobileDisplay.Terminology.TICKETS_VERTICAL ==  terminology) {
                        mTicketsTextView.setText(R.string.order_confirmation_one_ticket);
                    } else {
                        mTicketsTextView.setText(R.string.order_confirmation_one_registration);
                    }
                }
                // A null section leaves the related-events view unchanged.
                if (mRelatedEventsSection != null) {
                    mRelatedEventsView.setRelatedEvents(Arrays.asList(mRelatedEventsSection));
                }
            }

        } else {
            displayBackupData();
        }
    }


    private void displayBackupData() {
        // With no backup event nothing is drawn, and the views stay as inflated.
        if (mOrderConfirmationBackupData != null && mOrderConfirmationBackupData.getEvent() != null) {
            EventDetail event = mOrderConfirmationBackupData.getEvent();
            // Use the event and ticket count from the backup data
            mEventNameTextView.setText(event.getEventTitle());
            String displayDate = NgapiEventUtils.getEventDisplayDate(event, true, true);
            mEventDateTextView.setText(displayDate);

            MobileDisplay.Terminology terminology;
            // Only two terminologies come out of this: register terminology maps to
            // ENDURANCE_VERTICAL and all else to TICKETS_VERTICAL, which then pick the wording as
            // in displayData.
            if (event.useRegisterTerminology()) {
                terminology = MobileDisplay.Terminology.ENDURANCE_VERTICAL;
            } else {
                terminology = MobileDisplay.Terminology.TICKETS_VERTICAL;
            }

            // Example: ticketNumber 2 for a tickets event shows order_confirmation_x_tickets with
            // 2; 1, 0 or a negative number shows a single-item string.
            if (mOrderConfirmationBackupData.getTicketNumber() > 1) {
                if (MobileDisplay.Terminology.TICKETS_VERTICAL ==  terminology) {
                    mTicketsTextView.setText(getString(R.string.order_confirmation_x_tickets, mOrderConfirmationBackupData.getTicketNumber()));
                } else {
                    mTicketsTextView.setText(getString(R.string.order_confirmation_x_registrations, mOrderConfirmationBackupData.getTicketNumber()));
                }
            } else {
                if (MobileDisplay.Terminology.TICKETS_VERTICAL ==  terminology) {
                    mTicketsTextView.setText(R.string.order_confirmation_one_ticket);
                } else {
                    mTicketsTextView.setText(R.string.order_confirmation_one_registration);
                }
            }
            if (mRelatedEventsSection != null) {
                mRelatedEventsView.setRelatedEvents(Arrays.asList(mRelatedEventsSection));
            }
        }
    }

    /**
     * Sends one GA transaction for the order and one item per attendee, each with quantity 1. It
     * assumes the order's event, costs and ticket classes are all non-null.
     */
    private void logToAnalytics() {
        // The moflo argument, false when absent, sets the ORDER_FLOW_TYPE dimension to Moflo or
        // Native on every hit sent below.
        boolean isMoflo = getArguments().getBoolean("moflo", false);

        final OrderV3 order = getApiObject();
        if (order == null) {
            return;
        }

        if (RefreshUtils.hasEverFetched(getActivity(), RefreshUtils.Timeout.TICKETS)) {
            for (EventOrder eo : EventOrderDao.getDao(getActivity()).allOrders()) {
                // The result of this check is not used
                if (!eo.orderId.equals(mOrderId)) {
                }
            }
        }

        // GA transaction stuff
        HitBuilders.TransactionBuilder transactionBuilder =
                new HitBuilders.TransactionBuilder()
                .setTransactionId(mOrderId)
                .setAffiliation(order.getEvent().getEventTitle())
                .setRevenue(order.getCosts().getGross().getValue().floatValue())
                .setCurrencyCode(order.getCosts().getGross().getCurrency())
                .setCustomDimension(Analytics.GADimension.FACEBOOK_CONNECTED.getValue(),
                        FacebookUtils.isLoggedInToFacebook() ? "Yes" : "No")
                .setCustomDimension(Analytics.GADimension.ORDER_FLOW_TYPE.getValue(),
                        isMoflo ? "Moflo" : "Native");

        // One transaction hit per order, keyed by mOrderId, with revenue taken as the order's
        // gross value converted to float.
        Analytics.sendGaEvent(getActivity(), transactionBuilder, order.getEvent().getEventId());

        // One item hit follows per attendee. Example: an order with 2 attendees sends 1
        // transaction and 2 item hits, each priced at that attendee's gross cost but in the
        // order's currency.
        for (final AttendeeV3 attendee : order.getAttendees()) {
            String category = "selling tickets";
            // A missing mobile display keeps the default category, as in displayData.
            if (order.getEvent().getMobileDisplay() != null
                    && order.getEvent().getMobileDisplay().getTerminology() == MobileDisplay.Terminology.ENDURANCE_VERTICAL) {
                category = "collecting registrations";
            }

            HitBuilders.ItemBuilder itemBuilder = new HitBuilders.ItemBuilder()
                    .setTransactionId(mOrderId)
                    .setSku(attendee.getTicketClass().getTicketClassId())
                    .setName(attendee.getTicketClass().getName())
                    .setCategory(category)
                    .setPrice(attendee.getCosts().getGross().getValue().floatValue())
                    .setCurrencyCode(order.getCosts().getGross().getCurrency())
                    .setCustomDimension(Analytics.GADimension.ORDER_FLOW_TYPE.getValue(),
                            isMoflo ? "Moflo" : "Native")
                    .setQuantity(1);

            Analytics.sendGaEvent(getActivity(), itemBuilder, order.getEvent().getEventId());
        }
    }

    private void fetchRelatedEvents() {
        // Nothing is requested without an event id, once a request was made, or once a section
        // exists.
        if (getEventId() != null && !mIsFetchingRelatedEvents) {
            if (mRelatedEventsSection == null) {
                new RelatedEventsNetworkTask(getActivity(), getEventId()).enqueue();
                mIsFetchingRelatedEvents = true;
            }
        }
    }

    /**
     * Check if related events are available to be displayed,
     * if they are not available then a new query can be done to fetch promoted events
     * @return true if there are already related events to be displayed
     */
    private boolean canUseRelatedEvents (EventsApi.RelatedEventsResponse relatedEventsResponse) {
        boolean usable = true;
        // Candidates are tried in a fixed order: also viewed, same category, same organizer. The
        // first that is non-null and usable for this event wins.
        mRelatedEventsSection = RelatedEventsView.produceEventsCustomersAlsoViewedSection(getActivity(), relatedEventsResponse);
        if (mRelatedEventsSection == null || !mRelatedEventsSection.isUsable(getEventId())) {
            mRelatedEventsSection = RelatedEventsView.produceEventsInSameCategorySection(getActivity(), relatedEventsResponse);
            if (mRelatedEventsSection == null || !mRelatedEventsSection.isUsable(getEventId())) {
                mRelatedEventsSection = RelatedEventsView.produceEventsFromSameOrganizerSection(getActivity(), relatedEventsResponse);
                if (mRelatedEventsSection == null || !mRelatedEventsSection.isUsable(getEventId())) {
                    // When all three fail, the field keeps the last candidate, which may be null
                    // or an unusable section.
                    usable = false;
                }
            }
        }

        return usable;
    }

    private String getEventId() {
        // The loaded order's event takes priority, backup data comes next, and the result is null
        // when neither holds an event.
        if (getApiObject() != null && getApiObject().getEvent() != null) {
            return getApiObject().getEvent().getEventId();
        } else if (mOrderConfirmationBackupData != null && mOrderConfirmationBackupData.getEvent() != null) {
            return mOrderConfirmationBackupData.getEvent().getEventId();
        }
        return null;
    }

    /**
     * Bag of things we're pretty sure we're going to need even if server calls don't succeed
     */
    public static class OrderConfirmationBackupData extends GsonParcelable{
        /**
         * Used by the Parcelable machinery to rebuild the object from a parcel through
         * GsonParcelable.
         */
        public static final Parcelable.Creator CREATOR = new GsonParcelable.Creator<>(OrderConfirmationBackupData.class);

        EventDetail event;
        /**
         * Number of tickets in the order; displayBackupData uses it to choose singular or plural
         * wording.
         */
        int ticketNumber;

        public OrderConfirmationBackupData(EventDetail event, int ticketNumber) {
            this.event = event;
            this.ticketNumber = ticketNumber;
        }

        public EventDetail getEvent() {
            return event;
        }

        public int getTicketNumber() {
            return ticketNumber;
        }
    }
}
