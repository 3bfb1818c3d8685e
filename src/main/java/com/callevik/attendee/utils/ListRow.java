/*
 * Pairs a row type with an optional event so one list can mix event rows and other rows; the
 * one-argument constructor leaves the event null, so getEventDetail returns null for those rows.
 */
package com.callevik.attendee.utils;

import com.callevik.attendee.database.NewEventDetails;

/**
 * a row of a list, optionally holding an event
 */
public class ListRow {

    private ListRowType itemType;
    private NewEventDetails eventDetail;

    public ListRow(ListRowType type, NewEventDetails event) {
        eventDetail = event;
        itemType = type;
    }

    public ListRow(ListRowType type) {
        itemType = type;
    }

    public ListRowType getItemType() {
        return itemType;
    }

    public NewEventDetails getEventDetail() {
        return eventDetail;
    }

    public interface ListRowType {
        boolean isEventRowType();
    }
}
