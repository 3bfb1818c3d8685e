/*
 * Channel for promoted events; it uses the base search endpoint and parameters, with only the
 * search type switched.
 */
package com.callevik.attendee.channels;

import android.support.annotation.NonNull;

import com.callevik.attendee.R;
import com.callevik.attendee.objects.DiscoveryLocation;
import com.callevik.attendee.objects.SearchParameters;

public class DiscoveryPopularChannel extends DiscoveryChannel {

    public DiscoveryPopularChannel(DiscoveryLocation activity) {
        super(activity);
    }

    @Override
    public int getTitle() {
        return R.string.discovery_tab_title_popular;
    }

    @Override
    public int getEmptyTitle() {
        return R.string.discovery_empty_popular_title;
    }

    @Override
    public String getAnalyticsCode() {
        return "Popular";
    }

    @Override
    public SearchParameters getDefaultSearchParameters(@NonNull DiscoveryLocation location) {
        SearchParameters parameters = super.getDefaultSearchParameters(location);
        parameters.setSearchType(SearchParameters.SearchType.PROMOTED);
        return parameters;
    }
}
