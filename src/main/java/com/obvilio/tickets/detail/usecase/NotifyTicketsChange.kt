package com.obvilio.tickets.detail.usecase

/** Tells the rest of the app that the stored tickets changed. */
interface NotifyTicketsChange {
    operator fun invoke()
}
