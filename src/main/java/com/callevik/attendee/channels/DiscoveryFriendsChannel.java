/*
 * Channel for friends' events, served from its own endpoint instead of the general search.
 */
package com.callevik.attendee.channels;

import android.content.Context;
import android.support.annotation.NonNull;

import com.callevik.attendee.R;
import com.callevik.attendee.objects.DiscoveryLocation;
import com.callevik.attendee.utilities.FacebookUtils;

import java.util.HashMap;
import java.util.Map;

public class DiscoveryFriendsChannel extends DiscoveryChannel {

    public DiscoveryFriendsChannel(@NonNull DiscoveryLocation location) {
        super(location);
    }
    /**
     * Records whether the most recent makeApiCallParameters call included the Facebook token.
     */
    boolean mSentFacebook;

    @Override
    public int getTitle() {
        return R.string.storefront_tab_friends_events;
    }

    @Override
    public int getEmptyTitle() {
        return R.string.discovery_empty_friends_title;
    }

    @Override
    public String getAnalyticsCode() {
        return "Friends";
    }

    @Override
    public String getEndpoint() {
        return "/events/friends/";
    }

    @Override
    public Map<String, String> makeApiCallParameters(Context context) {
        // Unlike the base class, this ignores the search parameters. The query holds only the
        // token, and it is null when the user is not logged in to Facebook.
        mSentFacebook = FacebookUtils.isLoggedInToFacebook();

        Map<String, String> query = null;
        if (mSentFacebook) {
            query = new HashMap<>();
            query.put("facebook_token", FacebookUtils.accessToken());
        }
        return query;
    }
}
