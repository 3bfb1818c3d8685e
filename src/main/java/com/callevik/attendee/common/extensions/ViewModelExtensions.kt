package com.callevik.attendee.common.extensions

import androidx.lifecycle.ViewModel

import com.callevik.attendee.common.adapters.PaginationDelegate
import com.callevik.models.common.Pagination
import com.callevik.network.utilities.retrofit.PaginatedCall

/**
 * Lazily creates a pagination delegate for the given paginated call
 */
fun <T> ViewModel.pagination(call: (Pagination) -> PaginatedCall<T>) =
        lazy { PaginationDelegate(call) }
