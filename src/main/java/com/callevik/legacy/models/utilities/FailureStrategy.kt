package com.callevik.legacy.models.utilities

/**
 * Set of actions to perform when encountering bad API contract against an @see [ApiContract]
 */
enum class FailureStrategy {
    /**
     * Crash the application by throwing a run time exception.
     */
    CRASH,
    /**
     * Continue execution with default value (where applicable)
     */
    DEFAULT_VALUE
}
