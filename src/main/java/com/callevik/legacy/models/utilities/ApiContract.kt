package com.callevik.legacy.models.utilities

/**
 * Indicates that a class is modeling an API entity.
 */
@Target(AnnotationTarget.CLASS, AnnotationTarget.FIELD)
annotation class ApiContract(

        /**
         * Indicates that the field *must* be returned by the API.
         * If not specified explicitly, defaults to true.
         */
        val required: Boolean = true,

        /**
         * Indicates the fallback behavior when encountering a missing or malformed field - see [FailureStrategy]
         */
        val failureStrategy: FailureStrategy = FailureStrategy.CRASH,

        /**
         * Indicates a default value to store in the field when [failureStrategy] is [FailureStrategy.DEFAULT_VALUE]
         */
        val default: String = ""
)
