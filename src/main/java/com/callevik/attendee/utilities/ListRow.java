/*
 * Pairs a row kind, which only reports whether it is an event row, with an optional event; rows
 * made without an event hold none.
 */
package com.callevik.attendee.utilities;

import com.callevik.shared.objects.NewEventDetails;

public class ListRow {

    public interface ListRowType {

        boolean isEventRowType();
    }

    public NewEventDetails getEventDetail() {
        return eventDetail;
    }

    private NewEventDetails eventDetail;

    public ListRowType getItemType() {
        return itemType;
    }

    private ListRowType itemType;

    public ListRow(final ListRowType rowType, final NewEventDetails eventDetail) {
        this.eventDetail = eventDetail;
        this.itemType = rowType;
    }

    /**
     * Leaves eventDetail null, so getEventDetail returns null for rows built here.
     */
    public ListRow(final ListRowType rowType) {
        this.itemType = rowType;
    }
}
