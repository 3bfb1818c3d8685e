package com.callevik.shared.utils;

/**
 * Error sink for analytics; implementations decide where the tag, message and throwable go.
 */
public interface AnalyticsLog {

    /**
     * Logs an error.
     * @param tag The tag for the error
     * @param message The message to display in the error
     * @param t The error that was thrown
     */
    void e(String tag, String message, Throwable t);
}
