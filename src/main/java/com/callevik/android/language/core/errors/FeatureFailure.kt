package com.callevik.android.language.core.errors

/**
 * Represents failures that derive from off line error conditions
 * in contrast to [NetworkFailure] which represent errors that occur
 * while loading remotely available resources.
 */
abstract class FeatureFailure(message: String) :
    Failure(message)
