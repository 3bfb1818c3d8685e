/*
 * Exposes ShouldFetchAttendanceInBulk as an argument-free suspend function that returns a Boolean,
 * and the use case answers on each call.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.socialgraph.core.domain.usecase.ShouldFetchAttendanceInBulk

private class ShouldFetchAttendanceInBulkFunction(
    private val receiver: ShouldFetchAttendanceInBulk
) : suspend () -> Boolean {
    override suspend operator fun invoke(): Boolean =
        receiver()
}
