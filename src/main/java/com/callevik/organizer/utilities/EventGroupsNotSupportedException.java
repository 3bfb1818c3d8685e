/*
 * Defines a connection failure that carries only a message, always built with the UNSUCCESS result
 * status and a fixed 0 as the third argument.
 */
package com.callevik.organizer.utilities;

import com.callevik.attendee.api.ConnectionException;
import com.callevik.ngapi.ResultStatus;

public class EventGroupsNotSupportedException extends ConnectionException {

    public EventGroupsNotSupportedException(String message) {
        super(message, ResultStatus.UNSUCCESS, 0);
    }

}
