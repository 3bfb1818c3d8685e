/*
 * Immutable holder of optional masking flags and class-name sets; unset fields stay null rather
 * than true or false.
 */
package com.userleap.internal.data

import androidx.annotation.Keep

/**
 * Mask and unmask sets are separate fields; nothing here resolves overlap.
 */
@Keep
data class MobileReplaySettings(
    val maskSecureText: Boolean? = null,
    val maskClasses: Set<String>? = null,
    val unmaskClasses: Set<String>? = null,
    val maskInputFields: Boolean? = null,
    val maskText: Boolean? = null,
    val maskImages: Boolean? = null,
    val hideTouches: Boolean? = null,
)
