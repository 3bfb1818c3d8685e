/*
 * Hosts the list of dates for one event series and passes a picked date back to whichever fragment
 * set itself as this fragment's target. When the view is created, SeriesDatesListFragment is added
 * as a child only if an API object id is present. The child reports a tapped row to its parent
 * fragment, which is this class. That callback logs an analytics event, calls goBack, and then
 * forwards the same event to the target fragment.
 */
package com.callevik.attendee.activities;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.callevik.attendee.R;
import com.callevik.attendee.database.NewEventDetails;
import com.callevik.attendee.utils.Analytics;

public class SeriesDatesFragment extends CommonFragment implements SeriesDatesListFragment.SeriesDatePickedListener, ViewPagerListFragment.ViewPagerListFragmentListener {
    private transient static final String TAG = SeriesDatesFragment.class.getSimpleName();

    @Override
    public View onCreateCommonView(LayoutInflater inflater, final @Nullable ViewGroup container){
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.series_dates_fragment, container, false);
        ButterKnife.inject(this, view);
        
        String seriesId = getApiObjectId();
        
        if(seriesId != null) {
            // Adding the list through the child fragment manager makes this fragment its parent,
            // which is how the list's row clicks reach onSeriesDatePicked below.
            getChildFragmentManager().beginTransaction().add(R.id.framelayout_container, SeriesDatesListFragment.createInstance(seriesId, getReferrer())).commit();
        }
        return view;
    }

    @Override
    public void onSeriesDatePicked(NewEventDetails event) {
        Analytics.logGAEvent(getActivity(), Analytics.GACategory.LISTING, Analytics.GAAction.REPEATING_DATE_CHANGE, event);

        // If the target does not implement the listener, the pick is still logged but the screen
        // stays open and nothing receives the event.
        if(getTargetFragment() instanceof SeriesDatesListFragment.SeriesDatePickedListener){
            goBack();
            ((SeriesDatesListFragment.SeriesDatePickedListener)getTargetFragment()).onSeriesDatePicked(event);
        }

    }

    /**
     * Scroll changes from the list are not used here.
     */
    @Override
    public void onViewPagerListScrolled(ViewPagerListFragment viewPagerListFragment, int deltaY) {

    }
}
