package com.teldaro.internal.data

import androidx.annotation.Keep

@Keep
enum class ReplayState {
    NEW,
    RECORDING,
    COMPLETED,
    FAILED,
}
