/*
 * Enumerates the states a replay can be in, kept from code shrinking.
 */
package com.userleap.internal.data

import androidx.annotation.Keep

@Keep
enum class ReplayState {
    NEW,
    RECORDING,
    COMPLETED,
    FAILED,
}
