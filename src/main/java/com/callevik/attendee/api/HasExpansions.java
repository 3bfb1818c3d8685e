package com.callevik.attendee.api;

import android.support.annotation.NonNull;

import com.callevik.ngapi.ResultStatus;
import com.callevik.ngapi.objects.NgapiObject;

public interface HasExpansions {
    /**
     * Checks to make sure all required fields that are expected to be expanded are there. If they are not, throws an ExpansionException, which is a ConnectionException whose message names the missing field.
     * 
     * @throws ExpansionException if an expected expansion is missing
     */
    void checkProperlyExpanded(boolean forListDisplay) throws ExpansionException;

    class ExpansionException extends ConnectionException {
        public ExpansionException(String field) {
            super(getMessage(field), ResultStatus.JSON_ISSUE, 0);
        }
        
        /**
         * The message names the caller's simple class taken from a fixed stack depth. Adding or
         * removing a call level between the check and this method shifts which class is reported.
         * Short stacks fall back to the field name alone.
         */
        @NonNull
        protected static String getMessage(String field) {
            StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
            // Index 4 is expected to be the frame of the class that failed the expansion check.
            // So make sure the index below is correct if you move code around!
            if ( stackTraceElements.length > 4 ) {
                String className = stackTraceElements[4].getClassName();
                String[] splitName = className.split("\\.");
                String shortName = splitName[splitName.length - 1];
                return "Failed to expand '"+field+"' on "+shortName;
            } else {
                return "Failed to expand '"+field+"'";
            }
        }

        public ExpansionException(NgapiObject object, String field) {
            // The message is formatted as Class.objectId.field, for example "Foo.123.venue".
            super(String.format("%s.%s.%s",
                            object.getClass().getSimpleName(),
                            object.getPublicObjectId(), field),
                    ResultStatus.JSON_ISSUE, 0);
        }
    }
}
