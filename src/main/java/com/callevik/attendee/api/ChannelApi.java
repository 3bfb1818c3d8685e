package com.callevik.attendee.api;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.callevik.attendee.channels.DiscoveryChannel;
import com.callevik.shared.api.EventsApi;
import com.callevik.shared.api.transport.ApiConnection;
import com.callevik.shared.api.transport.ArgumentsException;
import com.callevik.shared.api.transport.ConnectionException;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * REST calls to get event data for various discovery categories.
 */
public class ChannelApi extends ApiConnection {

    public ChannelApi(Context context) {
        super(context);
    }

    /**
     * Get a list of events for a specific discovery category. Returns null if the category has no
     * call parameters or the server rejects the location address. Expands several fields of data
     * about each event, including venue and ticket availability.
     */
    @Nullable
    public EventsApi.EventsListResult channelEvents(DiscoveryChannel channel, int page)
            throws ConnectionException {
        HashMap<String, String> params = new HashMap<>();

        // A null map means the channel has no call parameters, so no request is made and null is
        // returned.
        Map<String, String> apiMap =
                channel.makeApiCallParameters(getContext());
        if (apiMap == null) {
            return null;
        }
        // The expand and page values are put after the channel's parameters, so they replace any
        // keys of the same name from the channel.
        params.putAll(apiMap);

        String expand = TextUtils.join(",", Arrays.asList(new String[]{
                "venue",
                "mobile_display",
                "logo",
                "ticket_availability",
                "display_settings",
                "organizer",
                "organizer.logo"
        }));
        params.put("expand", expand);

        params.put("page", String.valueOf(page));

        EventsApi.EventsListResult result;

        try {
            result = v3get(channel.getEndpoint(), params, EventsApi.EventsListResult.class);
        } catch (ArgumentsException e) {
            // Only an invalid location.address becomes a null result; any other argument error is
            // rethrown.
            if (e.isInvalid("location.address")) {
                result = null;
            } else {
                throw e;
            }
        }
        return result;
    }

}
