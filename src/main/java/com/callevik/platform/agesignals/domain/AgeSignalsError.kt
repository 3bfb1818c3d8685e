package com.callevik.platform.agesignals.domain

/**
 * Why an age signals check failed: one case per error code of the Play Age Signals API, Unknown
 * for a code it does not list and Other for a failure that carries no code.
 */
sealed class AgeSignalsError {
    data object ApiNotAvailable : AgeSignalsError()
    data object PlayStoreNotFound : AgeSignalsError()
    data object NetworkError : AgeSignalsError()
    data object PlayServicesNotFound : AgeSignalsError()
    data object CannotBindToService : AgeSignalsError()
    data object PlayStoreVersionOutdated : AgeSignalsError()
    data object PlayServicesVersionOutdated : AgeSignalsError()
    data object ClientTransientError : AgeSignalsError()
    data object AppNotOwned : AgeSignalsError()
    data object InternalError : AgeSignalsError()
    data object Unknown : AgeSignalsError()
    data class Other(val message: String) : AgeSignalsError()
}
