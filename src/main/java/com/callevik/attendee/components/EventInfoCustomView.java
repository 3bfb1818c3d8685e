package com.callevik.attendee.components;

import com.callevik.attendee.objects.EventDetail;
import com.callevik.shared.objects.NewEventDetails;

/**
 * Views that render an event from either of the two event models.
 */
public interface EventInfoCustomView {

    /**
     * Method called to set the event details the custom view will show.
     *
     * @param event The event to draw.
     */
    void setEvent(final EventDetail event);

    /**
     * Method called to set the event details the custom view will show.
     *
     * @param event The event to draw.
     */
    void setEvent(final NewEventDetails event);
}
