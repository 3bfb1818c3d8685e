/*
 * Sorts each network failure into one of four event error states. Bad request, unauthorized,
 * forbidden and not-found client failures become a broken link. Connectivity problems, no internet
 * and timeouts become no network. Server failures become temporary, and unknown, default-client
 * and parse failures become unknown.
 */
package com.callevik.android.features.eventdetail.ui.presentation.mapper

import com.callevik.android.features.eventdetail.ui.presentation.EventErrors
import com.callevik.android.language.core.errors.ClientFailure
import com.callevik.android.language.core.errors.ConnectivityCompatibilityError
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.android.language.core.errors.NoInternet
import com.callevik.android.language.core.errors.ServerFailure
import com.callevik.android.language.core.errors.Timeout
import com.callevik.android.language.core.errors.UnableToParse
import com.callevik.android.language.core.errors.Unknown

/**
 * There is no else branch, so this when expression compiles only while its cases cover every
 * NetworkFailure type.
 */
internal fun toErrorType(networkFailure: NetworkFailure): EventErrors =
    when (networkFailure) {
        is ClientFailure.BadRequest,
        is ClientFailure.UnauthorizedAccess,
        is ClientFailure.ForbiddenAccess,
        is ClientFailure.ResourceNotFound,
        -> EventErrors.BrokenLinkError

        is ConnectivityCompatibilityError,
        is NoInternet,
        is Timeout,
        -> EventErrors.NoNetworkError

        is ServerFailure -> EventErrors.TemporaryError
        is Unknown, is ClientFailure.Default,
        is UnableToParse,
        -> EventErrors.UnknownError
    }
