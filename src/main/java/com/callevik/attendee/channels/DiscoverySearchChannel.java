/*
 * Discovery channel with no title resource (getTitle returns 0). It uses the category empty-state
 * strings, reports "Category" as its analytics code, and carries a referrer string that the caller
 * sets.
 */
package com.callevik.attendee.channels;

import com.callevik.attendee.R;

/**
 * A channel type for use in Discovery for search results
 */
public class DiscoverySearchChannel extends DiscoveryChannel {

    String mReferrer;

    @Override
    public int getTitle() {
        return 0;
    }

    @Override
    public int getEmptyTitle() {
        return R.string.discovery_empty_category_title;
    }

    @Override
    public int getEmptySubtitle() {
        return R.string.discovery_empty_subtitle;
    }

    public String getReferrerCode() {
        return mReferrer;
    }

    @Override
    public String getAnalyticsCode() {
        return "Category";
    }

    public void setReferrer(String public_referrer) {
        this.mReferrer = public_referrer;

    }
}
