/*
 * Feeds a RecyclerView with small event cards, each opening that event's detail screen when
 * tapped. setEvents replaces the backing list and refreshes the whole view. getItemCount,
 * onBindViewHolder and getItemId all read that same list by position, so the list must be changed
 * through setEvents for the view to notice.
 */
package com.callevik.attendee.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.callevik.attendee.R;
import com.callevik.attendee.activities.CommonFragment;
import com.callevik.attendee.activities.EventListingFragment;
import com.callevik.attendee.database.NewEventDetails;
import com.callevik.attendee.utils.ActivityUtils;
import com.callevik.attendee.utils.Referrer;

import java.util.ArrayList;
import java.util.List;

public class EventsByOrganizerListAdapter extends RecyclerView.Adapter<SmallEventCardViewHolder> {
    private ArrayList<NewEventDetails> mEvents = new ArrayList<>();


    public EventsByOrganizerListAdapter() {
        // Stable ids let RecyclerView keep track of rows across notifyDataSetChanged; getItemId
        // supplies them from each event's id.
        setHasStableIds(true);
    }


    @Override
    public int getItemCount() {
        return mEvents.size();
    }

    @Override
    public SmallEventCardViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        return new SmallEventCardViewHolder(parent, R.layout.small_event_card);
    }

    @Override
    public void onBindViewHolder(SmallEventCardViewHolder holder, final int position) {
        // The flag is true only for the row at position 0.
        holder.showEvent(mEvents.get(position), position == 0);

        holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Launching needs an Activity, so a tap from any other kind of context does
                // nothing.
                if (v.getContext() instanceof Activity) {
                    Activity activity = (Activity) v.getContext();
                    Referrer referrer = new Referrer("disc", "orgp");

                    EventListingFragment.launchEventDetailActivity(activity,
                            mEvents.get(position),
                            CommonFragment.LaunchedFrom.EVENTS_BY_ORGANIZER, referrer);
                }
            }
        });
    }


    @Override
    public long getItemId(int position) {
        return ActivityUtils.convertIdToLong(mEvents.get(position).getEventId());
    }

    public void setEvents(List<NewEventDetails> events) {
        if (events == null) {
            mEvents.clear();
        } else {
            // Copies the caller's list, so later changes to that list do not reach the adapter
            // until setEvents is called again.
            mEvents = new ArrayList<>(events);
        }

        super.notifyDataSetChanged();
    }

}
