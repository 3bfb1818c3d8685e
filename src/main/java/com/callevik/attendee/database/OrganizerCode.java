/*
 * Defines what discount and access codes have in common: the code, event id, Type, ticket ids and
 * resource URI. It extends Parcelable so that implementations can be passed between Android
 * components.
 */
package com.callevik.attendee.database;

import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.util.List;

/**
 * Common interface for discount and access codes.
 */
public interface OrganizerCode extends Parcelable {

    enum Type {
        DISCOUNT, ACCESS
    }

    @NonNull
    String getCode();

    String getEventId();

    @NonNull
    Type getType();

    List<String> getTicketIds();

    String getResourceUri();
}
