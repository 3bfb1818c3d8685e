package com.callevik.shared.api.transport;

import android.support.annotation.NonNull;

import com.callevik.shared.objects.ApiObject;

/**
 * Models that implement {@code HasExpansions} expose the ability to check if they have been properly
 * expanded or not.
 */
public interface HasExpansions {

    /**
     * Checks whether the needed expansions are present, throwing an {@link ExpansionException} otherwise.
     */
    void checkProperlyExpanded(boolean publicExpansion) throws ExpansionException;

    /**
     * Raised when a model lacks a required expansion; reported as JSON_ISSUE with HTTP code 0, so
     * isPermanent is false.
     */
    class ExpansionException extends ConnectionException {

        public ExpansionException(String message) {
            super(getMessage(message), ResultStatus.JSON_ISSUE, 0);
        }

        @NonNull
        protected static String getMessage(String field) {
            // Frame 4 is taken as the class that called the constructor; inserting another call
            // level between them shifts which class gets named.
            final StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
            String message;
            if (stackTraceElements.length > 4) {
                // Keeps only the simple class name, e.g. "a.b.Event" becomes "Event".
                String[] classParts = stackTraceElements[4].getClassName().split("\\.");
                message =
                        "Failed to expand '" + field + "' on " + classParts[classParts.length - 1];
            } else {
                message = "Failed to expand '" + field + "'";
            }
            return message;
        }

        /**
         * Message takes the form Type.publicId.field.
         */
        public ExpansionException(ApiObject caller, String message) {
            super(String.format("%s.%s.%s",
                    caller.getClass().getSimpleName(), caller.getPublicObjectId(), message),
                    ResultStatus.JSON_ISSUE, 0);
        }
    }
}
