/*
 * Wraps RequestReadContactsPermission as a function that takes the callback to run with the
 * permission result.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.socialgraph.util.RequestReadContactsPermission

private class RequestContactsPermissionFunction(
    private val receiver: RequestReadContactsPermission
) : ((Boolean) -> Unit) -> Unit {
    /**
     * This is not suspend, because the result comes back later through onPermissionResult, which
     * PermissionResultAction can serve as.
     */
    override operator fun invoke(onPermissionResult: (Boolean) -> Unit) =
        receiver(onPermissionResult)
}
