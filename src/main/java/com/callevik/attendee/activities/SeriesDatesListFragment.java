/*
 * Shows the dates of one event series in a RecyclerView, loading them with SeriesEventsNetworkTask
 * and keeping the PaginatedEventsList across saved instance state. mEventList is shared by the
 * adapter, update and the response handler. A null list shows an error, null events show loading,
 * and an empty list shows the empty state. connectAdapter either shows data that is already loaded
 * or calls fetchData, which clears the list and sends that same instance to the network task.
 * onEventMainThread accepts only a response equal to that list and refreshes the UI through
 * update. A tapped row reports its event to the parent fragment through SeriesDatePickedListener.
 */
package com.callevik.attendee.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callevik.attendee.R;
import com.callevik.attendee.components.DividerItemDecoration;
import com.callevik.attendee.database.NewEventDetails;
import com.callevik.attendee.database.PaginatedEventsList;
import com.callevik.attendee.networktasks.SeriesEventsNetworkTask;
import com.callevik.attendee.utils.DateUtils;
import com.callevik.attendee.utils.Referrer;

import java.util.Locale;

public class SeriesDatesListFragment extends ViewPagerListFragment{
    private transient static final String TAG = SeriesDatesListFragment.class.getSimpleName();
    public static Fragment createInstance(String seriesId, Referrer referrer) {
        Fragment fragment = createInstance(SeriesDatesListFragment.class, 0, referrer);

        // fetchData reads this id back under the same "series_id" key, so both strings must stay
        // equal.
        fragment.getArguments().putString("series_id", seriesId);
        return fragment;
    }

    /**
     * Shared by the adapter, update and onEventMainThread, and saved under "list" in
     * onSaveInstanceState.
     */
    @Nullable
    PaginatedEventsList mEventList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // load the data from onSaveInstanceState
        if(savedInstanceState != null) {
            // If the bundle has no "list" entry this stays null, and update shows ERROR until
            // fetchData creates a new list.
            mEventList = savedInstanceState.getParcelable("list");
        } else {
            mEventList = new PaginatedEventsList();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState){
        super.onSaveInstanceState(outState);

        // push the list into onSaveInstanceState
        outState.putParcelable("list", mEventList);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the list state and refreshes the adapter each time the fragment returns to the
        // foreground.
        update();
    }

    @Override
    void connectAdapter() {
        if(mRecyclerView != null){
            mRecyclerView.setAdapter(new Adapter());

            // if mEventList doesn't exist, or its contents don't exist, we haven't loaded data yet.
            if(mEventList != null && mEventList.getEvents() != null) {
                if(mEventList.getEvents().isEmpty()) {
                    setListState(ListState.EMPTY);
                } else {
                    setListState(ListState.RESULTS);
                }
            } else {
                fetchData();
            }

            mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(),
                    1,
                    R.drawable.list_divider_horizontal_padded,
                    false));

            // Sets the no-upcoming-dates message that the EMPTY state shows.
            setEmptyState(0, getString(R.string.series_dates_no_upcoming), null, false, false);
            mLoadingOverlay.setBackgroundColor(Color.WHITE);

        }
    }
    @Override
    public void fetchData() {
        if(mEventList == null) {
            mEventList = new PaginatedEventsList();
        }

        // The same instance is handed to the network task, so onEventMainThread can recognise the
        // reply by equality with it.
        mEventList.clear();

        String seriesId = getArguments().getString("series_id");

        // Without a series id no request is sent, and the list stays as it was just cleared.
        if(seriesId != null){
            new SeriesEventsNetworkTask(getActivity(), mEventList, seriesId).enqueue();
        }
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(PaginatedEventsList response){

        // Replies are dropped once the RecyclerView is gone, and any reply not equal to the
        // current list is ignored.
        if(mRecyclerView!= null && response.equals(mEventList)) {
            mEventList = response;
            update();
        }
    }

    /**
     * Maps the list to a screen state: a null list gives ERROR, null events give LOADING, an empty
     * list gives EMPTY, and anything else gives RESULTS. It then redraws the rows.
     */
    private void update(){

        if(mEventList == null) {
            setListState(ListState.ERROR);
        } else if(mEventList.getEvents() == null) {
            setListState(ListState.LOADING);
        } else if(mEventList.getEvents().isEmpty()){
            setListState(ListState.EMPTY);
        } else {
            setListState(ListState.RESULTS);
        }

        if(mRecyclerView != null) {
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.series_date_row, parent, false));
        }

        void showEvent(NewEventDetails event){
            TextView textView = (TextView) itemView.findViewById(android.R.id.text1);

            // The display date is upper-cased in the device's default locale, and the sold-out
            // label below is treated the same way.
            String date = DateUtils.getEventDisplayDate(event, true, true).toUpperCase(Locale.getDefault());

            // A sold-out date shows as the bold sold-out label, then " - ", then the date. Other
            // dates show only the date.
            if(event.getTicketAvailability().isSoldOut()){

                String soldOut = itemView.getContext().getString(R.string.ticket_sold_out).toUpperCase(Locale.getDefault());
                textView.setText(Html.fromHtml(String.format("<b>%s</b> - %s", soldOut, date)));
            } else {

                textView.setText(date);

            }


        }

    }

    public class Adapter extends RecyclerView.Adapter<ViewHolder> {

        @Override
        public int getItemCount() {
            // Reports zero rows until events have been loaded.
            return mEventList != null && mEventList.getEvents() != null ? mEventList.getEvents().size() : 0;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {

            // This bounds check binds nothing when a position is past the current list size, for
            // example after the list was cleared for a refetch.
            if(mEventList != null && mEventList.getEvents() != null && mEventList.getEvents().size() > position) {
                final NewEventDetails event = (NewEventDetails) mEventList.getEvents().get(position);
                holder.showEvent(event);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicks are ignored unless the parent fragment implements the listener,
                        // as SeriesDatesFragment does.
                        if (getParentFragment() instanceof SeriesDatePickedListener) {
                            ((SeriesDatePickedListener) getParentFragment()).onSeriesDatePicked(event);
                        }
                    }
                });
            }
        }
    }

    public interface SeriesDatePickedListener {
        void onSeriesDatePicked(NewEventDetails event);
    }

}
