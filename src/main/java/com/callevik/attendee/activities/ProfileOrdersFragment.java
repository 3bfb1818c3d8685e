/*
 * Lists the orders stored in the local order DAO as cards in a RecyclerView: current orders first,
 * then a spacer, then past orders. onResume starts a ticket fetch only if tickets have never been
 * fetched. The fetch result arrives as a TicketsFetchStatus event, whose handler re-reads the
 * database through display(). display() rebuilds the OrdersAdapter from the DAO, then picks the
 * list state from the order count and the fetch history. Rows are ordered by Row.compare, and
 * tapping an order row opens the order screen.
 */
package com.callevik.attendee.activities;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.callevik.attendee.R;
import com.callevik.attendee.adapters.SmallOrderCardViewHolder;
import com.callevik.attendee.database.EventOrder;
import com.callevik.attendee.database.EventOrderDao;
import com.callevik.attendee.networktasks.TicketsNetworkTask;
import com.callevik.attendee.utils.ActivityUtils;
import com.callevik.attendee.utils.Analytics;
import com.callevik.attendee.utils.RefreshUtils;
import com.callevik.attendee.utils.ScreenBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ProfileOrdersFragment extends ViewPagerListFragment {

    public static final transient String TAG = ProfileOrdersFragment.class.getName();

    /////    ViewPagerListFragment callbacks    /////

    @Override
    void connectAdapter() {
        // connectAdapter can run before the view exists; without a RecyclerView there is nothing
        // to configure.
        if (mRecyclerView == null) {
            return;
        }

        // Only the left and right padding are replaced; top and bottom keep whatever the view
        // already had.
        int cardListSidePadding = getResources().getDimensionPixelSize(R.dimen.card_list_padding);
        mRecyclerView.setPadding(
                cardListSidePadding,
                mRecyclerView.getPaddingTop(),
                cardListSidePadding,
                mRecyclerView.getPaddingBottom());
        mRecyclerView.setBackgroundColor(getColor(R.color.rare));
        setEmptyState(0,
                getString(R.string.empty_order_title),
                getString(R.string.empty_order_content_short),
                false, true);
        // Creating the adapter runs rebuild() at once, so the rows reflect the database as of this
        // call.
        mRecyclerView.setAdapter(new OrdersAdapter());
    }

    @Override
    public void fetchData() {
        TicketsNetworkTask.fetchTickets(getActivity(), false);
    }

    @Override
    protected String launchDiscoveryGaLabel() {
        return "ProfileTickets";
    }

    /////    Fragment lifecycle    //////

    @Override
    public void onResume() {
        super.onResume();
        // A fetch starts only when tickets have never been fetched; later resumes just redisplay
        // stored orders. display() runs afterwards and replaces LOADING with RESULTS if orders are
        // already stored.
        if (!RefreshUtils.hasEverFetched(getActivity(), RefreshUtils.Timeout.TICKETS)) {
            setListState(ListState.LOADING);
            fetchData();
        }
        display();
    }

    /////    EventBus event handlers   /////

    public void onEventMainThread(TicketsNetworkTask.TicketsFetchStatus ticketStatus) {
        if (ticketStatus.success) {
            display();
        } else {
            // A failure is shown as a full error state only when nothing is stored; otherwise the
            // stored orders stay visible under a toast.
            if (countOrders() == 0) {
                // we failed trying to fetch something so it's time to show an error
                setListState(ListState.ERROR);
            } else {
                // we failed but we still have other items to display
                Toast.makeText(getActivity(), R.string.networking_issue_dialog_text,
                        Toast.LENGTH_LONG).show();
                display();
            }
        }
    }


    /////   Helper /////

    void display() {
        if (mRecyclerView != null) {
            ((OrdersAdapter) mRecyclerView.getAdapter()).rebuild();
            if (countOrders() > 0) {
                setListState(ListState.RESULTS);
            } else if (RefreshUtils.hasEverFetched(getActivity(), RefreshUtils.Timeout.TICKETS)) {
                setListState(ListState.EMPTY);
            }
        }
    }

    protected int countOrders() {
        // Loads the full order list from the DAO just to count it, on every call.
        return EventOrderDao.getDao(getActivity()).allOrders().size();
    }

    /////    RecyclerView item type (with comparator and stable-ID)   /////

    static enum RowType {
        ORDER,
        SPACER,
        PAST_ORDER
    }

    /**
     * One list entry: either an order, whose type follows isCurrent(), or a bare spacer with a
     * null order.
     */
    static class Row {
        @NonNull
        RowType type;

        @Nullable
        EventOrder order = null;

        public Row(@NonNull EventOrder order) {
            this.order = order;
            type = order.isCurrent() ? RowType.ORDER : RowType.PAST_ORDER;
        }

        public Row(@NonNull RowType type) {
            this.type = type;
        }

        /**
         * Order rows use their order ID converted to a long; the spacer uses its enum ordinal,
         * which is 1.
         */
        public long itemId() {
            if (order != null) {
                return ActivityUtils.convertIdToLong((order.orderId));

            } else {
                return type.ordinal();
            }
        }

        /**
         * Sorts by row type first, then by start time: current orders ascending, past orders
         * descending, and equal start times by order ID in reverse. For example, current orders
         * starting at 100 and 200 give 100 first, while past orders with the same times give 200
         * first.
         */
        int compare(@NonNull Row other) {
            if (type != other.type) {
                return type.ordinal() > other.type.ordinal() ? 1 : -1;
            }

            // This is only reached for two rows of the same type, so it covers two spacers, which
            // rank equal.
            if (order == null || other.order == null) {
                return 0;
            }

            if (order.startTimeEpic == other.order.startTimeEpic) {
                return other.order.orderId.compareTo(order.orderId);

            } else if (type != RowType.ORDER) {
                return order.startTimeEpic > other.order.startTimeEpic ? -1 : 1;

            } else {
                return order.startTimeEpic > other.order.startTimeEpic ? 1 : -1;
            }
        }
    }


    /////    Adapter   /////

    private class OrdersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Rows in display order; rebuild() replaces them all.
         */
        List<Row> mRows = new ArrayList<>();

        public OrdersAdapter() {
            setHasStableIds(true);
            rebuild(); // adding rows to the adapter
        }

        /**
         * Rebuilds the adapter data. Needs to be called every time the database is changed.
         */
        public void rebuild() {

            // wipe out existing data and start over
            mRows.clear();

            // The spacer is only needed as a divider when at least one past order exists.
            boolean hasPastOrder = false;

            for (EventOrder order : EventOrderDao.getDao(getActivity()).allOrders()) {
                Row row = new Row(order);
                mRows.add(row);
                if (!order.isCurrent()) {
                    hasPastOrder = true;
                }
            }

            if (hasPastOrder) {
                mRows.add(new Row(RowType.SPACER));
            }

            // Sorting after the spacer is added places it between current and past orders by its
            // ordinal alone.
            Collections.sort(mRows, new Comparator<Row>() {
                @Override
                public int compare(Row lhs, Row rhs) {
                    return lhs.compare(rhs);
                }
            });
            notifyDataSetChanged();
        }

        /**
         * Needed for RecyclerView.
         */
        @Override
        public int getItemViewType(int position) {
            // Type 0 is the spacer and type 1 an order card; onCreateViewHolder relies on these
            // values.
            return mRows.get(position).order == null ? 0 : 1;
        }

        /**
         * Needed for RecyclerView.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;

            if (viewType == 0) { // handling the spacer view
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                holder = new RecyclerView.ViewHolder(inflater
                        .inflate(R.layout.profile_orders_spacer, parent, false)) {
                };
            } else {
                holder = new SmallOrderCardViewHolder(parent);
            }
            return holder;
        }

        /**
         * Needed for RecyclerView.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Spacer rows have no order and need no binding.
            EventOrder order = mRows.get(position).order;

            if (order != null) {
                final EventOrder orderFinal = order;
                SmallOrderCardViewHolder cardholder = (SmallOrderCardViewHolder) holder;
                // The second argument tells the card whether it is the first row in the list.
                cardholder.showOrder(order, position == 0);
                cardholder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Analytics.logGAEvent(getActivity(), Analytics.GACategory.PROFILE,
                                Analytics.GAAction.VIEW_ORDER, orderFinal.name + " - " +
                                        orderFinal.eventId, orderFinal.eventId);
                        // The click logs an analytics event with the order name and event ID, then
                        // opens the order screen for this order ID.
                        new ScreenBuilder(Screen.ORDER, getReferrer()).setObjectId(orderFinal.orderId).open(getActivity());
                    }
                });
            }
        }

        /**
         * Needed for RecyclerView.
         */
        @Override
        public long getItemId(int position) {
            // Stable IDs let RecyclerView keep views matched to orders across rebuild() calls.
            return mRows.get(position).itemId();
        }

        @Override
        public int getItemCount() {
            return mRows.size();
        }

    }
}
