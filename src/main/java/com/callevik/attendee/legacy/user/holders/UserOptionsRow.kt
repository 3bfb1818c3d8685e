/*
 * Carries what UserOptionsHolder reads while binding: profile data, the live state, callbacks,
 * analytics category, the variant flag, a lifecycle owner and the tickets screen builder.
 */
package com.callevik.attendee.legacy.user.holders

import androidx.lifecycle.LifecycleOwner
import com.callevik.attendee.legacy.common.adapters.BaseRow
import com.callevik.attendee.legacy.ticket.MyTicketsScreenBuilder
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.models.common.UserProfile

/**
 * Passing UserOptionsHolder.newInstance to BaseRow ties this row type to the holder that casts to
 * it.
 */
data class UserOptionsRow(
    val user: UserProfile,
    val state: UserOptionsRowState,
    val onClickListener: () -> Unit,
    val analyticsCategory: AnalyticsCategory,
    val displayVariantHeader: Boolean,
    val owner: LifecycleOwner,
    val openMyTickets: MyTicketsScreenBuilder
) : BaseRow(UserOptionsHolder.newInstance)
