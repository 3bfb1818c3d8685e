package com.callevik.attendee.channels;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import com.callevik.attendee.objects.DiscoveryLocation;
import com.callevik.attendee.objects.SearchParameters;

import java.io.Serializable;
import java.util.Map;

/**
 * Base for a discovery tab; each subclass supplies its titles, analytics code and, optionally,
 * endpoint and query.
 */
public abstract class DiscoveryChannel implements Serializable {
    private static final long serialVersionUID = 0;

    @StringRes
    public abstract int getTitle();

    @StringRes
    public abstract int getEmptyTitle();

    public abstract String getAnalyticsCode();

    @NonNull
    protected final SearchParameters mSearchParameters;

    public DiscoveryChannel(@NonNull DiscoveryLocation location) {
        // Calls an overridable method from the constructor, so subclass overrides run before the
        // subclass's own fields are initialised and must not depend on them.
        mSearchParameters = getDefaultSearchParameters(location);
    }

    public SearchParameters getDefaultSearchParameters(@NonNull DiscoveryLocation location) {
        return new SearchParameters(location);
    }

    /**
     * The Destination API endpoint to use for this channel.
     * @return String representation of the endpoint, ie "/events/search/"
     */
    public String getEndpoint() {
        return "/events/search/";
    }

    /*
     * Gets the interface params, combining properties set on the Search Parameters, with any additional properties
     * needed.
     */
    @Nullable
    public Map<String, String> makeApiCallParameters(Context context) {
        return mSearchParameters.toParams();
    }
}
