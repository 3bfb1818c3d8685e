/*
 * Shows the upcoming instances of the series that this fragment's event belongs to, and returns
 * the instance the user taps. The list built in createBinding has an adapter that reads
 * mEventList. onResume starts a GetSeriesEventsTask when no list is loaded yet. The task hands the
 * list to gotEvents or the error to gotException. Those two switch the state layout between
 * loading, content, empty and network-error views. Tapping a row logs an analytics event and calls
 * goBackWithResult with that row's event.
 */
package com.callevik.attendee.fragments;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callevik.attendee.R;
import com.callevik.attendee.databinding.SeriesDatesFragmentBinding;
import com.callevik.attendee.objects.DestinationEvent;
import com.callevik.attendee.utilities.AttendeeComponent;
import com.callevik.attendee.utilities.DestinationFormatUtils;
import com.callevik.shared.api.EventsApi;
import com.callevik.shared.api.transport.ConnectionException;
import com.callevik.shared.components.DividerItemDecoration;
import com.callevik.shared.fragments.CommonDataBindingFragment;
import com.callevik.shared.fragments.ModalFragment;
import com.callevik.shared.utilities.Analytics;
import com.callevik.shared.utilities.ApiTask;

import java.util.List;
import java.util.Locale;

/**
 * A Fragment that shows a list of upcoming events in a repeating series
 */

@ModalFragment
public class SeriesDatesFragment extends CommonDataBindingFragment<SeriesDatesFragmentBinding, DestinationEvent> {

    /**
     * Null until the first fetch returns. onResume fetches only while this is null, so a list
     * already loaded in this fragment instance is not requested again on a later resume.
     */
    @Nullable
    List<DestinationEvent> mEventList;

    @Override
    @NonNull
    protected SeriesDatesFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        SeriesDatesFragmentBinding binding = SeriesDatesFragmentBinding.inflate(inflater, container, false);
        assert binding != null;

        binding.recyclerview.addItemDecoration(
                new DividerItemDecoration(
                        getActivity(),
                        1,
                        R.drawable.list_divider_horizontal_padded,
                        false));

        // The adapter is attached before any data exists and reports zero items until gotEvents
        // fills mEventList.
        binding.recyclerview.setAdapter(new Adapter());
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        return binding;
    }

    @Override
    public void onStart() {
        super.onStart();
        logGAEvent(Analytics.GAAction.REPEATING_DROP_SELECT, getApiObject());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mEventList == null) {
            fetchData();
        }
    }

    public void fetchData() {
        // Both the state layout from the binding and the series id from the fragment's event are
        // needed, so nothing is requested while either is null.
        if (mBinding == null || getApiObject() == null){
            return;
        }

        mBinding.stateLayout.showLoadingState();
        new GetSeriesEventsTask(this, getApiObject().getSeriesId()).start();
    }

    /**
     * Stores the list and redraws the rows, then picks the state: an empty list shows the calendar
     * empty state, anything else shows the content. A result arriving while the binding is null is
     * dropped.
     */
    void gotEvents(List<DestinationEvent> events) {
        if (mBinding == null) {
            return;
        }

        mEventList = events;
        mBinding.recyclerview.getAdapter()
                .notifyDataSetChanged();

        if (events.isEmpty()) {
            mBinding.stateLayout.showEmptyState(
                    R.drawable.ic_calendar_48dp,
                    getString(R.string.series_dates_no_upcoming),
                    null,
                    null);
        } else {
            mBinding.stateLayout.showContentState();
        }
    }

    void gotException(ConnectionException e) {
        if (mBinding != null) {
            // The retry action calls fetchData again, which shows the loading state and starts a
            // new task.
            mBinding.stateLayout.showNetworkError(e, v -> fetchData());
        }
    }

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
            // A position beyond the current list is left unbound instead of throwing.
            if (mEventList != null && mEventList.size() > position) {
                final DestinationEvent event = mEventList.get(position);

                holder.showEvent(event);

                // The listener captures this row's event, so each bind replaces it with one for
                // the event now shown.
                holder.itemView.setOnClickListener(v -> {
                    logGAEvent(Analytics.GAAction.REPEATING_DATE_CHANGE, event);
                    goBackWithResult(event);
                });
            }
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(ViewGroup parent) {
            super(
                    LayoutInflater.from(parent.getContext()).inflate(
                            R.layout.series_date_row,
                            parent,
                            false));
        }

        void showEvent(DestinationEvent event) {
            TextView textView = (TextView) itemView.findViewById(android.R.id.text1);
            String date = DestinationFormatUtils.repeatingInstanceDate(itemView.getContext(), event);
            // A null date clears the text; otherwise the date is upper-cased in the device's
            // default locale.
            textView.setText(date == null ? null : date.toUpperCase(Locale.getDefault()));
        }
    }

    /**
     * Static, so it holds no implicit reference to the fragment; the fragment goes to the ApiTask
     * constructor and comes back as a parameter to onMainThread and onMainThreadError.
     */
    private static class GetSeriesEventsTask extends ApiTask<SeriesDatesFragment, List<DestinationEvent>> {

        String mSeriesId;

        public GetSeriesEventsTask(@NonNull SeriesDatesFragment fragment, String seriesId) {
            super(fragment);
            mSeriesId = seriesId;
        }

        @Override
        protected List<DestinationEvent> onBackgroundThread() throws ConnectionException {
            // Requests only the series' events matching the LIVE time filter.
            return AttendeeComponent.getComponent().destinationApi().seriesEvents(
                    mSeriesId, EventsApi.TimeFilter.LIVE);
        }

        @Override
        protected void onMainThread(@NonNull SeriesDatesFragment fragment, List<DestinationEvent> result) {
            fragment.gotEvents(result);
        }

        @Override
        protected void onMainThreadError(@NonNull SeriesDatesFragment fragment, @NonNull ConnectionException exception) {
            fragment.gotException(exception);
        }
    }
}
