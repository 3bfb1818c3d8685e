/*
 * Declares a suspending action that submits one bookmarked organizer.
 */
package com.callevik.attendee.legacy.ticket.compose.di

import com.callevik.android.features.tickets.detail.ui.model.BookmarkedOrganizer

interface SubmitBookmarkedOrganizer {

    suspend fun invoke(bookmarkedOrganizer: BookmarkedOrganizer)
}
