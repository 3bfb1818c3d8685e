/*
 * Wraps a Google Play services ApiException as a ConnectionException, so handlers that catch
 * ConnectionException also receive it.
 */
package com.callevik.shared.login.viewModel

import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.google.android.gms.common.api.ApiException

open class OneTapApiException(private val apiException: ApiException) : ConnectionException(apiException)
