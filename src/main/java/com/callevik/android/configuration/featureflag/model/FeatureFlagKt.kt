/*
 * Maps a Status to a plain Boolean, where only Enabled yields true.
 */
@file:JvmName("FeatureFlagKt")

package com.callevik.android.configuration.featureflag.model

fun Status.toBoolean(): Boolean {
    return when (this) {
        Status.Enabled -> true
        Status.Disabled, Status.Unknown -> false
    }
}
