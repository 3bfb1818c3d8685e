/*
 * Failure variants for a missing key and for an incompatibly typed value.
 */
package com.callevik.android.configuration.tweaks.model

sealed class TweakError {

    class NotFound(private val key: String) : TweakError()

    class IncompatibleType<T>(private val key: String, value: T) : TweakError()
}
