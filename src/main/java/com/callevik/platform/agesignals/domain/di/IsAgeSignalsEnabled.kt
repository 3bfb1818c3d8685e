package com.callevik.platform.agesignals.domain.di

/**
 * Whether the age signals check runs; read on every call.
 */
fun interface IsAgeSignalsEnabled {
    operator fun invoke(): Boolean
}
