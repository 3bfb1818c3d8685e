package com.callevik.shared.objects;

/**
 * Base event details
 */
public interface BaseEventDetails extends NgapiObject {

    /**
     * Obtain the id of the event
     *
     * @return Event's id
     */
    String getEventId();

    /**
     * Obtain the title of the event
     *
     * @return Event's title
     */
    String getEventTitle();


}
