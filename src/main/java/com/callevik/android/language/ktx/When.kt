package com.callevik.android.language.ktx

/**
 * Use on a `when` statement to enforce exhaustiveness.
 */
val <T> T.exhaustive: T
    get() = this
