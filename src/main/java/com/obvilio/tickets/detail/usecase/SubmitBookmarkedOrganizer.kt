package com.obvilio.tickets.detail.usecase

import com.obvilio.tickets.detail.model.BookmarkedOrganizer

/** Saves or removes an organizer bookmark. */
interface SubmitBookmarkedOrganizer {
    suspend operator fun invoke(bookmarkedOrganizer: BookmarkedOrganizer)
}
