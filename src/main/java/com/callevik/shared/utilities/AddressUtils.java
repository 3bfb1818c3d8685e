/*
 * Builds display strings for an event's venue. The short form prefers the venue name, falls back
 * to the display address, and returns null when both are empty or there is no venue.
 */
package com.callevik.shared.utilities;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.callevik.shared.objects.NewEventDetails;

public class AddressUtils {

    @Nullable
    public static String shortDisplayAddress(NewEventDetails event) {
        if (event.getVenue() == null) {
            return null;
        }
        return shortDisplayAddress(event.getVenue().getName(), event.getVenue().getDisplayAddress());
    }

    /**
     * Gives "name, address" when the name is non-null and only the address when the name is null;
     * a null venue gives null.
     */
    @Nullable
    public static String longDisplayAddress(@NonNull NewEventDetails event) {
        if (event.getVenue() == null) {
            return null;
        } else if (event.getVenue().getName() != null) {
            return String.format("%s, %s", event.getVenue().getName(), event.getVenue().getDisplayAddress());
        }
        else {
            return event.getVenue().getDisplayAddress();
        }
    }

    @Nullable
    public static String shortDisplayAddress(String name, String address) {
        if (TextUtils.isEmpty(name)) {
            if (!TextUtils.isEmpty(address)) {
                return address;
            }
            else {
                return null;
            }
        }
        return name;
    }
}
