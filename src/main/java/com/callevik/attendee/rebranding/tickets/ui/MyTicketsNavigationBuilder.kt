/*
 * Wraps MyTicketsReactFragment.screenBuilder() in an injectable callable. runBlocking runs it on
 * the calling thread and returns the resulting builder.
 */
package com.callevik.attendee.rebranding.tickets.ui

import com.callevik.shared.utilities.ScreenBuilder
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

class MyTicketsNavigationBuilder @Inject constructor() {
    operator fun invoke(): ScreenBuilder = runBlocking {
        return@runBlocking MyTicketsReactFragment.screenBuilder()
    }
}
