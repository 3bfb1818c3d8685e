/*
 * Lets a ViewModel declare `by pagination { ... }`. The PaginationDelegate wrapping the call
 * factory is created lazily on first access, once per property of each ViewModel.
 */
package com.callevik.attendee.legacy.common.extensions

import androidx.lifecycle.ViewModel
import com.callevik.attendee.legacy.common.adapters.PaginationDelegate
import com.callevik.legacy.models.common.Pagination
import com.callevik.legacy.network.utilities.retrofit.PaginatedCall

fun <T> ViewModel.pagination(call: (Pagination?) -> PaginatedCall<T>): Lazy<PaginationDelegate<T>> {
    return lazy { PaginationDelegate(call) }
}
