package com.callevik.attendee.api;

import android.text.TextUtils;

import com.callevik.ngapi.ResultStatus;
import com.callevik.utilities.ELog;

import java.util.Map;
import java.util.Set;

/**
 * Connection failure that also carries per-field argument errors, keyed by field name.
 */
public class ArgumentsException extends ConnectionException {
    static final String TAG = ArgumentsException.class.getSimpleName();

    private Map<String, ArgumentsErrorCode> argumentsErrors;

    public ArgumentsException(String detailMessage, ResultStatus status, int statusCode, Map<String, ArgumentsErrorCode> fieldErrors) {
        super(detailMessage, status, statusCode);
        argumentsErrors = fieldErrors;
    }

    public boolean isInvalid(String key) {
        // The map must be non-null; a null map from the constructor makes these calls throw.
        return argumentsErrors.containsKey(key);
    }

    public ArgumentsErrorCode problemWithKey(String key) {
        return argumentsErrors.get(key);
    }

    public Set<Map.Entry<String, ArgumentsErrorCode>> entries() {
        return argumentsErrors.entrySet();
    }

    @Override
    public String toString() {
        return String.format("<%s %s %s>", getClass().getSimpleName(), getMessage(), argumentsErrors);
    }

    public enum ArgumentsErrorCode {
        INVALID("INVALID"),
        PASSWORD_ERROR_MINIMUM_LENGTH_4("INVALID: MINIMUM_LENGTH_4"),
        PASSWORD_ERROR_MINIMUM_LENGTH_8("INVALID: MINIMUM_LENGTH_8"),
        DUPLICATE_EMAIL("DUPLICATE_EMAIL"),


        // Default value if we can't parse the correct value. Using a default prevents crashes; logging is in the parse method
        OTHER(null);

        // the value seen in the response
        String mValue;

        ArgumentsErrorCode(String value) {
            mValue = value;
        }

        /**
         * Matching is exact and case-sensitive on the full response value; OTHER has no value, so
         * a null input matches it without logging.
         */
        public static ArgumentsErrorCode parse(String errorValue) {
            // Match the value against each code's response value
            for (ArgumentsErrorCode code : ArgumentsErrorCode.values()) {
                if (TextUtils.equals(code.mValue, errorValue)) {
                    return code;
                }
            }

            // Use a default that will work if not parsed
            ELog.e(TAG, "Seen unknown argument exception value " + errorValue, new Exception());
            // Unknown values are logged with a stack trace and still parsed, so new server codes
            // don't crash.
            return OTHER;
        }
    }
}
