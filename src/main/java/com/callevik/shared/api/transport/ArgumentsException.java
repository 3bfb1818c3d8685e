/*
 * Carries per-argument validation failures for a request as a map from request-argument key to
 * error code, on top of the status data kept by ConnectionException. One constructor stores a map
 * the caller built; the other builds a one-entry map and tags the failure as ARGUMENTS_ERROR.
 * Callers then query single keys with isInvalid and problemWithKey, or walk every entry. The
 * nested enum turns raw server error strings into codes and falls back to OTHER for unrecognized
 * strings.
 */
package com.callevik.shared.api.transport;

import android.text.TextUtils;

import com.callevik.shared.utilities.ELog;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ArgumentsException extends ConnectionException {

    private Map<String, ArgumentsErrorCode> argumentsErrors;

    /**
     * The map is stored by reference, so later changes the caller makes to it show through
     * isInvalid, problemWithKey and entries.
     */
    public ArgumentsException(String detailMessage, ResultStatus status, int statusCode, Map<String, ArgumentsErrorCode> argumentsErrors) {
        super(detailMessage, status, statusCode);
        this.argumentsErrors = argumentsErrors;
    }

    /**
     * Builds a fresh map holding exactly this one key; the superclass sets status UNSUCCESS, HTTP
     * code 0 and a permanent ARGUMENTS_ERROR.
     */
    public ArgumentsException(String key, ArgumentsErrorCode value) {
        super(ErrorCode.ARGUMENTS_ERROR);
        this.argumentsErrors = new HashMap<>();
        this.argumentsErrors.put(key, value);
    }

    /**
     * Check whether a particular request argument was invalid in the request object that triggered this error.
     *
     * @param requestArgumentKey The key of the argument in your request object to check against.
     * @return Returns true if the argument was invalid ("arguments_error" "requestArgumentKey":"any message"), otherwise false.
     */
    public boolean isInvalid(String requestArgumentKey) {
        return argumentsErrors.containsKey(requestArgumentKey);
    }

    public ArgumentsErrorCode problemWithKey(String requestArgumentKey) {
        // Returns null for a key that is not in the map.
        return argumentsErrors.get(requestArgumentKey);
    }

    public Set<Map.Entry<String, ArgumentsErrorCode>> entries() {
        // A live view backed by the map, not a snapshot.
        return this.argumentsErrors.entrySet();
    }

    @Override
    public String toString() {
        return String.format("<%s %s %s>", this.getClass().getSimpleName(), getMessage(), this.argumentsErrors);
    }

    public enum ArgumentsErrorCode {
        MISSING("MISSING"),
        INVALID("INVALID"),
        DUPLICATE("DUPLICATE"),
        UNKNOWN("UNKNOWN"),
        EXPIRED("EXPIRED"),
        PASSWORD_ERROR_MINIMUM_LENGTH_4("INVALID: MINIMUM_LENGTH_4"),
        PASSWORD_ERROR_MINIMUM_LENGTH_8("INVALID: MINIMUM_LENGTH_8"),
        DUPLICATE_EMAIL("DUPLICATE_EMAIL"),
        /**
         * OTHER has a null wire value, so parse(null, key) matches it directly, because
         * TextUtils.equals treats two nulls as equal.
         */
        OTHER(null);

        String mValue;

        ArgumentsErrorCode(String value) {
            mValue = value;
        }

        /**
         * Scans the codes in declaration order for an exact, case-sensitive match: "INVALID:
         * MINIMUM_LENGTH_8" gives PASSWORD_ERROR_MINIMUM_LENGTH_8, while "invalid" matches
         * nothing, is logged and gives OTHER. The key is used only in the log message.
         */
        public static ArgumentsErrorCode parse(String errorValue, String key) {
            for (ArgumentsErrorCode code : values()) {
                if (TextUtils.equals(code.mValue, errorValue)) {
                    return code;
                }
            }

            // The new Exception is passed only so that the log records a stack trace for the
            // unknown value.
            ELog.e("Seen unknown argument exception value " + errorValue + " for key " + key, new Exception());
            return OTHER;
        }
    }
}
