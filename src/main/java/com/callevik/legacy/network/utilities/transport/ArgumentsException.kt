/*
 * Network failure that also carries one ArgumentsErrorCode per request argument, keyed by argument
 * name. Callers look up a single argument's problem with problemWithKey. The nested enum's parse
 * turns a server error string into a code, falling back to OTHER and logging when nothing matches.
 */
package com.callevik.legacy.network.utilities.transport

import com.callevik.legacy.common.logs.ELog

class ArgumentsException(
    detailMessage: String,
    status: ResultStatus,
    statusCode: Int,
    errors: Map<String, ArgumentsErrorCode>
) : ConnectionException(detailMessage, status, statusCode) {

    private var argumentsErrors: Map<String, ArgumentsErrorCode> = errors

    /**
     * Return the ArgumentErrorCode for the key you passed.
     *
     * @param key
     */
    fun problemWithKey(key: String): ArgumentsErrorCode? {
        // Gives null when the server reported no problem for this key.
        return argumentsErrors[key]
    }

    override fun toString(): String {
        return "<" + javaClass + ".simpleName " + message + " " + argumentsErrors + ">"
    }

    enum class ArgumentsErrorCode constructor(private var value: String?) {
        MISSING("MISSING"),
        INVALID("INVALID"),
        DUPLICATE("DUPLICATE"),
        UNKNOWN("UNKNOWN"),
        EXPIRED("EXPIRED"),
        PASSWORD_ERROR_MINIMUM_LENGTH_4("INVALID: MINIMUM_LENGTH_4"),
        PASSWORD_ERROR_MINIMUM_LENGTH_8("INVALID: MINIMUM_LENGTH_8"),
        DUPLICATE_EMAIL("DUPLICATE_EMAIL"),
        EXCEEDS_MAX_LENGTH("EXCEEDS_MAX_LENGTH"),
        /**
         * Its value is null, so parse's exact comparison never selects it; it is only returned as
         * the fallback.
         */
        OTHER(null);

        companion object {

            @JvmStatic
            fun parse(errorValue: String, key: String): ArgumentsErrorCode {
                // An exact match wins; otherwise any value containing "EXCEEDS_MAX_LENGTH"
                // is still treated as that code. Other argument errors must match exactly.
                val result = values().find { errorValue == it.value }
                if (result != null) return result

                if (errorValue.contains("EXCEEDS_MAX_LENGTH")) {
                    return EXCEEDS_MAX_LENGTH
                }

                // A fresh Exception is passed so the log carries the stack trace of the caller
                // that parsed the value.
                ELog.e("Seen unknown argument exception value " + errorValue + " for key " + key,
                    Exception())
                return OTHER
            }
        }
    }
}
