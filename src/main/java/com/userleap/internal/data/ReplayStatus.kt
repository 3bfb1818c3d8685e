/*
 * Pairs a replay state with optional details, which default to null.
 */
package com.userleap.internal.data

import androidx.annotation.Keep

@Keep
data class ReplayStatus(
    val state: ReplayState,
    val details: String? = null,
)
