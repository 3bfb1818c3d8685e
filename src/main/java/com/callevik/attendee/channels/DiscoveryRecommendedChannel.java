/*
 * Channel for recommended picks that adds the user's discovery categories to the standard search
 * query.
 */
package com.callevik.attendee.channels;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.callevik.attendee.R;
import com.callevik.attendee.objects.DiscoveryLocation;
import com.callevik.shared.utilities.SettingsUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class DiscoveryRecommendedChannel extends DiscoveryChannel {

    public DiscoveryRecommendedChannel(DiscoveryLocation location) {
        super(location);
    }

    @Override
    public int getTitle() {
        return R.string.discovery_tab_title_picks;
    }

    @Override
    public int getEmptyTitle() {
        return R.string.discovery_empty_recommended_title;
    }

    @Override
    public String getAnalyticsCode() {
        return "Recommended";
    }

    /**
     * The joined category string sent by the latest makeApiCallParameters call.
     */
    String mLastSentCategories;

    @Override
    @NonNull
    public Map<String, String> makeApiCallParameters(Context context) {
        // Extends the base search parameters rather than replacing them, adding the category list
        // and turning user affinities on.
        Map<String, String> query = super.makeApiCallParameters(context);
        mLastSentCategories = getRecommendedCategories(context);
        query.put("high_affinity_categories", mLastSentCategories);
        query.put("incorporate_user_affinities", "on");
        return query;
    }

    @NonNull
    protected String getRecommendedCategories(Context context) {
        List<String> categoryIds = SettingsUtils.discoveryCategories(context);
        // fall back to a fixed set of category ids when none are stored
        if (categoryIds.isEmpty()) {
            categoryIds = Arrays.asList("103", "101", "110");
        }
        // Ids are joined with commas and no spaces, so a stored list of x and y is sent as x,y.
        return TextUtils.join(",", categoryIds);
    }

}
