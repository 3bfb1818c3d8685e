/*
 * Supplies one page of a series' events to the shared events-list task: each getEventsList call
 * asks the events API for that page of the series fixed at construction, limited to the live time
 * filter.
 */
package com.callevik.attendee.networktasks;

import android.content.Context;
import android.support.annotation.NonNull;

import com.callevik.attendee.api.ConnectionException;
import com.callevik.attendee.api.EventsApi;
import com.callevik.attendee.database.PaginatedEventsList;
import com.callevik.shared.utils.CallevikComponent;

public class SeriesEventsNetworkTask extends EventsListNetworkTask {
    private static final String TAG = SeriesEventsNetworkTask.class.getSimpleName();

    /**
     * Set once in the constructor and sent with every page request, so one task instance serves a
     * single series.
     */
    private String mSeriesId;

    public SeriesEventsNetworkTask(Context context, @NonNull PaginatedEventsList status, @NonNull String seriesId) {
        super(context, status);
        mSeriesId = seriesId;
    }

    @Override
    @NonNull
    protected EventsApi.EventsListResult getEventsList(PaginatedEventsList status, int page) throws ConnectionException {
        EventsApi eventsApi = CallevikComponent.getComponent().getEventsApi();

        return eventsApi.seriesEvents(mSeriesId, EventsApi.TimeFilter.LIVE, page);

    }
}
