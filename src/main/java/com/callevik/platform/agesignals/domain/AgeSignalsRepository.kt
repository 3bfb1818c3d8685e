/*
 * Domain port for the age signals check, returning a domain error or response.
 */
package com.callevik.platform.agesignals.domain

import com.callevik.android.language.core.Either

interface AgeSignalsRepository {
    suspend fun checkAgeSignals(): Either<AgeSignalsError, AgeSignalsResponse>
}
