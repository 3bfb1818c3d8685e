/*
 * Shows one order's tickets as a two-tab pager: barcodes first, event info second. The order ID
 * comes from the fragment arguments, and the order itself comes from the passed object or the
 * local database. If neither has it, a loading overlay stays up while a network ticket fetch runs.
 * When a fetch status event arrives, the fragment reads the database again. Opening the screen
 * also marks the order as seen, clears its pending notification broadcast, and logs analytics for
 * screens, tabs and notification opens.
 */
package com.callevik.attendee.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.callevik.attendee.R;
import com.callevik.attendee.components.PagerSlidingTabStrip;
import com.callevik.attendee.database.DbAccessor;
import com.callevik.attendee.networktasks.CustomQuestionsNetworkTask;
import com.callevik.attendee.networktasks.TicketsNetworkTask;
import com.callevik.attendee.receivers.EventNotificationAlertReceiver;
import com.callevik.attendee.utils.ActivityUtils;
import com.callevik.attendee.utils.Analytics;
import com.callevik.attendee.utils.OrderedTicketDetail;
import com.callevik.attendee.utils.ShareUtils;
import com.callevik.ngapi.objects.Order;
import com.callevik.utilities.ELog;

import java.util.Locale;

public class TicketDetailsFragment extends CommonFragment<OrderedTicketDetail> {

    /**
     * Argument flag telling onCreate to log a ticket-reminder-notification-opened analytics event.
     */
    public static final String BUNDLE_KEY_OPENED_FROM_NOTIFICATION =
            "opened_from_notification";

    /**
     * Argument giving the barcode position the barcodes tab starts at; it defaults to 0.
     */
    public static final String BUNDLE_KEY_START_BARCODE_INDEX = "start_barcode_index";

    private static final String TAG = TicketDetailsFragment.class.getSimpleName();

    private ViewPager mViewPager;

    private PagerSlidingTabStrip mPagerTabStrip;

    private View mLoadingOverlay;

    private String mOrderID;

    private int mStartBarcodeIndex;

    /**
     * Set from outside through setScrolledPastFirstTicket; this class does not read it.
     */
    private boolean mScrolledPastFirstTicket;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Without an order ID nothing else is set up and the fragment goes back, so
        // mStartBarcodeIndex stays 0.
        mOrderID = getApiObjectId();
        if (TextUtils.isEmpty(mOrderID)) {
            ELog.e(TAG, "order_id param is required");
            goBack();
        } else {
            DbAccessor.setEventDetailAsSeen(getActivity(), mOrderID);
            // A parcelable passed in takes priority; the database is only read here when none was
            // given. The result may still be null, which displayTicket handles later.
            if (getApiObject() == null) {
                ELog.i(TAG, "no parcelable, fetching from database");
                setApiObject(DbAccessor.getEventDetailByOrderId(getActivity(), mOrderID));
            }
            mStartBarcodeIndex = getArguments()
                    .getInt(BUNDLE_KEY_START_BARCODE_INDEX, 0);

            dismissNotificationIfAny(mOrderID);

            if (getArguments().getBoolean(BUNDLE_KEY_OPENED_FROM_NOTIFICATION, false)) {
                Analytics.logGAEvent(getActivity(),
                        Analytics.GACategory.CLIENT_NOTIFICATION,
                        Analytics.GAAction.TICKET_REMINDER_NOTIFICATION_OPENED,
                        null,
                        getApiObject() != null ? getApiObject().getEventId() : null);
            }
        }
    }

    /**
     * Asks EventNotificationAlertReceiver to clear the notification for this order. The action is
     * "clear" and the data URI is built from the order ID, which identifies the notification.
     */
    private void dismissNotificationIfAny(String orderId) {
        Intent clearIntent =
                new Intent(getActivity(), EventNotificationAlertReceiver.class);
        Uri clearData =
                EventNotificationAlertReceiver.buildNotificationIntentUri(orderId);
        clearIntent.setData(clearData);
        clearIntent.setAction("clear");
        getActivity().sendBroadcast(clearIntent);
    }

    @Override
    public View onCreateCommonView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.ticket_details_fragment, container, false);
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        setSupportActionBar(toolbar, false);
        mLoadingOverlay = view.findViewById(R.id.loading_overlay);
        mViewPager = (ViewPager) view.findViewById(R.id.pager);
        // Tabs come from child fragments built by TabsPagerManager. The tab strip wraps the pager,
        // so page-change callbacks are registered on the strip.
        mViewPager.setAdapter(new TabsPagerManager(getChildFragmentManager()));
        mPagerTabStrip = (PagerSlidingTabStrip) view.findViewById(R.id.pager_tab_strip);
        mPagerTabStrip.setShouldExpand(true);
        mPagerTabStrip.setViewPager(mViewPager);
        mPagerTabStrip.setOnPageChangeListener(
                new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        // Positions match TabsPagerManager.getItem: 0 is barcodes and 1 is info;
                        // each has its own screen name and analytics action.
                        if (position == 0) {
                            logGAScreen("TicketBarcode");
                            Analytics.logGAEvent(getActivity(),
                                    Analytics.GACategory.TICKET_DETAILS,
                                    Analytics.GAAction.TICKETS_TAB,
                                    null,
                                    getEventId());
                        } else if (position == 1) {
                            logGAScreen("TicketInfo");
                            Analytics.logGAEvent(getActivity(),
                                    Analytics.GACategory.TICKET_DETAILS,
                                    Analytics.GAAction.INFO_TAB,
                                    null,
                                    getEventId());
                        }
                    }
                });
        // Runs when the view is built, so if the order hasn't loaded yet nothing is recorded for
        // this view.
        setupAppirator();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume re-checks the order, so one that arrived while paused gets shown.
        displayTicket();
    }

    @Override
    public void onStart() {
        super.onStart();
        // String concatenation gives "Order-null" if no order ID was supplied.
        logGAScreen("Order-" + mOrderID);
    }

    /**
     * Reacts to a tickets fetch status by re-reading the database with firstTime false. If the
     * order is still missing, this shows a toast instead of starting another fetch, so fetches
     * don't repeat.
     */
    public final void onEventMainThread(
            TicketsNetworkTask.TicketsFetchStatus ticketStatus) {
        tryToShowTicket(false);
    }

    /**
     * Builds the two tabs from the current order. FragmentPagerAdapter calls getItem only when no
     * fragment exists yet for a position, so each child gets the order that was current when it
     * was created.
     */
    private class TabsPagerManager extends FragmentPagerAdapter {

        public TabsPagerManager(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = position == 0
                    ? TicketDetailsBarcodesFragment.makeFragment(getApiObject(),
                            mStartBarcodeIndex)
                    : TicketDetailsInfoFragment.makeFragment(getApiObject(),
                            getReferrer());
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Stays null for any position other than 0 or 1.
            CharSequence text = null;
            Resources res = getActivity().getResources();
            if (position == 0) {
                int title;
                // Title choice for tab 0: no order gives plural tickets; more than one barcode
                // gives plural, otherwise singular. REGISTRATIONS terminology swaps in the
                // registration strings. For example, 3 barcodes with REGISTRATIONS gives the
                // plural registrations string.
                if (getApiObject() == null) {
                    title = R.string.list_event_list_item_tickets;
                } else if (getApiObject().getBarcodes().size() > 1) {
                    title = R.string.list_event_list_item_tickets;
                    if (getApiObject().getTerminology()
                            == Order.EventTerminology.REGISTRATIONS) {
                        title = R.string.list_event_list_item_registrations;
                    }
                } else {
                    title = R.string.list_event_list_item_ticket;
                    if (getApiObject().getTerminology()
                            == Order.EventTerminology.REGISTRATIONS) {
                        title = R.string.list_event_list_item_registration;
                    }
                }
                text = getString(title).toUpperCase(Locale.getDefault());
            } else if (position == 1) {
                text = res.getString(R.string.ticket_details_tab_info)
                        .toUpperCase(Locale.getDefault());
            }
            return text;
        }
    }

    /**
     * With no order yet, it hands off to tryToShowTicket(true) to look again and fetch if needed.
     * Otherwise it sets the title, fetches custom questions when there are any and an order ID,
     * shows the pager, and hides the overlay.
     */
    private void displayTicket() {
        if (getApiObject() == null) {
            tryToShowTicket(true);
        } else {
            setActionBarTitle(getApiObject().getName());
            if (getApiObject().hasQuestions() != 0
                    && getApiObject().getOrderId() != null) {
                CustomQuestionsNetworkTask.fetchQuestionsFor(getActivity(),
                        getApiObject().getOrderId());
            }
            mPagerTabStrip.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.VISIBLE);
            // Tells the pager the data changed after the order arrives, so it can refresh.
            mViewPager.getAdapter().notifyDataSetChanged();
            mLoadingOverlay.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The menu, including add-to-calendar, is only inflated once the order is loaded and its
        // start time isn't hidden.
        if (getApiObject() != null && !getApiObject().getHideEventStartTime()) {
            inflater.inflate(R.menu.ticket_details_menu, menu);
        }
        ActivityUtils.setMenuIconOpacity(getToolbarContext(), menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {

            case R.id.menu_item_add_to_calendar:
                if (getApiObject() != null) {
                    addOrderToCalendar(getActivity(),
                            getApiObject(),
                            Analytics.GACategory.TICKET_DETAILS);
                }
                // The add-to-calendar click counts as handled even when no order is loaded.
                result = true;
                break;

            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    /**
     * Returns null rather than failing when the order hasn't loaded, so analytics calls can use it
     * at any time.
     */
    private String getEventId() {
        return getApiObject() != null ? getApiObject().getEventId() : null;
    }

    private void setupAppirator() {
        if (getApiObject() != null) {
            // Event times are compared with System.currentTimeMillis(), as epoch milliseconds. For
            // example, an event starting in 2 days gives 172800000 > 86400000, so it counts; one
            // starting in 3 hours that hasn't ended does not.
            long eventStartEpic = getApiObject().getEventStartTimeEpic();
            long eventEndEpic = getApiObject().getEventEndTimeEpic();
            long now = System.currentTimeMillis();

            // More than one day before the event starts, or after it has ended
            if (eventStartEpic - now > 86400000L || now > eventEndEpic) {
                Appirater.getInstance(getActivity()).userDidSignificantEvent(true);
            }
        }
    }

    /**
     * Always re-reads the order from the database, replacing the current one. On a first miss it
     * hides the pager, shows the loading overlay and starts a ticket fetch. A later miss (from a
     * fetch status) only shows an error toast. On a hit it calls displayTicket, which now sees a
     * non-null order and does not come back here.
     */
    private void tryToShowTicket(boolean firstTime) {
        setApiObject(DbAccessor.getEventDetailByOrderId(getActivity(), mOrderID));
        if (getApiObject() == null) {
            if (firstTime) {
                mPagerTabStrip.setVisibility(View.GONE);
                mViewPager.setVisibility(View.GONE);
                mLoadingOverlay.setVisibility(View.VISIBLE);
                TicketsNetworkTask.fetchTickets(getActivity(), false);
            } else {
                Toast.makeText(getActivity(), R.string.event_search_error_new,
                        Toast.LENGTH_LONG).show();
            }
        } else {
            displayTicket();
        }
    }

    public void setScrolledPastFirstTicket(boolean isScrolled) {
        mScrolledPastFirstTicket = isScrolled;
    }

    @Override
    public void onBackPressed() {
        if (getApiObject() != null &&
                getApiObject().getBarcodes() != null) {
            if (getApiObject().getBarcodes().size() > 1) {
            }
        }
        super.onBackPressed();
    }

    /**
     * Pulls name, start and end epochs, combined location and time zone from the order and passes
     * them, with the event ID and analytics category, to ShareUtils.addToCalendar. A null order
     * does nothing.
     */
    private static void addOrderToCalendar(
            Activity host,
            OrderedTicketDetail orderedTicketDetail,
            Analytics.GACategory gaCategory) {
        if (orderedTicketDetail != null) {
            String eventName = orderedTicketDetail.getName();
            long start = orderedTicketDetail.getEventStartTimeEpic();
            long end = orderedTicketDetail.getEventEndTimeEpic();
            String location = orderedTicketDetail.getCombinedEventLocation();
            String timeZone = orderedTicketDetail.getTimeZone();
            ShareUtils.addToCalendar(host,
                    gaCategory,
                    orderedTicketDetail.getEventId(),
                    eventName,
                    start,
                    end,
                    timeZone,
                    location);
        }
    }

}
