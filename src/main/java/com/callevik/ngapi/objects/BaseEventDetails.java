/*
 * Read-only view of an event's id, title and logo, on top of a public object id.
 */
package com.callevik.ngapi.objects;

public interface BaseEventDetails extends NgapiObject{
    String getEventId();

    String getEventTitle();

    String getEventLogo();
}
