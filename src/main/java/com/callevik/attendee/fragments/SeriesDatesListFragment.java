/*
 * Shows the live dates of one event series as a list and passes a tapped date to the parent
 * fragment. createInstance puts the series ID in the fragment arguments, and fetchData later reads
 * it from there. onResume fetches only while no list has been loaded, but swipe-to-refresh always
 * fetches again. Each fetch runs GetSeriesEventsTask, which calls the events API in the background
 * and hands the result or a connection error back on the main thread to gotEvents or gotException.
 * Those two methods update mEventList and the state layout, and the adapter reads mEventList
 * directly, so the list stays empty until a fetch succeeds.
 */
package com.callevik.attendee.fragments;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callevik.attendee.R;
import com.callevik.shared.api.EventsApi;
import com.callevik.shared.api.transport.ConnectionException;
import com.callevik.shared.components.DividerItemDecoration;
import com.callevik.shared.objects.NewEventDetails;
import com.callevik.shared.objects.Referrer;
import com.callevik.shared.utilities.ApiTask;
import com.callevik.shared.utilities.DateUtils;
import com.callevik.shared.utilities.CallevikComponent;

import java.util.List;
import java.util.Locale;

public class SeriesDatesListFragment extends StatefulSublistFragment {

    /**
     * Interface that the parent fragment should implement.
     */
    public interface SeriesDatePickedListener {

        /**
         * Called when a date has been picked
         *
         * @param event the picked date's event details
         */
        void onSeriesDatePicked(NewEventDetails event);
    }

    /**
     * Null until the first successful fetch. onResume uses null to decide whether to load, and the
     * adapter treats null as zero rows.
     */
    @Nullable
    List<NewEventDetails> mEventList;

    /**
     * Creates a Series Dates List Fragment
     *
     * @param seriesId the series ID
     * @param referrer the referrer
     */
    public static SeriesDatesListFragment createInstance(String seriesId, Referrer referrer) {

        SeriesDatesListFragment fragment = createInstance(SeriesDatesListFragment.class, referrer);

        // fetchData reads this value back under the same "series_id" key, so the two keys must
        // match.
        fragment.getArguments().putString("series_id", seriesId);

        return fragment;
    }

    @Override
    public View onCreateCommonView(LayoutInflater inflater, @Nullable ViewGroup container) {

        View view = super.onCreateCommonView(inflater, container);

        // The decoration, adapter and background are set up only when a binding exists; fetchData
        // and both result callbacks check the same field.
        if (mBinding != null) {

            mBinding.recyclerview.addItemDecoration(new DividerItemDecoration(getActivity(),
                LinearLayoutManager.VERTICAL, R.drawable.list_divider_horizontal_padded, false));
            // The adapter is attached only here; gotEvents notifies it of changes instead of
            // replacing it.
            mBinding.recyclerview.setAdapter(new Adapter());

            mBinding.stateLayout.setBackgroundColor(getColor(R.color.modal_card));
        }

        return view;
    }

    @Override
    public void onResume() {

        super.onResume();

        // Returning to a fragment that already holds a list does not reload it; only a refresh
        // does.
        if (mEventList == null) {
            fetchData();
        }
    }

    @Override
    public void onRefresh() {

        fetchData();
    }

    /**
     * Fetch series dates data
     */
    public void fetchData() {

        if (mBinding != null) {

            mBinding.stateLayout.showLoadingState();

            // The series ID is passed into the task because the result arrives later, through
            // gotEvents or gotException on the main thread.
            new GetSeriesEventsTask(this, getArguments().getString("series_id")).start();
        }
    }

    void gotEvents(List<NewEventDetails> events) {

        if (mBinding != null) {

            // The list is assigned before notifyDataSetChanged, so the adapter's count and bind
            // calls read the new data.
            mEventList = events;
            mBinding.recyclerview.getAdapter().notifyDataSetChanged();

            mBinding.swipeRefreshLayout.setRefreshing(false);

            // An empty result still replaces the old list, giving zero rows behind the empty
            // state.
            if (events.isEmpty()) {

                mBinding.stateLayout.showEmptyState(R.drawable.ic_calendar_48dp,
                    getString(R.string.series_dates_no_upcoming), null, null);

            }
            else {
                mBinding.stateLayout.showContentState();
            }
        }
    }

    void gotException(ConnectionException e) {

        if (mBinding != null) {

            mBinding.swipeRefreshLayout.setRefreshing(false);
            // The retry action calls fetchData again, which shows the loading state once more.
            // mEventList is left as it was, so rows loaded earlier remain in the adapter.
            mBinding.stateLayout.showNetworkError(e, v -> fetchData());
        }
    }

    /**
     * View Holder
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(ViewGroup parent) {

            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.series_date_row, parent, false));
        }

        void showEvent(NewEventDetails event) {

            TextView textView = (TextView) itemView.findViewById(android.R.id.text1);

            // Date formatting
            String date = DateUtils.getEventDisplayDate(event, true, true).toUpperCase(Locale.getDefault());

            // A sold-out date gets the upper-cased sold-out label in bold, a dash, then the date,
            // built as HTML and rendered with Html.fromHtml. Any other date shows the upper-cased
            // date alone.
            if (event.getTicketAvailability().isSoldOut()) {

                String soldOut = itemView.getContext().getString(R.string.ticket_sold_out).toUpperCase(Locale.getDefault());
                textView.setText(Html.fromHtml(String.format("<b>%s</b> - %s", soldOut, date)));
            }
            else {
                textView.setText(date);
            }
        }
    }

    /**
     * Adapter
     */
    public class Adapter extends RecyclerView.Adapter<ViewHolder> {

        @Override
        public int getItemCount() {

            return mEventList == null ? 0 : mEventList.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            return new ViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {

            // The size check keeps a position past the end of the current list from being read.
            if (mEventList != null && mEventList.size() > position) {

                NewEventDetails event = mEventList.get(position);

                // View data
                holder.showEvent(event);

                // Click listener
                holder.itemView.setOnClickListener(v -> {

                    // The parent is checked at click time, so a tap does nothing when the parent
                    // does not implement the listener.
                    if (getParentFragment() instanceof SeriesDatePickedListener) {
                        ((SeriesDatePickedListener) getParentFragment()).onSeriesDatePicked(event);
                    }
                });
            }
        }
    }

    /**
     * API Tasks
     */

    // Get Series Events
    // ---------------------------------------------------------------------------------------------

    /**
     * Get Series Events Task
     */
    private static class GetSeriesEventsTask extends ApiTask<SeriesDatesListFragment, List<NewEventDetails>> {

        /**
         * The series ID is copied here so the background thread never reads the fragment's
         * arguments.
         */
        String mSeriesId;

        public GetSeriesEventsTask(@NonNull SeriesDatesListFragment fragment, String seriesId) {

            super(fragment);
            mSeriesId = seriesId;
        }

        @Override
        protected List<NewEventDetails> onBackgroundThread() throws ConnectionException {

            EventsApi eventsApi = CallevikComponent.getComponent().getEventsApi();
            // Only events under the LIVE time filter are requested, which matches the empty-state
            // text about no upcoming dates.
            return eventsApi.seriesEvents(mSeriesId, EventsApi.TimeFilter.LIVE);
        }

        @Override
        protected void onMainThread(@NonNull SeriesDatesListFragment fragment, List<NewEventDetails> result) {
            fragment.gotEvents(result);
        }

        @Override
        protected void onMainThreadError(@NonNull SeriesDatesListFragment fragment, @NonNull ConnectionException exception) {
            fragment.gotException(exception);
        }
    }
}
