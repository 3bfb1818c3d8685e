package com.callevik.android.language.core.errors

/**
 * Mapping failure.
 */
public class MappingFailure(message: String) : Failure(message)
